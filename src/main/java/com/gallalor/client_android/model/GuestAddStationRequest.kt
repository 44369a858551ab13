package com.gallalor.client_android.model

/** Sent as multipart form fields name, coordinates, guest_route_id. */
data class GuestAddStationRequest(val name: String, val coordinates: String, val guestRouteId: String)
