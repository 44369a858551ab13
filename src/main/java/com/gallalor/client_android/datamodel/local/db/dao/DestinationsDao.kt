/*
 * Stores saved destination entities one at a time or in bulk and reads them back as an Observable
 * list. With an empty input list, replaceDestinations amounts to clearDestinations alone.
 */
package com.gallalor.client_android.datamodel.local.db.dao

import com.gallalor.client_android.datamodel.local.db.entity.SavedDestinationsEntity
import io.reactivex.Observable

interface DestinationsDao {

    fun insertDestinations(destinations: List<SavedDestinationsEntity>)

    fun insertDestination(destination: SavedDestinationsEntity)

    fun getDestinations(): Observable<List<SavedDestinationsEntity>>

    fun clearDestinations()

    fun replaceDestinations(destinations: List<SavedDestinationsEntity>) {
        clearDestinations()
        insertDestinations(destinations)
    }
}
