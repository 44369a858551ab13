/*
 * Autocomplete answer holding StationsResult rows, with an empty list by default.
 */
package com.gallalor.client_android.model

data class AutocompleteResponse(val stationResult: List<StationsResult> = emptyList())
