/*
 * Holds the LinesCity entries, and cities defaults to null rather than empty.
 */
package com.gallalor.client_android.model

data class CityResponse(val cities: ArrayList<LinesCity>? = null)
