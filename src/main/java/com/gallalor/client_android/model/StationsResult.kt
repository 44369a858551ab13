package com.gallalor.client_android.model

/**
 * One row of the place autocomplete: title and description as shown.
 */
data class StationsResult(
    val id: Int?,
    val title: String,
    val description: String,
    val lat: Double,
    val lng: Double,
    val isGallalorStation: Boolean
)
