/*
 * Named location whose latitude and longitude are held as strings.
 */
package com.fenvilor.gallalor.storyview

data class LatLng(
        val lat: String = "",
        val lng: String = "",
        val name: String = ""
)
