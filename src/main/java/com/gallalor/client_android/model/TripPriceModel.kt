/*
 * A booked trip's price amount and currency, with the same fields as TotalPriceModel.
 */
package com.gallalor.client_android.model

data class TripPriceModel(val amount: Double? = null, val currency: String? = null) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<TripPriceModel>(TripPriceModel::class.java)
}
