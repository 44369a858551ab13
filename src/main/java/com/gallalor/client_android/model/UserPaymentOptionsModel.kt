/*
 * Holds a user's saved Paymob tokens, last-used payment method type and credit before and after a
 * booking, mapped from JSON by Gson's SerializedName keys and passed between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order, so any
 * field change has to be made in both.
 */
package com.gallalor.client_android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserPaymentOptionsModel(
    @SerializedName("PaymobUserTokens")
    val paymobUserTokens: List<PaymobUserTokensModel>,
    @SerializedName("LastUsedPaymentMethodType")
    val lastUsedPaymentMethodType: LastUsedPaymentMethodTypeModel,
    @SerializedName("UserCreditBeforeBooking")
    val userCreditBeforeBooking: Double,
    @SerializedName("WalletBooking")
    val walletBooking: Boolean,
    @SerializedName("UserCreditAfterBooking")
    val userCreditAfterBooking: Double

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The count goes first so createFromParcel knows how many tokens to read; an empty
            // list writes 0 and reads back as an empty list.
            writeInt(paymobUserTokens.size)
            for ( model in paymobUserTokens ) {
                model.writeToParcel(this, 0)
            }
            lastUsedPaymentMethodType.writeToParcel(this, 0)
            writeDouble(userCreditBeforeBooking)
            // The flag is stored as an int, and createFromParcel reads any nonzero value as true.
            writeInt(if( walletBooking ) 1 else 0)
            writeDouble(userCreditAfterBooking)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPaymentOptionsModel> {
        override fun createFromParcel(parcel: Parcel): UserPaymentOptionsModel {
            // Read back in the same order as writeToParcel
            val size = parcel.readInt()
            val paymobUserTokens = ArrayList<PaymobUserTokensModel>(size)
            for (i in 0 until size) {
                paymobUserTokens.add(PaymobUserTokensModel.CREATOR.createFromParcel(parcel) as PaymobUserTokensModel)
            }
            val lastUsedPaymentMethodType =
                LastUsedPaymentMethodTypeModel.CREATOR.createFromParcel(parcel) as LastUsedPaymentMethodTypeModel
            // Kotlin evaluates these arguments left to right, so the double, int and double are
            // read in the order they were written.
            return UserPaymentOptionsModel(
                paymobUserTokens,
                lastUsedPaymentMethodType,
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readDouble())
        }

        override fun newArray(size: Int): Array<UserPaymentOptionsModel?> {
            return arrayOfNulls(size)
        }
    }
}
