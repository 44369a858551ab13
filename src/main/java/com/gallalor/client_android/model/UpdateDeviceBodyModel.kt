package com.gallalor.client_android.model

/** token: the device's push token. */
data class UpdateDeviceBodyModel(val token: String)
