/*
 * Event title and URL pairs in En and Ar variants; id defaults to null.
 */
package com.gallalor.client_android.datamodel.local.db.entity

data class EventEntity(
    val id: Int? = null,
    val eventTitleEn: String,
    val eventTitleAr: String,
    val eventUrlEn: String,
    val eventUrlAr: String
)
