/*
 * One route found by a search, between two stations, with its departure times. times is a mutable,
 * nullable list.
 */
package com.gallalor.client_android.model

data class TripResponse(
    val fromStation: LinesStation? = null,
    val toStation: LinesStation? = null,
    val times: MutableList<TripTime>? = null
) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<TripResponse>(TripResponse::class.java)
}
