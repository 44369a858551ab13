/*
 * Route types read from JSON, where guest_route_id maps to guestRouteId and overview_polyline maps
 * to overviewPolyline. Every field has a default, so a missing part becomes an empty list, an
 * empty string or zero rather than null.
 */
package com.gallalor.client_android.model

import com.google.gson.annotations.SerializedName

/**
 * Directions of a guest route, in the Directions API form the map draws.
 */
data class EncodedPath(
    @SerializedName("guest_route_id")
    val guestRouteId: String = "",
    val routes: List<DirectionsRoute> = emptyList()
)

data class DirectionsRoute(
    val bounds: RouteBounds = RouteBounds(),
    @SerializedName("overview_polyline")
    val overviewPolyline: RoutePolyline = RoutePolyline()
)

data class RouteBounds(val northeast: RoutePoint = RoutePoint(), val southwest: RoutePoint = RoutePoint())

/**
 * Missing coordinates default to 0.0, so an absent point reads as 0,0.
 */
data class RoutePoint(val lat: Double = 0.0, val lng: Double = 0.0)

/**
 * Holds the encoded polyline string, which is empty when absent.
 */
data class RoutePolyline(val points: String = "")
