package com.gallalor.client_android.datamodel.local.db.entity

/**
 * Row of the Alarm table (added in database version 2). id defaults to null, as in the other
 * auto-increment entities.
 */
data class AlarmEntity(
    val id: Int? = null,
    val alarmTime: String,
    val alarmDays: String,
    val availability: Boolean
)
