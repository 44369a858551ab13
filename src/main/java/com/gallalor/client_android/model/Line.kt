/*
 * A line with an avatar, its start and end areas, and its stations. It is parcelled as Gson JSON,
 * with the stations embedded in the same string.
 */
package com.gallalor.client_android.model

data class Line(
    val avatar: String? = null,
    val areaFrom: String? = null,
    val areaTo: String? = null,
    val stations: ArrayList<LinesStation>? = null
) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<Line>(Line::class.java)
}
