package com.gallalor.client_android.datamodel.local.db.dao

import com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity
import h.d.m_2

interface TripsDao {

    fun insertTrips(entity: List<SavedTripsEntity>)

    fun clearTrips()

    fun getTrips(): m_2<List<SavedTripsEntity>>

    fun insertTrip(trip: SavedTripsEntity)

    fun getSavedTrips(): m_2<List<SavedTripsEntity>>

    /**
     * Clear then insert also removes trips added earlier with insertTrip. An empty list leaves
     * none.
     */
    fun replaceTrips(trips: List<SavedTripsEntity>) {
        clearTrips()
        insertTrips(trips)
    }
}
