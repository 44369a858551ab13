/*
 * Holds a user's payment options, filled from JSON by Moshi's generated adapter, with the @Json
 * names giving the wire keys, and passed between Android components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them: token list, wallet
 * flag, cash flag, credit after booking, last used type, credit before booking.
 */
package com.gallalor.client_android.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPaymentOptions(

	@Json(name="payMobUserTokens")
	val paymobUserTokens: List<PaymobUserTokens?>? = null,

	@Json(name="walletBooking")
	val walletBooking: Boolean? = null,

	@Json(name="cashBooking")
	val cashBooking: Boolean? = null,

	@Json(name="userCreditAfterBooking")
	val userCreditAfterBooking: Int? = null,

	@Json(name="lastUsedPaymentMethodType")
	val lastUsedPaymentMethodType: LastUsedPaymentMethodType? = null,

	@Json(name="userCreditBeforeBooking")
	val userCreditBeforeBooking: Int? = null
) : Parcelable {
	// Every nullable value is preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) {
			// The list size comes first, then one presence flag per element, so [tokenA, null] is
			// written as 1, 2, 1, tokenA's data, 0.
			List(parcel.readInt()) {
				if (parcel.readInt() != 0) PaymobUserTokens.CREATOR.createFromParcel(parcel) else null
			}
		} else null,
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) LastUsedPaymentMethodType.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) parcel.readInt() else null
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val tokens = paymobUserTokens
		if (tokens != null) {
			parcel.writeInt(1)
			parcel.writeInt(tokens.size)
			for (token in tokens) {
				if (token != null) {
					parcel.writeInt(1)
					// Nested objects write their data inline, so their CREATOR must consume
					// exactly what they wrote, or every later field shifts.
					token.writeToParcel(parcel, 0)
				} else {
					parcel.writeInt(0)
				}
			}
		} else {
			parcel.writeInt(0)
		}
		if (walletBooking != null) {
			parcel.writeInt(1)
			// Booleans go out as 1 or 0, and the constructor turns them back with readInt() != 0.
			parcel.writeInt(if (walletBooking) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (cashBooking != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (cashBooking) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (userCreditAfterBooking != null) {
			parcel.writeInt(1)
			parcel.writeInt(userCreditAfterBooking)
		} else {
			parcel.writeInt(0)
		}
		if (lastUsedPaymentMethodType != null) {
			parcel.writeInt(1)
			lastUsedPaymentMethodType.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (userCreditBeforeBooking != null) {
			parcel.writeInt(1)
			parcel.writeInt(userCreditBeforeBooking)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android looks up this CREATOR to rebuild instances and arrays from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<UserPaymentOptions> {
		override fun createFromParcel(parcel: Parcel): UserPaymentOptions {
			return UserPaymentOptions(parcel)
		}

		override fun newArray(size: Int): Array<UserPaymentOptions?> {
			return arrayOfNulls(size)
		}
	}
}
