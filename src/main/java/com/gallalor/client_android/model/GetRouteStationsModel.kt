package com.gallalor.client_android.model

data class GetRouteStationsModel(val data: List<GuestRouteStation> = emptyList())

/** voice: URL of the station's voice note, if any. */
data class GuestRouteStation(
    val id: String = "",
    val name: String = "",
    val coordinates: String = "",
    val voice: String? = null
)
