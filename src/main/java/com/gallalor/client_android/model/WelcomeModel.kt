/*
 * Has no properties and parcels as an empty JSON object.
 */
package com.gallalor.client_android.model

class WelcomeModel : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<WelcomeModel>(WelcomeModel::class.java)
}
