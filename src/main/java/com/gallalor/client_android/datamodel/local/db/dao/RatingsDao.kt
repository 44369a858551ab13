/*
 * Stores rating entities and reads them as an Observable list; replaceRatings clears before
 * inserting, so passing an empty list only clears.
 */
package com.gallalor.client_android.datamodel.local.db.dao

import com.gallalor.client_android.datamodel.local.db.entity.RatingsEntity
import io.reactivex.Observable

interface RatingsDao {

    fun insertRatings(ratings: List<RatingsEntity>)

    fun getRatings(): Observable<List<RatingsEntity>>

    fun clearRatings()

    fun replaceRatings(ratingsList: List<RatingsEntity>) {
        clearRatings()
        insertRatings(ratingsList)
    }
}
