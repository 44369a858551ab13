/*
 * Holds a payment summary (wallet amount, currency, credit cards and promo codes), filled from
 * JSON by Moshi or Gson and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must read and write the same fields in the same order. Nullable fields
 * go out behind an int flag, and lists go out as a count followed by each element's own parcel
 * form.
 */
package com.gallalor.client_android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDataResponse(

    @Json(name = "wallet")
    @SerializedName("wallet")
    val amount: Double? = null,

    @Json(name = "currency")
    val currency: String? = null,

    @Json(name = "creditCards")
    @SerializedName("creditCards")
    val creditCardsList: List<CreditCardsResponse>? = null,

    @Json(name = "promoCodes")
    @SerializedName("promoCodes")
    val promoCodesList: List<PromoCodesResponse>? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 means null and 1 means a value follows. For example, amount 12.5 writes 1
        // then 12.5, while a null amount writes only 0.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(currency)
        if (creditCardsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many to rebuild. Two
            // cards write 1, 2, card, card.
            parcel.writeInt(creditCardsList.size)
            for (cc in creditCardsList) {
                cc.writeToParcel(parcel, 0)
            }
        }

        if (promoCodesList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promoCodesList.size)
            for (promo in promoCodesList){
                promo.writeToParcel(parcel, 0)
            }
        }
    }


    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PaymentDataResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentDataResponse {

            // Reads here must mirror the write order exactly, or every later field is read from
            // the wrong bytes.
            val amount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val currency = parcel.readString()

            val creditCardsList =
                if (parcel.readInt() == 0) null else {
                    ArrayList<CreditCardsResponse>().apply {
                        var size = parcel.readInt()
                        // Counts down from the written size. A present but empty list (count 0)
                        // comes back as an empty list, not null.
                        while (size != 0) {
                            add(CreditCardsResponse.createFromParcel(parcel))
                            size--
                        }
                    }
                }

            val promoCodesList =
                if (parcel.readInt() == 0) null else {
                    ArrayList<PromoCodesResponse>().apply {
                        var size = parcel.readInt()
                        while (size != 0) {
                            add(PromoCodesResponse.createFromParcel(parcel))
                            size--
                        }
                    }
                }
            return PaymentDataResponse(
                amount = amount,
                currency = currency,
                creditCardsList = creditCardsList,
                promoCodesList = promoCodesList
            )
        }

        override fun newArray(size: Int): Array<PaymentDataResponse?> {
            return arrayOfNulls(size)
        }

    }
}
