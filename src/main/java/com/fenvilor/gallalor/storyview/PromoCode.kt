/*
 * Promo code value with its type string and integer amount.
 */
package com.fenvilor.gallalor.storyview

data class PromoCode(val code: String, val type: String, val amount: Int)
