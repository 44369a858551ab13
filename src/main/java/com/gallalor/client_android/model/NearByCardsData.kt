/*
 * Carries a location string, a station with its journeys, a welcome model, ticket data and an
 * empty flag between Android components as a Parcel. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order, so any change must be made on both sides.
 */
package com.gallalor.client_android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NearByCardsData(
    @SerializedName("latLng")
    var latLng: String = "",
    @SerializedName("Station")
    var station: Station = Station(),
    @SerializedName("Journeys")
    var journeys: List<Journeys> = emptyList(),
    var welcomeModel: WelcomeModel = WelcomeModel(),
    var ticketsData: TicketResponseCoreModel = TicketResponseCoreModel(),
    var isEmpty: Boolean = false
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(latLng)
        station.writeToParcel(parcel, 0)
        // The journey count goes before the journeys so the reader knows how many to read; two
        // journeys write 2, then two records.
        parcel.writeInt(journeys.size)
        for (journey in journeys) {
            journey.writeToParcel(parcel, 0)
        }
        welcomeModel.writeToParcel(parcel, 0)
        ticketsData.writeToParcel(parcel, 0)
        parcel.writeInt(if (isEmpty) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearByCardsData> {
        override fun createFromParcel(parcel: Parcel): NearByCardsData {
            // The non-null assertion relies on a non-null latLng having been written first.
            val latLng = parcel.readString()!!
            val station = Station.CREATOR.createFromParcel(parcel)
            var count = parcel.readInt()
            val journeys = ArrayList<Journeys>(count)
            while (count != 0) {
                journeys.add(Journeys.CREATOR.createFromParcel(parcel))
                count--
            }
            val welcomeModel = WelcomeModel.CREATOR.createFromParcel(parcel)
            val ticketsData = TicketResponseCoreModel.CREATOR.createFromParcel(parcel)
            // Any nonzero value reads as true, matching the 1 or 0 written by writeToParcel.
            val isEmpty = parcel.readInt() != 0
            return NearByCardsData(latLng, station, journeys, welcomeModel, ticketsData, isEmpty)
        }

        override fun newArray(size: Int): Array<NearByCardsData?> {
            return arrayOfNulls(size)
        }
    }
}
