/*
 * A saved trip entry wrapping one nullable MyTripsResponseCoreModel.
 */
package com.gallalor.client_android.model

data class SavedTripsItem(val trip: MyTripsResponseCoreModel? = null)
