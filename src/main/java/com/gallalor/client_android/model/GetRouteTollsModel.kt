package com.gallalor.client_android.model

data class GetRouteTollsModel(val data: List<GuestRouteToll> = emptyList())

/** voice: URL of the toll's voice note, if any. */
data class GuestRouteToll(
    val id: String = "",
    val amount: String = "",
    val coordinates: String = "",
    val voice: String? = null
)
