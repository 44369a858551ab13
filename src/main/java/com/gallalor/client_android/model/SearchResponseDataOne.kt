/*
 * Holds one search result (points of interest, stations, trips, announcements and a user credit
 * string), filled by Gson from the JSON keys in the annotations and passed between Android
 * components as a Parcelable. writeToParcel writes each list as its size followed by its items,
 * then the credit string. createFromParcel reads the same fields back in that same order, so the
 * two methods must change together.
 */
package com.gallalor.client_android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchResponseDataOne(
    @SerializedName("PoIs")
    var nearByCardsData: List<NearByCardsData>,
    @SerializedName("Stations")
    val stations: List<Stations>,
    @SerializedName("Trips")
    val trips: List<Trips>,
    @SerializedName("Announcements")
    var welcomeModel: List<WelcomeModel> = emptyList(),
    @SerializedName("UserCredit")
    val userCredit: String
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size written first tells the reader how many items follow, because the items carry
        // no separator.
        parcel.writeInt(nearByCardsData.size)
        for (place in nearByCardsData) {
            place.writeToParcel(parcel, 0)
        }
        parcel.writeInt(stations.size)
        for (station in stations) {
            station.writeToParcel(parcel, 0)
        }
        parcel.writeInt(trips.size)
        for (trip in trips) {
            trip.writeToParcel(parcel, 0)
        }
        parcel.writeInt(welcomeModel.size)
        for (welcomeModelData in welcomeModel) {
            welcomeModelData.writeToParcel(parcel, 0)
        }
        parcel.writeString(userCredit)
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Android find it as the class's static CREATOR field when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SearchResponseDataOne> {
        override fun createFromParcel(parcel: Parcel): SearchResponseDataOne {
            return SearchResponseDataOne(
                mutableListOf<NearByCardsData>().apply {
                    // The size read here sets the loop count, so a written size of 3 reads three
                    // items and a size of 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(NearByCardsData.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<Stations>().apply {
                    repeat(parcel.readInt()) {
                        add(Stations.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<Trips>().apply {
                    repeat(parcel.readInt()) {
                        add(Trips.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<WelcomeModel>().apply {
                    repeat(parcel.readInt()) {
                        add(WelcomeModel.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!
            )
        }

        /**
         * Gives Android a typed array of empty slots to fill when it unparcels arrays of this
         * class.
         */
        override fun newArray(size: Int): Array<SearchResponseDataOne?> {
            return arrayOfNulls(size)
        }
    }
}
