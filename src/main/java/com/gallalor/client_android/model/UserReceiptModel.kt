/*
 * A trip receipt's total, subTotal, taxes and coupon, kept as strings and parcelled as Gson JSON.
 */
package com.gallalor.client_android.model

data class UserReceiptModel(
    val total: String? = null,
    val subTotal: String? = null,
    val taxes: String? = null,
    val coupon: String? = null
) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<UserReceiptModel>(UserReceiptModel::class.java)
}
