/*
 * Bus hire request in which pickup and drop-off each have coordinates, an area and an address,
 * along with a time, a roundTrip flag and a returnTime. Every field is required, returnTime
 * included.
 */
package com.gallalor.client_android.model

data class HireBusModel(
    val phone: String,
    val type: String,
    val passengerNumber: String,
    val pickUpLat: Double,
    val pickUpLng: Double,
    val pickUpArea: String,
    val pickUpAddress: String,
    val dropOffLat: Double,
    val dropOffLng: Double,
    val dropOffArea: String,
    val dropOffAddress: String,
    val time: String,
    val roundTrip: Boolean,
    val returnTime: String
)
