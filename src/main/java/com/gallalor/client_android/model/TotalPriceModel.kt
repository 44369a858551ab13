/*
 * Amount and currency of a booking price, in the same shape as TripPriceModel.
 */
package com.gallalor.client_android.model

data class TotalPriceModel(val amount: Double? = null, val currency: String? = null) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<TotalPriceModel>(TotalPriceModel::class.java)
}
