package com.gallalor.client_android.model

/** Positional order: lng, type, lat. */
data class SaveDestinationRequest(val lng: String, val type: String?, val lat: String)
