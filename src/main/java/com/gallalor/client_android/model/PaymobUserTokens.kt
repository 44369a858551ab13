/*
 * Has no fields, so it parcels and unparcels as an empty JSON object.
 */
package com.gallalor.client_android.model

class PaymobUserTokens : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<PaymobUserTokens>(PaymobUserTokens::class.java)
}
