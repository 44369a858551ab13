/*
 * Declares the local storage contract between model objects and stored entities. A caller converts
 * a model item with a to* method, then hands the resulting entity or list to the matching insert
 * method. Reads return RxJava Observables of entity lists, and only trips, destinations, ratings
 * and cancellation reasons can be read back here. App validation, what's-new and event entities
 * are write-only through this interface.
 */
package com.gallalor.client_android.datamodel.local.db

import com.gallalor.client_android.datamodel.local.db.entity.AppValidationEntity
import com.gallalor.client_android.datamodel.local.db.entity.CancellationReasonsEntity
import com.gallalor.client_android.datamodel.local.db.entity.EventEntity
import com.gallalor.client_android.datamodel.local.db.entity.RatingsEntity
import com.gallalor.client_android.datamodel.local.db.entity.SavedDestinationsEntity
import com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity
import com.gallalor.client_android.datamodel.local.db.entity.WhatsNewEntity
import com.gallalor.client_android.model.CancellationReasonsItem
import com.gallalor.client_android.model.MyTripsResponseCoreModel
import com.gallalor.client_android.model.RatingItem
import com.gallalor.client_android.model.SavedDestinationsItem
import com.gallalor.client_android.model.SavedTripsItem
import com.gallalor.client_android.model.ValidateAppKeyData
import com.gallalor.client_android.model.WebPage
import com.gallalor.client_android.model.WhatsNews

import io.reactivex.Observable

/**
 * Single entry point for local storage. It writes entities, exposes reads wrapped in Observable, and
 * turns model items into entities through the to* methods.
 */
interface LocalDao {

    fun insertCancellationReasons(cancellationReasons: List<CancellationReasonsEntity>)

    fun insertRatings(ratings: List<RatingsEntity>)

    fun insertAppValidation(appValidation: AppValidationEntity)

    fun insertWhatsNew(whatsNew: WhatsNewEntity)

    fun insertEvent(event: EventEntity)

    fun insertTrip(trip: SavedTripsEntity)

    fun insertTrips(trips: List<SavedTripsEntity>)

    fun insertDestinations(destinations: List<SavedDestinationsEntity>)

    /**
     * Two trip reads share the same return type, mirroring getTrips and getSavedTrips in TripsDao,
     * so check which one an implementation maps each to before switching callers.
     */
    fun getTripsStream(): Observable<List<SavedTripsEntity>>

    fun getSavedTrips(): Observable<List<SavedTripsEntity>>

    fun getDestinations(): Observable<List<SavedDestinationsEntity>>

    fun getRatings(): Observable<List<RatingsEntity>>

    fun getCancellationReasons(): Observable<List<CancellationReasonsEntity>>

    fun clearCache()

    fun toCancellationReasonsEntities(cancellationReasons: List<CancellationReasonsItem>): List<CancellationReasonsEntity>

    fun toSavedTripsEntities(savedTrips: List<SavedTripsItem>): List<SavedTripsEntity>

    /**
     * Single-trip counterpart of toSavedTripsEntities: its result feeds insertTrip, while the list
     * form feeds insertTrips.
     */
    fun toTripEntity(trip: MyTripsResponseCoreModel): SavedTripsEntity

    fun toSavedDestinationsEntities(savedDestinations: List<SavedDestinationsItem>): List<SavedDestinationsEntity>

    fun toRatingsEntities(ratings: List<RatingItem>): List<RatingsEntity>

    fun toAppValidationEntity(validateAppKeyData: ValidateAppKeyData): AppValidationEntity

    fun toWhatsNewEntity(whatsNews: WhatsNews): WhatsNewEntity

    fun toEventEntity(webPage: WebPage): EventEntity

    /**
     * Unlike every other insert here, this takes a model item rather than an entity, so the caller
     * skips the to* step.
     */
    fun insertSavedDestination(savedDestination: SavedDestinationsItem)

    fun clearDatabase()
}
