/*
 * A trip station whose lat and lng are strings, while Station uses Doubles. The nested Area is
 * embedded in the same Gson JSON parcel.
 */
package com.gallalor.client_android.model

/**
 * A trip's origin or destination station.
 */
data class Stations(
    val id: Int? = null,
    val name: String? = null,
    val address: String? = null,
    val area: Area? = null,
    val lat: String? = null,
    val lng: String? = null
) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<Stations>(Stations::class.java)
}
