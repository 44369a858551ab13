package com.gallalor.client_android.model

/**
 * Answer of the app-key check; error bodies of failed calls have the same form (error,
 * businessError).
 */
data class ValidationResponse(
    val data: ValidateAppKeyData? = null,
    val error: String? = null,
    val businessError: String? = null
)
