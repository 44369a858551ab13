/*
 * Notification list that parcels as one Gson JSON string, with the items included; it is empty by
 * default.
 */
package com.gallalor.client_android.model

data class NotificationsResponse(val data: List<NotificationsItem> = emptyList()) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<NotificationsResponse>(NotificationsResponse::class.java)
}
