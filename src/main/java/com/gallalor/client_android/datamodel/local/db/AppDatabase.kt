/*
 * Room database for the app's local data, holding eight entity tables at schema version 2. Callers
 * reach the tables through the abstract DAO accessors, and Room supplies their implementations.
 * Changing any entity's columns means raising the version and giving a migration, or Room will
 * refuse to open a database written with the old schema.
 */
package com.gallalor.client_android.datamodel.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.gallalor.client_android.datamodel.local.db.dao.AppValidationDao
import com.gallalor.client_android.datamodel.local.db.dao.CancellationReasonsDao
import com.gallalor.client_android.datamodel.local.db.dao.DestinationsDao
import com.gallalor.client_android.datamodel.local.db.dao.EventDao
import com.gallalor.client_android.datamodel.local.db.dao.RatingsDao
import com.gallalor.client_android.datamodel.local.db.dao.TripsDao
import com.gallalor.client_android.datamodel.local.db.dao.WhatsNewDao
import com.gallalor.client_android.datamodel.local.db.entity.AlarmEntity
import com.gallalor.client_android.datamodel.local.db.entity.AppValidationEntity
import com.gallalor.client_android.datamodel.local.db.entity.CancellationReasonsEntity
import com.gallalor.client_android.datamodel.local.db.entity.EventEntity
import com.gallalor.client_android.datamodel.local.db.entity.RatingsEntity
import com.gallalor.client_android.datamodel.local.db.entity.SavedDestinationsEntity
import com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity
import com.gallalor.client_android.datamodel.local.db.entity.WhatsNewEntity

/**
 * The app's Room database; Room builds AppDatabase_Impl, which creates and validates the tables.
 */
@Database(
    entities = [AppValidationEntity::class, EventEntity::class, WhatsNewEntity::class,
        SavedTripsEntity::class, SavedDestinationsEntity::class, CancellationReasonsEntity::class,
        RatingsEntity::class, AlarmEntity::class],
    version = 2
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates each accessor's implementation, such as WhatsNewDaoImpl, bound to this
     * database instance.
     */
    abstract fun appValidationDao(): AppValidationDao
    abstract fun eventDao(): EventDao
    abstract fun whatsNewDao(): WhatsNewDao
    abstract fun cancellationReasonsDao(): CancellationReasonsDao
    abstract fun ratingsDao(): RatingsDao
    abstract fun destinationsDao(): DestinationsDao
    abstract fun tripsDao(): TripsDao

    /**
     * Deletes every row from the named tables. The names must match the entities' table names, so
     * a new entity also needs its table added here. The false argument tells performClear that
     * there are no foreign keys to handle.
     */
    override fun clearAllTables() = performClear(
        false, "AppValidation", "Event", "WhatsNew", "SavedTrips", "SavedDestinations",
        "CancellationReasons", "Ratings", "Alarm"
    )
}
