/*
 * Declares nothing, so its parcel is an empty JSON object.
 */
package com.gallalor.client_android.model

class Trips : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<Trips>(Trips::class.java)
}
