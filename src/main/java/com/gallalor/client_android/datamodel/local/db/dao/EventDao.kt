/*
 * Writes the event entity; replaceEvent calls clearEvent before insertEvent, swapping the record
 * instead of adding another.
 */
package com.gallalor.client_android.datamodel.local.db.dao

import com.gallalor.client_android.datamodel.local.db.entity.EventEntity

interface EventDao {

    fun insertEvent(event: EventEntity)

    fun clearEvent()

    fun replaceEvent(event: EventEntity) {
        clearEvent()
        insertEvent(event)
    }
}
