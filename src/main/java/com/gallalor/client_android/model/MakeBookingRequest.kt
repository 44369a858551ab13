/*
 * Booking body carrying only the nullable bookingRequestID that InitBookingData returns.
 */
package com.gallalor.client_android.model

data class MakeBookingRequest(val bookingRequestID: Int?)
