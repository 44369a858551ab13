/*
 * A trip's driver photo and rating, which parcel as a Gson JSON string through JsonParcelable.
 */
package com.gallalor.client_android.model

data class DriverDetailsModel(val photo: String? = null, val rating: Double? = null) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<DriverDetailsModel>(DriverDetailsModel::class.java)
}
