/*
 * A promo code's title, description and expiryDate, which parcel as one Gson JSON string.
 */
package com.gallalor.client_android.model

data class PromoCodesResponse(
    val title: String? = null,
    val description: String? = null,
    val expiryDate: String? = null
) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<PromoCodesResponse>(PromoCodesResponse::class.java)
}
