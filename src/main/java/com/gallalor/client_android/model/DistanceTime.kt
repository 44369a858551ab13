package com.gallalor.client_android.model

/** Time to walk/drive to a station and the travel mode. */
data class DistanceTime(val time: String? = null, val travelMode: String? = null)
