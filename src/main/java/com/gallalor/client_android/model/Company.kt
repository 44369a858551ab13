package com.gallalor.client_android.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * Read and written by CompanyJsonAdapter (Moshi), which maps "latitude"/"longitude" to lat/lng.
 */
@JsonClass(generateAdapter = true)
data class Company(
    val id: Int,
    val name: String? = null,
    val icon: String? = null,
    val address: String? = null,
    @SerializedName("latitude")
    val lat: String? = null,
    @SerializedName("longitude")
    val lng: String? = null
)
