/*
 * Station list response, where stationResult defaults to null rather than empty.
 */
package com.gallalor.client_android.model

data class StationResponse(val stationResult: List<Station>? = null)
