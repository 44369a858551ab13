package com.gallalor.client_android.data.remote

import com.gallalor.client_android.model.AuthenticatePhoneBodyModel
import com.gallalor.client_android.model.AuthenticatePhoneResponseModel
import com.gallalor.client_android.model.AutocompleteResponse
import com.gallalor.client_android.model.CancelTripBodyModel
import com.gallalor.client_android.model.CityResponse
import com.gallalor.client_android.model.CompanyRequest
import com.gallalor.client_android.model.CompanySearchResult
import com.gallalor.client_android.model.CoreResponse
import com.gallalor.client_android.model.UpdateDeviceResponseModel
import com.gallalor.client_android.model.DeviceIdBody
import com.gallalor.client_android.model.EncodedPath
import com.gallalor.client_android.model.ErrorBody
import com.gallalor.client_android.model.ForgetPasswordBodyModel
import com.gallalor.client_android.model.GetCreditCardsResponseCoreModel
import com.gallalor.client_android.model.GetRouteStationsModel
import com.gallalor.client_android.model.GetRouteTollsModel
import com.gallalor.client_android.model.GuestLoginRequestModel
import com.gallalor.client_android.model.HireBusModel
import com.gallalor.client_android.model.InitBookingRequest
import com.gallalor.client_android.model.InitBookingResponse
import com.gallalor.client_android.model.LinesResponse
import com.gallalor.client_android.model.LoginResponse
import com.gallalor.client_android.model.MakeBookingRequest
import com.gallalor.client_android.model.MyTripsModelResponse
import com.gallalor.client_android.model.NotificationsResponse
import com.gallalor.client_android.model.PaymentDataResponse
import com.gallalor.client_android.model.PlansResponse
import com.gallalor.client_android.model.RateTripBodyModel
import com.gallalor.client_android.model.RefreshTokenBodyModel
import com.gallalor.client_android.model.RegisterBodyModel
import com.gallalor.client_android.model.RegisterResponseModel
import com.gallalor.client_android.model.ResetPasswordBodyModel
import com.gallalor.client_android.model.SaveDestinationRequest
import com.gallalor.client_android.model.SaveDestinationResponse
import com.gallalor.client_android.model.SearchResponse
import com.gallalor.client_android.model.SearchResponseDataOne
import com.gallalor.client_android.model.SelectExistingCompanyModel
import com.gallalor.client_android.model.SendOtpRequestModel
import com.gallalor.client_android.model.StationResponse
import com.gallalor.client_android.model.StoryDetail
import com.gallalor.client_android.model.SuggestNewTripBodyModel
import com.gallalor.client_android.model.UpdateDeviceBodyModel
import com.gallalor.client_android.model.UserPaymentOptions
import com.gallalor.client_android.model.UserTokenBody
import com.gallalor.client_android.model.ValidationResponse
import com.gallalor.client_android.model.VerifyPhoneBodyModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The REST backend. Every call is made from AppRepository; "Authorization" carries the user or
 * guest token and "Accept-Language" the app language.
 */
interface ApiService {

    @PUT("api/customer/profile")
    fun editProfile(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Body body: Map<String, String>
    ): Observable<LoginResponse>

    @GET("api/customer/profile")
    fun getProfileInfo(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String
    ): Observable<LoginResponse>

    @POST("api/customer/saved-destinations")
    fun saveDestination(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Body request: SaveDestinationRequest
    ): Observable<SaveDestinationResponse>

    @GET("api/customer/cities")
    fun getCities(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String
    ): Observable<CityResponse>

    @GET("api/customer/lines")
    fun getLines(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Query("cityId") cityId: String,
        @Query("type") type: Int
    ): Observable<LinesResponse>

    @GET("api/customer/stations/nearby")
    fun getNearbyStations(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): Observable<SearchResponseDataOne>

    @GET("api/customer/trips/plan")
    fun searchTripsByPlan(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Query("fromStationId") fromStationId: String,
        @Query("toStationId") toStationId: String,
        @Query("planId") planId: String
    ): Observable<SearchResponse>

    @GET("api/customer/plans")
    fun getPlans(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Query("type") type: String,
        @Query("dayId") dayId: Int
    ): Observable<PlansResponse>

    @GET("api/customer/autocomplete")
    fun fetchStations(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("text") text: String
    ): Flowable<StationResponse>

    @GET("api/customer/places/autocomplete")
    fun getSearchResults(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("text") text: String
    ): Observable<AutocompleteResponse>

    @GET("api/customer/stories")
    fun getStories(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Query("deviceId") deviceId: String
    ): Observable<ArrayList<StoryDetail>>

    @POST("api/customer/forget_password")
    fun forgetPassword(
        @Header("Accept-Language") language: String,
        @Body body: ForgetPasswordBodyModel
    ): Observable<CoreResponse>

    @POST("api/customer/reset_password")
    fun resetPassword(
        @Header("Accept-Language") language: String,
        @Body body: ResetPasswordBodyModel
    ): Observable<CoreResponse>

    @HTTP(method = "DELETE", path = "api/customer/saved-trips/{tripId}")
    fun deleteTrip(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Path("tripId") tripId: String
    ): Observable<CoreResponse>

    @GET("api/customer/credit-cards")
    fun getCreditCards(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String
    ): Observable<List<GetCreditCardsResponseCoreModel>>

    @GET("api/customer/payment")
    fun getPaymentDetails(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String
    ): Observable<UserPaymentOptions>

    @GET("api/customer/payment-methods")
    fun getPaymentMethods(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String
    ): Observable<PaymentDataResponse>

    @GET("api/customer/companies")
    fun loadCompanies(@Header("Authorization") auth: String): Single<CompanySearchResult>

    @POST("api/customer/companies")
    fun addCompany(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Body request: CompanyRequest
    ): Completable

    @POST("api/customer/companies/select")
    fun selectExistingCompany(
        @Header("Authorization") auth: String,
        @Body request: SelectExistingCompanyModel
    ): Completable

    @GET("api/customer/trips/days")
    fun getDays(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Query("region") region: String,
        @Query("dayId") dayId: Double,
        @Query("fromId") fromId: Double,
        @Query("toId") toId: Double,
        @Query("page") page: Double,
        @Query("pageSize") pageSize: Double,
        @Query("searchType") searchType: Double
    ): Observable<SearchResponse>

    @GET("api/customer/trips/search")
    fun searchTripsByDay(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Query("region") region: String,
        @Query("selectedDay") selectedDay: String,
        @Query("trips") trips: MutableList<String>,
        @Query("page") page: Double,
        @Query("pageSize") pageSize: Double,
        @Query("searchType") searchType: Double,
        @Query("toStationId") toStationId: Double,
        @Query("vehicleType") vehicleType: Double,
        @Query("source") source: Double
    ): Observable<SearchResponse>

    @POST("api/customer/logs")
    fun sendErrorLog(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Body body: ErrorBody
    ): Observable<CoreResponse>

    @HTTP(method = "DELETE", path = "api/customer/devices/{registrationId}", hasBody = true)
    fun unregisterDevice(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Path("registrationId") registrationId: Int,
        @Body body: DeviceIdBody
    ): Observable<CoreResponse>

    @PUT("api/customer/devices")
    fun updateDevice(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Body body: UpdateDeviceBodyModel
    ): Observable<UpdateDeviceResponseModel>

    @POST("api/customer/logout")
    fun logoutDevice(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Query("deviceId") deviceId: String
    ): Observable<CoreResponse>

    @POST("api/customer/trips/suggest")
    fun suggestNewTrip(
        @Header("Authorization") auth: String,
        @Query("deviceId") deviceId: String,
        @Header("Accept-Language") language: String,
        @Body body: SuggestNewTripBodyModel
    ): Observable<CoreResponse>

    @GET("api/customer/validate_app_key")
    fun validateAppKey(@Header("Accept-Language") language: String): Observable<ValidationResponse>

    @POST("api/customer/AuthenticatePhone")
    fun authenticatePhone(
        @Header("Accept-Language") language: String,
        @Body body: AuthenticatePhoneBodyModel
    ): Observable<AuthenticatePhoneResponseModel>

    @POST("api/customer/verify_phone")
    fun verifyPhone(
        @Header("Accept-Language") language: String,
        @Body body: VerifyPhoneBodyModel
    ): Observable<CoreResponse>

    @POST("api/customer/register")
    fun registerUser(
        @Header("Accept-Language") language: String,
        @Body body: RegisterBodyModel
    ): Observable<RegisterResponseModel>

    @POST("api/customer/token")
    fun loginWithToken(
        @Header("Accept-Language") language: String,
        @Body body: UserTokenBody
    ): Observable<LoginResponse>

    @POST("api/customer/refresh_token")
    fun refreshToken(
        @Header("Accept-Language") language: String,
        @Body body: RefreshTokenBodyModel
    ): Observable<LoginResponse>

    @POST("api/customer/guest/login")
    fun guestLogin(@Body request: GuestLoginRequestModel): Observable<LoginResponse>

    @POST("api/customer/send_otp")
    fun sendOtp(@Body request: SendOtpRequestModel): Observable<CoreResponse>

    @GET("api/customer/trips")
    fun getUserTrips(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Query("take") take: Int,
        @Query("skip") skip: Int,
        @Query("nextTrip") nextTrip: String,
        @Query("lastTakenTrip") lastTakenTrip: String
    ): Observable<MyTripsModelResponse>

    @POST("api/customer/trips/cancel")
    fun cancelTrip(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Body body: CancelTripBodyModel
    ): Observable<CoreResponse>

    @POST("api/customer/trips/rate")
    fun rateTrip(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Body body: RateTripBodyModel
    ): Observable<CoreResponse>

    @GET("api/customer/notifications")
    fun getUserNotifications(
        @Header("Authorization") auth: String,
        @Query("deviceId") deviceId: String
    ): Observable<NotificationsResponse>

    @PUT("api/customer/notifications/read")
    fun readNotifications(
        @Header("Authorization") auth: String,
        @Query("deviceId") deviceId: String
    ): Observable<CoreResponse>

    @POST("api/customer/booking/initiate")
    fun initBooking(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Header("AppVersion") appVersion: String,
        @Body request: InitBookingRequest
    ): Observable<InitBookingResponse>

    @POST("api/customer/booking/make")
    fun makeBooking(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") language: String,
        @Header("AppVersion") appVersion: String,
        @Body request: MakeBookingRequest
    ): Observable<CoreResponse>

    @POST("api/customer/bus/hire")
    fun hireBus(@Header("Authorization") auth: String, @Body request: HireBusModel): Completable

    @GET("api/customer/routes/directions")
    fun getRouteDirections(@Header("Authorization") auth: String): Observable<EncodedPath>

    @GET("api/customer/guest/routes/{routeId}/stations")
    fun getRouteStations(
        @Header("Authorization") auth: String,
        @Path("routeId") routeId: String
    ): Single<GetRouteStationsModel>

    @GET("api/customer/guest/routes/{routeId}/tolls")
    fun getRouteTolls(
        @Header("Authorization") auth: String,
        @Path("routeId") routeId: String
    ): Single<GetRouteTollsModel>

    /** Multipart form (name, coordinates, guest_route_id, optional voice file). */
    @POST("api/customer/guest/stations")
    fun uploadFile(@Header("Authorization") auth: String, @Body request: RequestBody): Completable

    /** Multipart form (amount, coordinates, guest_route_id, optional voice file). */
    @POST("api/customer/guest/tolls")
    fun uploadDocument(@Header("Authorization") auth: String, @Body request: RequestBody): Completable
}
