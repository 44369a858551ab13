/*
 * What's-new titles and URLs in En and Ar variants; id defaults to null.
 */
package com.gallalor.client_android.datamodel.local.db.entity

data class WhatsNewEntity(
    val id: Int? = null,
    val whatsNewTitleEn: String,
    val whatsNewTitleAr: String,
    val whatsNewUrlEn: String,
    val whatsNewUrlAr: String
)
