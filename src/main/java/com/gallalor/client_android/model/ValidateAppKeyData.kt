package com.gallalor.client_android.model

/**
 * status: the app-key check result; url: the store link for an update. The lists come with it for
 * the local cache (cancellation and rating reasons, the event and what's-new pages).
 */
data class ValidateAppKeyData(
    val status: Int? = null,
    val url: String? = null,
    val cancellationReasons: List<CancellationReasonsItem>? = null,
    val ratings: List<RatingItem>? = null,
    val event: WebPage? = null,
    val whatsNew: WhatsNews? = null
)
