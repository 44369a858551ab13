package com.gallalor.client_android.model

/** id: the day sent as searchTripsByDay's selectedDay. */
data class Day(val id: String? = null, val dayFormat: String? = null)
