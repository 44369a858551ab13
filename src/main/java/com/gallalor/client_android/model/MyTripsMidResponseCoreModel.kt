/*
 * Holds a trips summary parsed from JSON through a Moshi-generated adapter: past and upcoming trip
 * lists, the next and last taken trips, their total counts and the user's credit. It can also be
 * passed between Android components as a Parcelable. writeToParcel flattens the fields in a fixed
 * order, and Creator.createFromParcel reads them back in exactly that order, so both sides must
 * change together. The companion CREATOR is the entry point Android uses to rebuild instances.
 */
package com.gallalor.client_android.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MyTripsMidResponseCoreModel(

    @Json(name = "pastTrips")
    val pastTrips: List<MyTripsResponseCoreModel>? = null,

    @Json(name = "nextTrip")
    val nextTrip: MyTripsResponseCoreModel? = null,

    @Json(name = "lastTakenTrip")
    val lastTakenTrip: MyTripsResponseCoreModel? = null,

    @Json(name = "upcomingTrips")
    val upcomingTrips: List<MyTripsResponseCoreModel>? = null,

    @Json(name = "pastTripsTotalCount")
    val pastTripsTotalCount: Int? = null,

    @Json(name = "upcomingTripsTotalCount")
    val upcomingTripsTotalCount: Int? = null,

    @Json(name = "userCredit")
    val userCredit: String? = null) : Parcelable {

    /**
     * No special objects such as file descriptors are written, so the mask is 0.
     */
    override fun describeContents(): Int {
      return 0
    }

    // Nullable fields are written with a 0/1 presence flag before the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
      if (pastTrips == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        // A list is written as flag 1, its size, then each trip's own parcel data. For example,
        // two past trips give 1, 2, trip, trip, while a null list gives only 0.
        dest.writeInt(pastTrips.size)
        pastTrips.forEach {
          it.writeToParcel(dest, 0)
        }
      }
      if (nextTrip == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        nextTrip.writeToParcel(dest, 0)
      }
      if (lastTakenTrip == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        lastTakenTrip.writeToParcel(dest, 0)
      }
      if (upcomingTrips == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(upcomingTrips.size)
        upcomingTrips.forEach {
          it.writeToParcel(dest, 0)
        }
      }
      if (pastTripsTotalCount == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(pastTripsTotalCount)
      }
      if (upcomingTripsTotalCount == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(upcomingTripsTotalCount)
      }
      // writeString records null itself, so userCredit needs no presence flag; it is read last in
      // createFromParcel to match this position.
      dest.writeString(userCredit)
    }

    class Creator : Parcelable.Creator<MyTripsMidResponseCoreModel> {
           override fun createFromParcel(source: Parcel): MyTripsMidResponseCoreModel? {
             val pastTrips = if (source.readInt() == 0) {
               null
             } else {
               // The size written before the elements decides how many trips are read. A mismatch
               // with writeToParcel would shift every later field.
               source.readInt().let { size ->
                 (0 until size).map {
                   MyTripsResponseCoreModel.CREATOR.createFromParcel(source)
                 }
               }
             }
             val nextTrip = if (source.readInt() == 0) {
               null
             } else {
               MyTripsResponseCoreModel.CREATOR.createFromParcel(source)
             }
             val lastTakenTrip = if (source.readInt() == 0) {
               null
             } else {
               MyTripsResponseCoreModel.CREATOR.createFromParcel(source)
             }
             val upcomingTrips = if (source.readInt() == 0) {
               null
             } else {
               source.readInt().let { size ->
                 (0 until size).map {
                   MyTripsResponseCoreModel.CREATOR.createFromParcel(source)
                 }
               }
             }
             // Counts use the same flag-then-value layout, so a null count and a count of 0 stay
             // distinct after the round trip.
             val pastTripsTotalCount = if (source.readInt() == 0) {
               null
             } else {
               source.readInt()
             }
             val upcomingTripsTotalCount = if (source.readInt() == 0) {
               null
             } else {
               source.readInt()
             }
             return MyTripsMidResponseCoreModel(
               pastTrips,
               nextTrip,
               lastTakenTrip,
               upcomingTrips,
               pastTripsTotalCount,
               upcomingTripsTotalCount,
               source.readString()
             )
           }

           override fun newArray(size: Int): Array<MyTripsMidResponseCoreModel?> {
             return arrayOfNulls(size)
           }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<MyTripsMidResponseCoreModel> = Creator()
    }
}
