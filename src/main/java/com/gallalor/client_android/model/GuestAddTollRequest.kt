package com.gallalor.client_android.model

/** Sent as multipart form fields amount, coordinates, guest_route_id. */
data class GuestAddTollRequest(val amount: String, val coordinates: String, val guestRouteId: String)
