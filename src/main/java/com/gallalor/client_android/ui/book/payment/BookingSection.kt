/*
 * Enumerates the five sections of the booking payment screen.
 */
package com.gallalor.client_android.ui.book.payment

enum class BookingSection {
    AddPromoCode, Wallet, PromoCode, Booking, CreditCard
}
