/*
 * A field-less model that parcels as Gson JSON through JsonParcelable.
 */
package com.gallalor.client_android.model

class PaymobUserTokensModel : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<PaymobUserTokensModel>(PaymobUserTokensModel::class.java)
}
