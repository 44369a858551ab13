/*
 * One departure of a route, with its trip id, pickup and drop-off times, and available seats; it
 * is parcelled as JSON.
 */
package com.gallalor.client_android.model

data class TripTime(
    val tripId: String? = null,
    val pickupTime: String? = null,
    val dropOffTime: String? = null,
    val availableSeats: Int? = null
) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<TripTime>(TripTime::class.java)
}
