/*
 * Declares no properties, so Gson writes it as {} into the parcel.
 */
package com.gallalor.client_android.model

class LastUsedPaymentMethodTypeModel : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<LastUsedPaymentMethodTypeModel>(LastUsedPaymentMethodTypeModel::class.java)
}
