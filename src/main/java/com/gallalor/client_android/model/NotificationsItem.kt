/*
 * A notification in which only readAt is mutable after creation.
 */
package com.gallalor.client_android.model

data class NotificationsItem(
    val title: String? = null,
    val body: String? = null,
    var readAt: String? = null,
    val timeStamp: String? = null
)
