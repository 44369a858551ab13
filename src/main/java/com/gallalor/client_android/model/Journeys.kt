/*
 * Has no fields, so its parcel holds an empty JSON object.
 */
package com.gallalor.client_android.model

class Journeys : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<Journeys>(Journeys::class.java)
}
