/*
 * A plan with an id, price, avatar, start and end areas, and stations. It is parcelled as Gson
 * JSON, and PlansItems wraps it for the list.
 */
package com.gallalor.client_android.model

data class Plan(
    val id: String? = null,
    val avatar: String? = null,
    val areaFrom: String? = null,
    val areaTo: String? = null,
    val price: String? = null,
    val stations: ArrayList<LinesStation>? = null
) : JsonParcelable() {
    companion object CREATOR : JsonParcelableCreator<Plan>(Plan::class.java)
}
