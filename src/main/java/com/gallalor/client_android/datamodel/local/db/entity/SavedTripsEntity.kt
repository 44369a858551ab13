/*
 * One saved trip between two stations, keyed by a string tripId. Each end repeats the same fields:
 * an integer station id plus name, address, area name and coordinates held as strings.
 */
package com.gallalor.client_android.datamodel.local.db.entity

data class SavedTripsEntity(
    val tripId: String,
    val originStationId: Int,
    val originStationName: String,
    val originStationAddress: String,
    val originStationAreaName: String,
    val originStationLat: String,
    val originStationLng: String,
    val destinationStationId: Int,
    val destinationStationName: String,
    val destinationStationAddress: String,
    val destinationStationAreaName: String,
    val destinationStationLat: String,
    val destinationStationLng: String
)
