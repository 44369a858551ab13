package com.gallalor.client_android.model

/**
 * A station as the autocomplete and nearby calls give it.
 */
data class Station(
    val id: Int? = null,
    val name: String? = null,
    val areaName: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val isGallalorStation: Boolean? = null
) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<Station>(Station::class.java)
}
