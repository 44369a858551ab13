/*
 * Holds one card number and parcels itself as Gson JSON through JsonParcelable and its CREATOR.
 */
package com.gallalor.client_android.model

data class CreditCardsResponse(val cardNumber: String? = null) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<CreditCardsResponse>(CreditCardsResponse::class.java)
}
