/*
 * Stores trip entities one at a time or in bulk and offers two reads returning Observable lists.
 * replaceTrips clears and then bulk-inserts, while insertTrip adds without clearing.
 */
package com.gallalor.client_android.datamodel.local.db.dao

import com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity
import io.reactivex.Observable

interface TripsDao {

    fun insertTrips(entity: List<SavedTripsEntity>)

    fun clearTrips()

    fun getTrips(): Observable<List<SavedTripsEntity>>

    fun insertTrip(trip: SavedTripsEntity)

    fun getSavedTrips(): Observable<List<SavedTripsEntity>>

    fun replaceTrips(trips: List<SavedTripsEntity>) {
        clearTrips()
        insertTrips(trips)
    }
}
