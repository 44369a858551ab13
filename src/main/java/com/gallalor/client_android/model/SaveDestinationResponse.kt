/*
 * Wraps a SavedDestinationsItem, which is null when data is absent.
 */
package com.gallalor.client_android.model

data class SaveDestinationResponse(val data: SavedDestinationsItem? = null)
