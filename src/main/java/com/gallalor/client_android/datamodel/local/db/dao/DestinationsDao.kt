package com.gallalor.client_android.datamodel.local.db.dao

import com.gallalor.client_android.datamodel.local.db.entity.SavedDestinationsEntity
import h.d.m_2

interface DestinationsDao {

    fun insertDestinations(destinations: List<SavedDestinationsEntity>)

    fun insertDestination(destination: SavedDestinationsEntity)

    fun getDestinations(): m_2<List<SavedDestinationsEntity>>

    fun clearDestinations()

    /**
     * Clear then insert also drops rows added earlier through insertDestination. An empty list
     * leaves none stored.
     */
    fun replaceDestinations(destinations: List<SavedDestinationsEntity>) {
        clearDestinations()
        insertDestinations(destinations)
    }
}
