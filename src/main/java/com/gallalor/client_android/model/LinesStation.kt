/*
 * A station used by Line, Plan and TripResponse, which parcels itself as Gson JSON. Gson honours
 * SerializedName in both directions, so a parcel round trip writes address and schedule_time and
 * then reads them back into areaName and scheduleTime. distanceTime travels inside the same JSON
 * string.
 */
package com.gallalor.client_android.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * Read and written by LinesStationJsonAdapter (Moshi): JSON "address" is areaName and
 * "schedule_time" is scheduleTime.
 */
@JsonClass(generateAdapter = true)
data class LinesStation(
    val id: String = "",
    val lat: Double? = null,
    val lng: Double? = null,
    val name: String? = null,
    val type: String? = null,
    @SerializedName("address")
    val areaName: String? = null,
    @SerializedName("schedule_time")
    val scheduleTime: String? = null,
    val isGallalorStation: Boolean? = null,
    val distanceTime: DistanceTime? = null
) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<LinesStation>(LinesStation::class.java)
}
