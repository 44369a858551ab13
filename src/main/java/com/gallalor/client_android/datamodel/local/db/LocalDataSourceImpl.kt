/*
 * Implements LocalDao by forwarding each read and write to the matching DAO on the AppDatabase,
 * and by converting network model objects into database entities. The reads return the DAOs'
 * RxJava Observables unchanged. The inserts return nothing. The to...Entity mappers never leave a
 * null field: a missing id becomes -1, a missing status becomes 0 and missing text becomes an
 * empty string. Their results have exactly the entity types that the insert methods accept.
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

class LocalDataSourceImpl(private val database: AppDatabase) : LocalDao {

    /**
     * Empties only the saved destinations table; trips and every other table are left untouched.
     */
    override fun clearCache() {
        database.destinationsDao().clearDestinations()
    }

    /**
     * Empties only the trips table through the trips DAO; destinations, ratings, reasons and the
     * other tables stay as they are.
     */
    override fun clearDatabase() {
        database.tripsDao().clearTrips()
    }

    override fun getCancellationReasons(): Observable<List<CancellationReasonsEntity>> {
        return database.cancellationReasonsDao().getCancellationReasons()
    }

    override fun getDestinations(): Observable<List<SavedDestinationsEntity>>  {
        return database.destinationsDao().getDestinations()
    }

    override fun insertTrip(trip: SavedTripsEntity) {
        database.tripsDao().insertTrip(trip)
    }

    /**
     * Backed by the DAO's getSavedTrips query, which is separate from getTrips, the query used by
     * getTripsStream.
     */
    override fun getSavedTrips(): Observable<List<SavedTripsEntity>> {
        return database.tripsDao().getSavedTrips()
    }

    override fun insertEvent(events: EventEntity) {
        database.eventDao().insertEvent(events)
    }

    override fun insertRatings(ratings: List<RatingsEntity>) {
        database.ratingsDao().insertRatings(ratings)
    }

    override fun insertTrips(trips: List<SavedTripsEntity>){
        database.tripsDao().insertTrips(trips)
    }

    /**
     * Goes through replaceDestinations rather than an insert call, so the stored destinations are
     * cleared before the new ones are written.
     */
    override fun insertDestinations(destinations: List<SavedDestinationsEntity>) {
        database.destinationsDao().replaceDestinations(destinations)
    }

    override fun getRatings(): Observable<List<RatingsEntity>>  {
        return database.ratingsDao().getRatings()
    }

    override fun insertWhatsNew(whatsNew: WhatsNewEntity) {
        database.whatsNewDao().insertWhatsNew(whatsNew)
    }

    override fun insertAppValidation(validation: AppValidationEntity) {
        database.appValidationDao().insertAppValidation(validation)
    }

    override fun insertCancellationReasons(reasons: List<CancellationReasonsEntity>) {
        database.cancellationReasonsDao().insertCancellationReasons(reasons)
    }

    /**
     * Reads through the DAO's getTrips query, not the getSavedTrips query that getSavedTrips uses.
     */
    override fun getTripsStream(): Observable<List<SavedTripsEntity>> {
        return database.tripsDao().getTrips()
    }

    /**
     * Builds the entity inline with the same defaults as toSavedDestinationsEntities. For example,
     * an item with only address "X" set is written with id -1, lat "", lng "" and type "".
     */
    override fun insertSavedDestination(destination: SavedDestinationsItem) {
        database.destinationsDao().insertDestination(
            SavedDestinationsEntity(
                id =  destination.id ?: -1,
                lat = destination.lat ?: "",
                lng = destination.lng ?: "",
                address = destination.address ?: "",
                type = destination.type ?: ""
            )
        )
    }

    /**
     * Copies the title and url fields and their Ar counterparts into one event entity, turning
     * each null into an empty string.
     */
    override fun toEventEntity(eventResponse: WebPage): EventEntity {
        return EventEntity(
            eventTitleEn = eventResponse.title ?: "",
            eventTitleAr = eventResponse.titleAr ?: "",
            eventUrlEn = eventResponse.url ?: "",
            eventUrlAr = eventResponse.urlAr ?: ""
        )
    }

    /**
     * Uses the same field-by-field mapping as toEventEntity, but targets the whats-new entity
     * columns.
     */
    override fun toWhatsNewEntity(whatsNewResponse: WhatsNews): WhatsNewEntity {
        return WhatsNewEntity(
            whatsNewTitleEn = whatsNewResponse.title ?: "",
            whatsNewTitleAr = whatsNewResponse.titleAr ?: "",
            whatsNewUrlEn = whatsNewResponse.url ?: "",
            whatsNewUrlAr = whatsNewResponse.urlAr ?: ""
        )
    }

    /**
     * Maps the reasons one to one and keeps their order, so an empty list yields an empty list.
     * Every item without an id gets -1, so several such items end up sharing that one id.
     */
    override fun toCancellationReasonsEntities(cancellationReasonsList: List<CancellationReasonsItem>): List<CancellationReasonsEntity> {
        return cancellationReasonsList.map {
            CancellationReasonsEntity(
                id = it.id ?: -1,
                reasonName = it.title ?: "",
                reasonArName = it.titleAr ?: ""
            )
        }
    }

    /**
     * Uses the same one-to-one mapping as the cancellation reasons, and the same -1 id for every
     * item without an id.
     */
    override fun toRatingsEntities(ratingsList: List<RatingItem>): List<RatingsEntity> {
        return ratingsList.map {
            RatingsEntity(
                id = it.id ?: -1,
                title = it.title ?: "",
                titleAr = it.titleAr ?: ""
            )

        }
    }

    /**
     * Flattens the origin and destination stations into one entity. A null station leaves all six
     * of its columns defaulted (id -1, text empty), and a station with no area gets an empty area
     * name.
     */
    override fun toTripEntity(trip: MyTripsResponseCoreModel): SavedTripsEntity {
        return SavedTripsEntity(
            tripId = trip.tripID ?: "",
            originStationId = trip.originStation?.id ?: -1,
            originStationName = trip.originStation?.name ?: "",
            originStationAddress = trip.originStation?.address ?: "",
            originStationAreaName = trip.originStation?.area?.name ?: "",
            originStationLat = trip.originStation?.lat ?: "",
            originStationLng = trip.originStation?.lng ?: "",
            destinationStationId = trip.destinationStation?.id ?: -1,
            destinationStationName = trip.destinationStation?.name ?: "",
            destinationStationAddress = trip.destinationStation?.address ?: "",
            destinationStationAreaName = trip.destinationStation?.area?.name ?: "",
            destinationStationLat = trip.destinationStation?.lat ?: "",
            destinationStationLng = trip.destinationStation?.lng ?: ""
        )
    }

    /**
     * A missing status becomes 0 and a missing url becomes an empty string.
     */
    override fun toAppValidationEntity(validateAppKeyData: ValidateAppKeyData): AppValidationEntity {
        return AppValidationEntity(
            status = validateAppKeyData.status ?: 0,
            url = validateAppKeyData.url ?: ""
        )
    }

    /**
     * Uses the same defaults as insertSavedDestination, applied to each item in list order.
     */
    override fun toSavedDestinationsEntities(savedDestinations: List<SavedDestinationsItem>): List<SavedDestinationsEntity> {
        return savedDestinations.map {
            SavedDestinationsEntity(
                id = it.id ?: -1,
                lat = it.lat ?: "",
                lng = it.lng ?: "",
                address = it.address ?: "",
                type = it.type ?: ""
            )
        }
    }

    /**
     * Uses the same flattening as toTripEntity, but reaches each station through the item's trip.
     * An item whose trip is null becomes an entity with an empty tripId and every station field
     * defaulted.
     */
    override fun toSavedTripsEntities(savedTrips: List<SavedTripsItem>): List<SavedTripsEntity> {
        return savedTrips.map {
            SavedTripsEntity(
                tripId = it.trip?.tripID ?: "",
                originStationId = it.trip?.originStation?.id ?: -1,
                originStationName = it.trip?.originStation?.name ?: "",
                originStationAddress = it.trip?.originStation?.address ?: "",
                originStationAreaName = it.trip?.originStation?.area?.name ?: "",
                originStationLat = it.trip?.originStation?.lat ?: "",
                originStationLng = it.trip?.originStation?.lng ?: "",
                destinationStationId = it.trip?.destinationStation?.id ?: -1,
                destinationStationName = it.trip?.destinationStation?.name ?: "",
                destinationStationAddress = it.trip?.destinationStation?.address ?: "",
                destinationStationAreaName = it.trip?.destinationStation?.area?.name ?: "",
                destinationStationLat = it.trip?.destinationStation?.lat ?: "",
                destinationStationLng = it.trip?.destinationStation?.lng ?: ""
            )
        }
    }

}
