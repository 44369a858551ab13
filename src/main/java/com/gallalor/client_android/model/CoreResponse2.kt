package com.gallalor.client_android.model

/** data: the device registration id. */
data class CoreResponse2(val data: Int = 0)
