/*
 * A saved place whose coordinates are kept as lat and lng strings, not numbers.
 */
package com.gallalor.client_android.datamodel.local.db.entity

data class SavedDestinationsEntity(
    val id: Int,
    val lat: String,
    val lng: String,
    val address: String,
    val type: String
)
