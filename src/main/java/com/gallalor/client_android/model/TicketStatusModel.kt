/*
 * A ticket's status name, parcelled as Gson JSON.
 */
package com.gallalor.client_android.model

data class TicketStatusModel(val name: String? = null) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<TicketStatusModel>(TicketStatusModel::class.java)
}
