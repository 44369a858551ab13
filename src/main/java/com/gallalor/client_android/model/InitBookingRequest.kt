package com.gallalor.client_android.model

import com.squareup.moshi.JsonClass

/**
 * Read and written by InitBookingRequestJsonAdapter (Moshi); every field may be absent.
 */
@JsonClass(generateAdapter = true)
data class InitBookingRequest(
    val originStationId: Int? = null,
    val premiumSeats: Int? = null,
    val paymentMethodId: Int? = null,
    val tripId: String? = null,
    val promoCode: String? = null,
    val destinationStationId: Int? = null,
    val paymobTokenId: Int? = null,
    val economySeats: Int? = null,
    val planId: String? = null
)
