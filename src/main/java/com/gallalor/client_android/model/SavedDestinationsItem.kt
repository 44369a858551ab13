/*
 * A saved destination whose coordinates are strings, while Station uses Doubles.
 */
package com.gallalor.client_android.model

data class SavedDestinationsItem(
    val id: Int? = null,
    val lat: String? = null,
    val lng: String? = null,
    val address: String? = null,
    val type: String? = null
)
