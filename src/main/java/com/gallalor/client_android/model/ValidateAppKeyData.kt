package com.gallalor.client_android.model

/** status: the app-key check result; url: the store link for an update. */
data class ValidateAppKeyData(val status: Int? = null, val url: String? = null)
