/*
 * Holds one booked ticket's details as decoded from JSON by Moshi's generated adapter, and lets it
 * travel between Android components as a Parcelable. Each property's default value fills in when
 * its JSON key is absent. The nested models (stations, vehicle, price, status, rating) each write
 * themselves into the same Parcel. writeToParcel and CREATOR.createFromParcel must therefore
 * handle the fields in exactly the same order.
 */
package com.gallalor.client_android.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Some JSON keys differ from the property names, for example "bookingTicketID" maps to ticketID
 * and "isHoppedOf" maps to isHoppedOn.
 */
@JsonClass(generateAdapter = true)
data class TicketResponseCoreModel(
        @Json(name = "bookingTicketID")
        val ticketID: Int = 0,
        @Json(name = "tripID")
        val tripID: String = "",
        @Json(name = "originStation")
        val originStation: Stations = Stations(),
        @Json(name = "destinationStation")
        val destinationStation: Stations = Stations(),
        @Json(name = "pickupTime")
        val pickupTime: String = "",
        @Json(name = "dropOffTime")
        val dropOffTime: String = "",
        @Json(name = "DriverName")
        val driverName: String = "",
        @Json(name = "timeInterval")
        val timeInterval: Int = 0,
        @Json(name = "DriverPhone")
        val driverPhone: String = "",
        @Json(name = "AllowCallDriver")
        val isCallAllowed: Boolean = false,
        @Json(name = "CallDriverMessage")
        val callDriverMessage: String = "",
        @Json(name = "vehicle")
        val vehicle: VehicleModel = VehicleModel(),
        @Json(name = "price")
        val price: TotalPriceModel = TotalPriceModel(),
        @Json(name = "status")
        val status: TicketStatusModel = TicketStatusModel(),
        @Json(name = "economySeats")
        val economySeats: Int = 0,
        @Json(name = "premiumSeats")
        val premiumSeats: Int = 0,
        @Json(name = "isHoppedOf")
        val isHoppedOn:Boolean = false,
        @Json(name = "rating")
        var rating: RatingModel? = RatingModel()) : Parcelable {

    // Returning 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // A Parcel is a sequential stream with no keys, so adding, removing or reordering a field here
    // requires the same change in createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(ticketID)
            writeString(tripID)
            originStation.writeToParcel(dest, 0)
            destinationStation.writeToParcel(dest, 0)
            writeString(pickupTime)
            writeString(dropOffTime)
            writeString(driverName)
            writeInt(timeInterval)
            writeString(driverPhone)
            // Booleans are stored as ints, 1 for true and 0 for false, and read back with
            // readInt() != 0.
            writeInt(if (isCallAllowed) 1 else 0)
            writeString(callDriverMessage)
            vehicle.writeToParcel(dest, 0)
            price.writeToParcel(dest, 0)
            status.writeToParcel(dest, 0)
            writeInt(economySeats)
            writeInt(premiumSeats)
            writeInt(if (isHoppedOn) 1 else 0)
            // A marker int tells the reader whether a rating follows
            rating?.let {
                // For example, when rating is null only a single 0 is written, and the reader then
                // skips RatingModel parsing and yields null.
                writeInt(1)
                it.writeToParcel(dest, 0)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TicketResponseCoreModel> {
        /**
         * The reader reads values in write order. The !! assertions hold for parcels produced by
         * writeToParcel, because the string properties are non-null there.
         */
        override fun createFromParcel(source: Parcel): TicketResponseCoreModel {
            return with(source) {
                TicketResponseCoreModel(
                        readInt(),
                        readString()!!,
                        Stations.CREATOR.createFromParcel(source),
                        Stations.CREATOR.createFromParcel(source),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt(),
                        readString()!!,
                        readInt() != 0,
                        readString()!!,
                        VehicleModel.CREATOR.createFromParcel(source),
                        TotalPriceModel.CREATOR.createFromParcel(source),
                        TicketStatusModel.CREATOR.createFromParcel(source),
                        readInt(),
                        readInt(),
                        readInt() != 0,
                        if (readInt() != 0) RatingModel.CREATOR.createFromParcel(this) else null
                )
            }
        }

        /**
         * The returned array starts with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<TicketResponseCoreModel?> {
            return arrayOfNulls(size)
        }
    }
}
