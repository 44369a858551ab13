package com.gallalor.client_android.model

/** data: the device registration id. */
data class UpdateDeviceResponseModel(val data: Int = 0)
