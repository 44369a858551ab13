/*
 * A field-less model that parcels to an empty JSON object.
 */
package com.gallalor.client_android.model

class VehicleModel : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<VehicleModel>(VehicleModel::class.java)
}
