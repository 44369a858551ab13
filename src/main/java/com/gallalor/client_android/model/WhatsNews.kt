/*
 * Has the same four fields as WebPage and is used by ValidateAppKeyData's whatsNew.
 */
package com.gallalor.client_android.model

data class WhatsNews(
    val title: String? = null,
    val titleAr: String? = null,
    val url: String? = null,
    val urlAr: String? = null
)
