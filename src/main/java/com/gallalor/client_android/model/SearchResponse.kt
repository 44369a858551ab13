/*
 * Trip search result with the selectable days and the trips, both lists nullable.
 */
package com.gallalor.client_android.model

data class SearchResponse(val days: List<Day>? = null, val trips: List<TripResponse>? = null)
