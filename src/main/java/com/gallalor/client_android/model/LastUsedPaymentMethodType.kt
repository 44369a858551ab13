/*
 * A field-less model that still parcels through JsonParcelable.
 */
package com.gallalor.client_android.model

class LastUsedPaymentMethodType : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<LastUsedPaymentMethodType>(LastUsedPaymentMethodType::class.java)
}
