/*
 * Holds cancellation reason entities and exposes them as an Observable list.
 * replaceCancellationReasons clears before inserting; reversing that order would wipe the list
 * just written.
 */
package com.gallalor.client_android.datamodel.local.db.dao

import com.gallalor.client_android.datamodel.local.db.entity.CancellationReasonsEntity
import io.reactivex.Observable

interface CancellationReasonsDao {
    fun insertCancellationReasons(cancellationReasons: List<CancellationReasonsEntity>)

    fun getCancellationReasons(): Observable<List<CancellationReasonsEntity>>

    fun clearCancellationReasons()

    fun replaceCancellationReasons(cancellationReasons: List<CancellationReasonsEntity>) {
        clearCancellationReasons()
        insertCancellationReasons(cancellationReasons)
    }
}
