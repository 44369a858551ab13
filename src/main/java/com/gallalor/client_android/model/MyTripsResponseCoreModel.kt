/*
 * One booked trip ticket with its stations, times, driver, vehicle, price, status, seat counts,
 * rating and receipt, and SavedTripsItem wraps it. JsonParcelable writes the whole object as a
 * single Gson JSON string. Nested models such as Stations, DriverDetailsModel and UserReceiptModel
 * are serialised inside that string rather than through their own writeToParcel. Because Gson uses
 * the SerializedName keys, the parcel holds bookingTicketId, tripId and allowCallDriver, and
 * reading it back fills ticketID, tripID and isCallAllowed. timeInterval and isHoppedOn are
 * non-null, with defaults of 0 and false.
 */
package com.gallalor.client_android.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * Read and written by MyTripsResponseCoreModelJsonAdapter (Moshi): JSON "bookingTicketId" is
 * ticketID, "tripId" is tripID and "allowCallDriver" is isCallAllowed.
 */
@JsonClass(generateAdapter = true)
data class MyTripsResponseCoreModel(
    @SerializedName("bookingTicketId")
    val ticketID: String? = null,
    @SerializedName("tripId")
    val tripID: String? = null,
    val isConfirmed: Int? = null,
    val subscriptionId: Int? = null,
    val originStation: Stations? = null,
    val destinationStation: Stations? = null,
    val pickupTime: String? = null,
    val dropOffTime: String? = null,
    val driverDetails: DriverDetailsModel? = null,
    @SerializedName("allowCallDriver")
    val isCallAllowed: Boolean? = null,
    val callDriverMessage: String? = null,
    val vehicle: VehicleModel? = null,
    val price: TripPriceModel? = null,
    val paymentMethod: String? = null,
    val status: TicketStatusModel? = null,
    val economySeats: Int? = null,
    val premiumSeats: Int? = null,
    val rating: RatingModel? = null,
    val userReceipt: UserReceiptModel? = null,
    val timeInterval: Int = 0,
    val isHoppedOn: Boolean = false
) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<MyTripsResponseCoreModel>(MyTripsResponseCoreModel::class.java)
}
