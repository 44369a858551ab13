/*
 * Wraps three sources behind one API: the remote ApiService, the SessionStore for small session
 * values, and the LocalDao for cached entities. Most remote calls pass the language from
 * LocaleHelper.getLanguage() with `!!`, so a null language throws NullPointerException when the
 * method is called, before any stream exists. Some remote calls are bound to
 * subscribeOn(io()).observeOn(mainThread()), so the request runs on the IO scheduler and results
 * arrive on the Android main thread. The others return the ApiService stream as is, and the caller
 * must pick threads. The map* methods turn network models into entities through the DAO, and the
 * save* methods write those entities, so caching follows the order fetch, map, save.
 */
package com.gallalor.client_android.repository

import com.gallalor.client_android.datamodel.local.db.LocalDao
import com.gallalor.client_android.datamodel.local.db.entity.AppValidationEntity
import com.gallalor.client_android.datamodel.local.db.entity.CancellationReasonsEntity
import com.gallalor.client_android.datamodel.local.db.entity.EventEntity
import com.gallalor.client_android.datamodel.local.db.entity.RatingsEntity
import com.gallalor.client_android.datamodel.local.db.entity.SavedDestinationsEntity
import com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity
import com.gallalor.client_android.datamodel.local.db.entity.WhatsNewEntity
import com.gallalor.client_android.data.local.SessionStore
import com.gallalor.client_android.data.remote.ApiService
import com.gallalor.client_android.model.AuthenticatePhoneBodyModel
import com.gallalor.client_android.model.CancelTripBodyModel
import com.gallalor.client_android.model.CancellationReasonsItem
import com.gallalor.client_android.model.CompanyRequest
import com.gallalor.client_android.model.CompanySearchResult
import com.gallalor.client_android.model.DeviceIdBody
import com.gallalor.client_android.model.ErrorBody
import com.gallalor.client_android.model.ForgetPasswordBodyModel
import com.gallalor.client_android.model.GuestLoginRequestModel
import com.gallalor.client_android.model.HireBusModel
import com.gallalor.client_android.model.InitBookingRequest
import com.gallalor.client_android.model.MakeBookingRequest
import com.gallalor.client_android.model.MyTripsResponseCoreModel
import com.gallalor.client_android.model.RateTripBodyModel
import com.gallalor.client_android.model.RatingItem
import com.gallalor.client_android.model.ReferralPromo
import com.gallalor.client_android.model.RefreshTokenBodyModel
import com.gallalor.client_android.model.RegisterBodyModel
import com.gallalor.client_android.model.ResetPasswordBodyModel
import com.gallalor.client_android.model.SaveDestinationRequest
import com.gallalor.client_android.model.SavedDestinationsItem
import com.gallalor.client_android.model.SavedTripsItem
import com.gallalor.client_android.model.SelectExistingCompanyModel
import com.gallalor.client_android.model.SendOtpRequestModel
import com.gallalor.client_android.model.StationResponse
import com.gallalor.client_android.model.SuggestNewTripBodyModel
import com.gallalor.client_android.model.UpdateDeviceBodyModel
import com.gallalor.client_android.model.UserTokenBody
import com.gallalor.client_android.model.UserTokenResponse
import com.gallalor.client_android.model.ValidateAppKeyData
import com.gallalor.client_android.model.VerifyPhoneBodyModel
import com.gallalor.client_android.model.WebPage
import com.gallalor.client_android.model.WhatsNews
import com.gallalor.client_android.util.LocaleHelper

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Schedulers.io

import okhttp3.RequestBody

/**
 * Holds no state of its own. Every method reads or writes one of these three dependencies, so two
 * instances built on the same store and DAO see the same data.
 */
class AppRepository(
    private val remoteDataSource: ApiService,
    private val localDataHelper: SessionStore,
    private val appDatabaseHelper: LocalDao
) {

    /**
     * The body map goes to the server unchanged. Schedulers are applied here, so callers must not
     * expect to subscribe on their own thread.
     */
    fun editProfile(userAuth: String, body: Map<String, String>) =
        remoteDataSource.editProfile(
            userAuth,
            LocaleHelper.getLanguage()!!,
            body
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Unlike editProfile, no schedulers are applied, so subscribing on the main thread would run
     * the request there.
     */
    fun saveDestination(userAuth: String, request: SaveDestinationRequest) =
        remoteDataSource.saveDestination(userAuth, LocaleHelper.getLanguage()!!, request)

    fun getCities(userAuth: String) =
        remoteDataSource.getCities(userAuth, LocaleHelper.getLanguage()!!)

    /**
     * Inserts the network model SavedDestinationsItem directly, while saveDestinations inserts
     * already-mapped SavedDestinationsEntity rows.
     */
    fun cacheSavedDestination(savedDestinationsModel: SavedDestinationsItem) =
        appDatabaseHelper.insertSavedDestination(savedDestinationsModel)

    fun getLines(userAuth: String, cityId: String, type: Int) =
        remoteDataSource.getLines(userAuth, LocaleHelper.getLanguage()!!, cityId, type)

    /**
     * Stores an Int device id that only getStoredCount reads back in this class. It is a different
     * value from the String returned by getStoredDeviceId.
     */
    fun setStoredInt(deviceId: Int) = localDataHelper.saveDeviceId(deviceId)

    fun getNearbyStations(auth: String, lat: Double, lng: Double) =
        remoteDataSource.getNearbyStations(auth, LocaleHelper.getLanguage()!!, lat, lng)

    /**
     * Guest token round trip: written here, read by getStoredString, removed by clearSession.
     */
    fun saveToken(token: String) = localDataHelper.saveGuestToken(token)

    fun searchTripsByPlan(
        auth: String,
        fromStationId: String,
        toStationId: String,
        planId: String
    ) = remoteDataSource.searchTripsByPlan(
        auth, LocaleHelper.getLanguage()!!, fromStationId, toStationId, planId
    )

    /**
     * Sets the hiring-bus status, which isStoredFlagT reads back.
     */
    fun setStoredFlagE(bool: Boolean) = localDataHelper.setHiringBusStatus(bool)

    /**
     * The remote signature takes type before dayId, the reverse of this method's parameter order.
     * Keep the order when editing.
     */
    fun getPlans(userAuth: String, dayId: Int, type: String) =
        remoteDataSource.getPlans(userAuth, LocaleHelper.getLanguage()!!, type, dayId)

    /**
     * Sets the first-join-company flag, which isFirstJoinCompany reads back.
     */
    fun setStoredFlagF(bool: Boolean) = localDataHelper.setFirstJoinCompany(bool)

    /**
     * auth is nullable here, but `!!` throws at call time if it is null. Callers must check before
     * calling, since the error is not delivered through the Flowable.
     */
    fun searchStations(
        auth: String?,
        lat: Double,
        lng: Double,
        text: String
    ): Flowable<StationResponse> =
        remoteDataSource.fetchStations(auth!!, LocaleHelper.getLanguage()!!, lat, lng, text).subscribeOn(io()).observeOn(mainThread())

    /**
     * Sets the first-session flag, which isStoredFlagS reads back.
     */
    fun setStoredFlagG(bool: Boolean) = localDataHelper.setFirstSession(bool)

    fun getStories(auth: String, deviceId: String) =
        remoteDataSource.getStories(auth, LocaleHelper.getLanguage()!!, deviceId)

    /**
     * Sets the first-login flag. No getter for it exists in this class.
     */
    fun setStoredFlagH(bool: Boolean) = localDataHelper.setFirstLogin(bool)

    /**
     * Sends no authorization, only the language and body, so it can be used before login.
     * Scheduled onto IO and main thread.
     */
    fun sendForgetPassword(body: ForgetPasswordBodyModel) =
        remoteDataSource.forgetPassword(LocaleHelper.getLanguage()!!, body).subscribeOn(io()).observeOn(mainThread())

    /**
     * Stores the model in SessionStore, not in the database. getStoredNextTrip reads it back and
     * may return null.
     */
    fun saveNextTrip(nextTrip: MyTripsResponseCoreModel) = localDataHelper.saveNextTrip(nextTrip)

    fun getRatings() = appDatabaseHelper.getRatings()

    fun saveTimeStamp(timeStamp: String) = localDataHelper.saveTimeStamp(timeStamp)

    /**
     * Reads the cached reasons written by saveCancellationReasons. No network call is made.
     */
    fun getCancellationReasons(): Observable<List<CancellationReasonsEntity>> =
        appDatabaseHelper.getCancellationReasons()

    fun saveReferralPromo(referralPromo: ReferralPromo) =
        localDataHelper.saveReferralPromo(referralPromo)

    fun getDestinations() =
        appDatabaseHelper.getDestinations()

    fun deleteTrip(authorization: String, tripId: String) =
        remoteDataSource.deleteTrip(authorization, LocaleHelper.getLanguage()!!, tripId)

    /**
     * Reads through getTripsStream. getCachedTrips reads through a different DAO query,
     * getSavedTrips, so the two need not emit the same data.
     */
    fun getSavedTrips() = appDatabaseHelper.getTripsStream()

    fun saveUserToken(userTokenResponse: UserTokenResponse) =
        localDataHelper.saveUserCredentials(userTokenResponse)

    fun getCreditCards(userAuth: String) =
        remoteDataSource.getCreditCards(userAuth, LocaleHelper.getLanguage()!!)
            .subscribeOn(io()).observeOn(mainThread())

    fun selectExistingCompany(auth: String, request: SelectExistingCompanyModel) =
        remoteDataSource.selectExistingCompany(auth, request)

    /**
     * All numeric filters are Doubles and are forwarded in the same order, with the language
     * inserted after authorization.
     */
    fun getDays(
        authorization: String,
        region: String,
        dayId: Double,
        fromId: Double,
        toId: Double,
        page: Double,
        pageSize: Double,
        searchType: Double
    ) = remoteDataSource.getDays(
        authorization, LocaleHelper.getLanguage()!!, region, dayId, fromId, toId, page, pageSize,
        searchType
    )

    fun sendErrorLog(userAuth: String, body: ErrorBody) =
        remoteDataSource.sendErrorLog(userAuth, LocaleHelper.getLanguage()!!, body)
            .subscribeOn(io()).observeOn(mainThread())

    /**
     * Returns the Int saved by setStoredInt.
     */
    fun getStoredCount(): Int = localDataHelper.getDeviceId()

    /**
     * registrationId goes as an Int path or query value, while deviceId is wrapped in a
     * DeviceIdBody request body.
     */
    fun unregisterDevice(auth: String, registrationId: Int, deviceId: String) =
        remoteDataSource.unregisterDevice(
            auth, LocaleHelper.getLanguage()!!, registrationId, DeviceIdBody(deviceId)
        )

    /**
     * Returns the guest token saved by saveToken.
     */
    fun getStoredString(): String = localDataHelper.getGuestToken()

    /**
     * deviceId comes before the language here, unlike the other calls that take the language
     * second.
     */
    fun suggestNewTrip(userAuth: String, deviceId: String, body: SuggestNewTripBodyModel) =
        remoteDataSource.suggestNewTrip(userAuth, deviceId, LocaleHelper.getLanguage()!!, body)
            .subscribeOn(io()).observeOn(mainThread())

    fun isFirstJoinCompany(): Boolean = localDataHelper.isFirstJoinCompany()

    fun updateDevice(userAuth: String, body: UpdateDeviceBodyModel) =
        remoteDataSource.updateDevice(userAuth, LocaleHelper.getLanguage()!!, body)
            .subscribeOn(io()).observeOn(mainThread())

    fun isStoredFlagS(): Boolean = localDataHelper.isFirstSession()

    /**
     * Needs only the language. The result is meant to go through mapAppKeyValidation and then
     * saveValidation.
     */
    fun validateAppKey() =
        remoteDataSource.validateAppKey(LocaleHelper.getLanguage()!!)

    fun isStoredFlagT(): Boolean = localDataHelper.isHiringBusStatus()

    /**
     * Scheduled onto IO and main thread, like authenticatePhone and registerUser.
     */
    fun verifyPhone(body: VerifyPhoneBodyModel) =
        remoteDataSource.verifyPhone(LocaleHelper.getLanguage()!!, body).subscribeOn(io()).observeOn(mainThread())

    fun getStoredNextTrip(): MyTripsResponseCoreModel? = localDataHelper.getNextTrip()

    /**
     * Returns the timestamp written by saveTimeStamp, not the device id from setStoredInt.
     */
    fun getStoredDeviceId(): String = localDataHelper.getTimeStamp()

    fun getPaymentDetails(userAuth: String) =
        remoteDataSource.getPaymentDetails(userAuth, LocaleHelper.getLanguage()!!).subscribeOn(io()).observeOn(mainThread())

    fun getPaymentMethods(userAuth: String) =
        remoteDataSource.getPaymentMethods(userAuth, LocaleHelper.getLanguage()!!).subscribeOn(io()).observeOn(mainThread())

    /**
     * Unscheduled, unlike getPaymentDetails and getPaymentMethods just above.
     */
    fun getProfileInfo(userAuth: String) =
        remoteDataSource.getProfileInfo(userAuth, LocaleHelper.getLanguage()!!)

    fun getStoredReferralPromo(): ReferralPromo = localDataHelper.getReferralPromo()

    fun addCompany(auth: String, companyRequest: CompanyRequest) =
        remoteDataSource.addCompany(
            auth, LocaleHelper.getLanguage()!!, companyRequest
        )

    /**
     * Passes only auth, with no language, as do getRouteStations and getRouteTolls.
     */
    fun getRouteDirections(auth: String) =
        remoteDataSource.getRouteDirections(auth)

    /**
     * Calls the DAO insert directly on the caller's thread, with no scheduler applied here. The
     * same holds for saveValidation, saveCancellationReasons, saveEvent, saveRatings, saveTrips
     * and saveWhatsNew.
     */
    fun saveTrip(trip: SavedTripsEntity) {
        appDatabaseHelper.insertTrip(trip)
    }

    /**
     * Observable read of the saved trips. See getSavedTrips for the other query.
     */
    fun getCachedTrips(): Observable<List<SavedTripsEntity>> =
         appDatabaseHelper.getSavedTrips()

    fun authenticatePhone(body: AuthenticatePhoneBodyModel) =
        remoteDataSource.authenticatePhone(LocaleHelper.getLanguage()!!, body).subscribeOn(io()).observeOn(mainThread())

    /**
     * Same `!!` on auth as searchStations, so a null auth throws before the stream is returned.
     */
    fun getSearchResults(auth: String?, lat: Double, lng: Double, text: String) =
        remoteDataSource.getSearchResults(auth!!, LocaleHelper.getLanguage()!!, lat, lng, text).subscribeOn(io()).observeOn(mainThread())

    fun cancelTrip(userAuth: String, body: CancelTripBodyModel) =
        remoteDataSource.cancelTrip(userAuth, LocaleHelper.getLanguage()!!, body)

    /**
     * The trips list is passed by reference, so changing it after the call but before subscription
     * changes what is sent if ApiService reads it lazily.
     */
    fun searchTripsByDay(
        authorization: String,
        region: String,
        selectedDay: String,
        trips: MutableList<String>,
        page: Double,
        pageSize: Double,
        searchType: Double,
        toStationId: Double,
        vehicleType: Double,
        source: Double
    ) = remoteDataSource.searchTripsByDay(
        authorization, LocaleHelper.getLanguage()!!, region, selectedDay, trips, page, pageSize,
        searchType, toStationId, vehicleType, source)

    /**
     * Answers from whether SessionStore holds a next trip, via hasNextTrip. It checks nothing
     * about tokens.
     */
    fun isSessionValid(): Boolean =localDataHelper.hasNextTrip()

    /**
     * Null when no credentials are stored or after clearStoredSettings.
     */
    fun getStoredUserToken(): UserTokenResponse? = localDataHelper.getUserCredentials()

    /**
     * Mapping is delegated to the DAO. The result is not persisted until saveValidation is called.
     */
    fun mapAppKeyValidation(validateAppKeyData: ValidateAppKeyData): AppValidationEntity =
        appDatabaseHelper.toAppValidationEntity(validateAppKeyData)

    /**
     * Sends no language, only auth and deviceId. Scheduled onto IO and main thread.
     */
    fun getNotifications(userAuth: String, deviceId: String) =
        remoteDataSource.getUserNotifications(userAuth, deviceId).subscribeOn(io()).observeOn(mainThread())

    /**
     * Returns a read-only List, while saveCancellationReasons takes a MutableList, so callers
     * convert with toMutableList before saving.
     */
    fun mapCancellationReasons(cancellationReasonsList: List<CancellationReasonsItem>): List<CancellationReasonsEntity> =
        appDatabaseHelper.toCancellationReasonsEntities(cancellationReasonsList)

    /**
     * take and skip are forwarded unchanged for paging. nextTrip and lastTakenTrip default to
     * empty strings when the caller omits them.
     */
    fun getMyTrips(
        userAuth: String,
        take: Int,
        skip: Int,
        nextTrip: String = "",
        lastTakenTrip: String = ""
    ) =
        remoteDataSource.getUserTrips(userAuth, LocaleHelper.getLanguage()!!, take, skip, nextTrip, lastTakenTrip).subscribeOn(io()).observeOn(mainThread())

    /**
     * Mapping only. Pair with saveEvent to persist.
     */
    fun mapWebPageEvent(eventResponse: WebPage): EventEntity =
        appDatabaseHelper.toEventEntity(eventResponse)

    /**
     * Returns a List. saveRatings needs a MutableList.
     */
    fun mapRatings(ratings: List<RatingItem>): List<RatingsEntity> =
        appDatabaseHelper.toRatingsEntities(ratings)

    /**
     * The RequestBody is built by the caller. No language is sent and no scheduler is applied, as
     * with uploadDocument.
     */
    fun uploadFile(auth: String, request: RequestBody) =
        remoteDataSource.uploadFile(auth, request)

    /**
     * Pairs with saveDestinations, which needs a MutableList.
     */
    fun mapSavedDestinations(savedDestinations: List<SavedDestinationsItem>): List<SavedDestinationsEntity> =
        appDatabaseHelper.toSavedDestinationsEntities(savedDestinations)

    fun uploadDocument(auth: String, request: RequestBody) =
        remoteDataSource.uploadDocument(auth, request)

    /**
     * Maps a single trip. For lists use mapSavedTrips and saveTrips.
     */
    fun mapTrip(trip: MyTripsResponseCoreModel): SavedTripsEntity =
        appDatabaseHelper.toTripEntity(trip)

    fun getRouteStations(auth: String, routeId: String) =
        remoteDataSource.getRouteStations(auth, routeId)

    fun mapSavedTrips(savedTrips: List<SavedTripsItem>): List<SavedTripsEntity> =
        appDatabaseHelper.toSavedTripsEntities(savedTrips)

    fun getRouteTolls(auth: String, routeId: String) =
        remoteDataSource.getRouteTolls(auth, routeId)

    fun mapWhatsNew(whatsNewResponse: WhatsNews): WhatsNewEntity =
        appDatabaseHelper.toWhatsNewEntity(whatsNewResponse)

    /**
     * Runs without auth or language, like sendOtp, and is unscheduled.
     */
    fun guestLogin(request: GuestLoginRequestModel) =
        remoteDataSource.guestLogin(request)

    /**
     * clearCache and clearDatabase call separate DAO methods. Neither touches SessionStore values.
     */
    fun clearCache() = appDatabaseHelper.clearCache()

    fun sendOtp(request: SendOtpRequestModel) =
        remoteDataSource.sendOtp(request)

    fun clearDatabase() = appDatabaseHelper.clearDatabase()

    /**
     * Sends no language and is unscheduled.
     */
    fun hireBus(auth: String, request: HireBusModel) =
        remoteDataSource.hireBus(auth, request)

    fun saveValidation(validation: AppValidationEntity) {
        appDatabaseHelper.insertAppValidation(validation)
    }

    /**
     * Passes the same fixed string "32056" as makeBooking. Keep the two in step if it changes.
     */
    fun initBooking(userAuth: String, request: InitBookingRequest) =
        remoteDataSource.initBooking(
            userAuth, LocaleHelper.getLanguage()!!, "32056", request
        )

    fun saveCancellationReasons(reasons: MutableList<CancellationReasonsEntity>) {
        appDatabaseHelper.insertCancellationReasons(reasons)
    }

    /**
     * The only Single here. It carries IO and main-thread scheduling.
     */
    fun loadCompanies(auth: String): Single<CompanySearchResult> =
        remoteDataSource.loadCompanies(auth).subscribeOn(io()).observeOn(mainThread())

    fun saveDestinations(destinations: MutableList<SavedDestinationsEntity>) =
        appDatabaseHelper.insertDestinations(destinations)

    /**
     * Language and body only, with no auth header. It is unscheduled, like refreshToken.
     */
    fun loginWithToken(userTokenBody: UserTokenBody) =
        remoteDataSource.loginWithToken(LocaleHelper.getLanguage()!!, userTokenBody)

    fun saveEvent(event: EventEntity) {
        appDatabaseHelper.insertEvent(event)
    }

    /**
     * Unscheduled. The deviceId is passed as a String, unlike unregisterDevice, which wraps it in
     * a body.
     */
    fun logoutDevice(userAuth: String, deviceId: String) =
        remoteDataSource.logoutDevice(userAuth, LocaleHelper.getLanguage()!!, deviceId)

    fun saveRatings(ratings: MutableList<RatingsEntity>) {
        appDatabaseHelper.insertRatings(ratings)
    }

    /**
     * Must use the same fixed string as initBooking.
     */
    fun makeBooking(userAuth: String, request: MakeBookingRequest) =
        remoteDataSource.makeBooking(
            userAuth, LocaleHelper.getLanguage()!!, "32056", request
        )

    fun saveTrips(trips: MutableList<SavedTripsEntity>) {
        appDatabaseHelper.insertTrips(trips)
    }

    fun rateTrip(userAuth: String, body: RateTripBodyModel) =
        remoteDataSource.rateTrip(userAuth, LocaleHelper.getLanguage()!!, body).subscribeOn(io()).observeOn(mainThread())

    fun saveWhatsNew(whatsNew: WhatsNewEntity) {
        appDatabaseHelper.insertWhatsNew(whatsNew)
    }

    fun markNotificationsRead(userAuth: String, deviceId: String) =
        remoteDataSource.readNotifications(userAuth, deviceId).subscribeOn(io()).observeOn(mainThread())

    /**
     * Answers from hasSavedNextTrip, which is a different SessionStore check than isSessionValid
     * uses.
     */
    fun isOnboardingDone(): Boolean = localDataHelper.hasSavedNextTrip()

    fun refreshToken(body: RefreshTokenBodyModel) =
        remoteDataSource.refreshToken(LocaleHelper.getLanguage()!!, body)

    /**
     * Answers from whether a timestamp is stored, via hasTimeStamp, not from the user credentials.
     */
    fun isLoggedIn(): Boolean = localDataHelper.hasTimeStamp()

    fun registerUser(body: RegisterBodyModel) =
        remoteDataSource.registerUser(LocaleHelper.getLanguage()!!, body).subscribeOn(io()).observeOn(mainThread())

    /**
     * Clears only the referral promo. Flags, device id, next trip and timestamp stay stored.
     */
    fun clearPreferences() = localDataHelper.clearReferralPromo()

    /**
     * Clears only the guest token saved by saveToken.
     */
    fun clearSession() = localDataHelper.clearGuestToken()

    /**
     * Clears only the user credentials, after which getStoredUserToken returns whatever
     * SessionStore yields when it holds none.
     */
    fun clearStoredSettings() = localDataHelper.clearUserCredentials()

    /**
     * Sends no authorization. Scheduled onto IO and main thread, like sendForgetPassword.
     */
    fun resetPassword(body: ResetPasswordBodyModel) =
        remoteDataSource.resetPassword(
            LocaleHelper.getLanguage()!!, body
        ).subscribeOn(io()).observeOn(mainThread())

}
