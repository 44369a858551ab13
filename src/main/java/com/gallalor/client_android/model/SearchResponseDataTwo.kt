package com.gallalor.client_android.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Gson can use the no-arg constructor and missing JSON keys keep
 * these empty values.
 */
@Parcelize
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
) : Parcelable
