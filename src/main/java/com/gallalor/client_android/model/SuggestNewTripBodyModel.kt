package com.gallalor.client_android.model

/** latLngFrom / latLngTo as "lat,lng". */
data class SuggestNewTripBodyModel(
    val latLngFrom: String? = null,
    val latLngTo: String? = null,
    val numberOfPersons: Int? = null
)
