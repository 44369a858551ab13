/*
 * Result of a booking initialisation: the status code and text, the promo outcome, the price, the
 * economy seats left and the user's payment options. It also returns bookingRequestID, which is
 * the same field that MakeBookingRequest carries. Every field is nullable.
 */
package com.gallalor.client_android.model

data class InitBookingData(
    val bookingStatus: InitBookingStatus? = null,
    val promo: InitBookingPromo? = null,
    val paymentMessage: String? = null,
    val price: TotalPriceModel? = null,
    val availableEconomySeats: Int? = null,
    val bookingRequestID: Int? = null,
    val userPaymentOptions: UserPaymentOptions? = null
)

data class InitBookingStatus(val bookingStatusCode: Int? = null, val bookingStatusText: String? = null)

/** statusCode 1, 2 and 6: the promo applies; any other code: rejected with description. */
data class InitBookingPromo(
    val statusCode: Int? = null,
    val shortDescription: String? = null,
    val description: String? = null
)
