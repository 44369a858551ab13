/*
 * A trip's rating, held in a mutable var and parcelled as Gson JSON.
 */
package com.gallalor.client_android.model

data class RatingModel(var rating: Int? = null) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<RatingModel>(RatingModel::class.java)
}
