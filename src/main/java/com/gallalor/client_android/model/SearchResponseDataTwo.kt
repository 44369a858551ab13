/*
 * Holds one search reply parsed by Gson from the JSON keys PoIs, Stations, Trips, Journey and
 * UserCredit, with empty or null defaults when a key is absent.
 */
package com.gallalor.client_android.model

import com.google.gson.annotations.SerializedName

data class SearchResponseDataTwo(
    @SerializedName("PoIs")
    val nearByCardsData: List<NearByCardsData> = arrayListOf(),
    @SerializedName("Stations")
    val stations: List<Stations> = arrayListOf(),
    @SerializedName("Trips")
    val trips: List<Trips> = arrayListOf(),
    @SerializedName("Journey")
    val journey: Journeys? = null,
    @SerializedName("UserCredit")
    val userCredit: String = ""
) : JsonParcelable() {
    /**
     * Naming the companion CREATOR supplies the static field Android's Parcelable mechanism looks
     * up when rebuilding this type.
     */
    companion object CREATOR : JsonParcelableCreator<SearchResponseDataTwo>(SearchResponseDataTwo::class.java)
}
