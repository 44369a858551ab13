package com.gallalor.client_android.ui.profilescreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity
import com.gallalor.client_android.model.CompanyInfo
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.model.MyTripsModelResponse
import com.gallalor.client_android.model.UserModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.DynamicLinkHelper
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.OnPostOperation
import com.gallalor.client_android.util.SuccessResult
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The profile screen: header from the user's profile, the paged upcoming / past trips, the saved
 * trips of the local cache, the hiring-bus badge and log out.
 */
class ProfileScreen(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {

    // Header: nameData carries the gender that picks the default avatar, statusData and
    // subtitleData the first and last name, typeData the company name.
    val nameData = MutableLiveData<String>()
    val logoData = MutableLiveData<String>()
    val statusData = MutableLiveData<String>()
    val subtitleData = MutableLiveData<String>()
    val typeData = MutableLiveData<String>()
    val approvalData = MutableLiveData<String>()
    val companyInfo = MutableLiveData<CompanyInfo>()

    val backPressEvents = MutableLiveData<Int>()
    val logoutEvents = MutableLiveData<BaseResult>()
    val errorEvents = MutableLiveData<BaseResult>()
    val tripSearchEvents = MutableLiveData<Pair<LinesStation, LinesStation>>()
    val walletSheetEvents = MutableLiveData<Boolean>()

    /**
     * The referral link of the user's promo code; null while the user has no code.
     */
    var promoCodeTask: Task<ShortDynamicLink>? = null

    val upcomingTotalCount = MutableLiveData<Int>()
    val pastTotalCount = MutableLiveData<Int>()
    private val upcomingTripsState = MutableLiveData<BaseResult>()
    private val pastTripsState = MutableLiveData<BaseResult>()

    init {
        showUser(getUserToken()?.userModel)
    }

    fun upcomingTrips(): LiveData<BaseResult> = upcomingTripsState

    fun pastTrips(): LiveData<BaseResult> = pastTripsState

    private fun showUser(user: UserModel?) {
        nameData.value = user?.gender
        logoData.value = user?.photo
        statusData.value = user?.firstName
        subtitleData.value = user?.lastName
        companyInfo.value = user?.companyInfo
        typeData.value = user?.companyInfo?.name
        approvalData.value = user?.companyInfo?.status
        promoCodeTask = user?.promoCode?.code?.let {
            DynamicLinkHelper.createPromoLink("referral", it, user.promoCode?.percentage ?: "")
        }
    }

    /**
     * Reloads the header from the server's profile and rebuilds the wallet sheet.
     */
    fun refresh() {
        walletSheetEvents.value = true
        addDisposable {
            dataSourceRepository.getProfileInfo(accessToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen { retryOnError(it, errorEvents) }
                .subscribe({
                    dataSourceRepository.saveUserToken(it.userToken)
                    showUser(it.userToken.userModel)
                }, { errorEvents.value = Failed(it, "api/customer/profile") })
        }
    }

    fun loadUpcomingTrips(page: Int, pageSize: Int) =
        loadTrips(page, pageSize, upcomingTripsState) {
            upcomingTotalCount.value = it.data?.upcomingTripsTotalCount ?: 0
            upcomingTotalCount.value
        }

    fun loadPastTrips(page: Int, pageSize: Int) =
        loadTrips(page, pageSize, pastTripsState) {
            pastTotalCount.value = it.data?.pastTripsTotalCount ?: 0
            pastTotalCount.value
        }

    /**
     * One page of the user's trips, also cached as saved trips; the server splits them into
     * upcoming and past. The total is set before the page is reported, as the tabs compare against
     * it. A total of zero is reported as the "totalCountIsZero" operation, which shows the empty state.
     */
    private fun loadTrips(
        page: Int,
        pageSize: Int,
        state: MutableLiveData<BaseResult>,
        totalCount: (MyTripsModelResponse) -> Int?
    ) {
        addDisposable {
            dataSourceRepository.getMyTrips(accessToken(), pageSize, page * pageSize)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext { saveTrips(it) }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen { retryOnError(it, state) }
                .doOnSubscribe { state.value = EmptyResult }
                .subscribe({
                    val total = totalCount(it)
                    state.value = SuccessResult(it)
                    if (total == 0) state.value = OnPostOperation("totalCountIsZero")
                }, { state.value = Failed(it, "api/customer/trips") })
        }
    }

    /**
     * The user's trips go to the saved trips of the local cache, one row per trip.
     */
    private fun saveTrips(trips: MyTripsModelResponse) = dataSourceRepository.saveTrips(
        (trips.data?.upcomingTrips.orEmpty() + trips.data?.pastTrips.orEmpty()).map(dataSourceRepository::mapTrip).toMutableList())

    /**
     * The saved trips of the local cache, newest list on every change.
     */
    fun savedTrips() = dataSourceRepository.getCachedTrips()

    fun formatPickupTime(pickupTime: String?): String? =
        pickupTime?.let {
            try {
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)
                SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(date!!)
            } catch (e: java.text.ParseException) {
                it
            }
        }

    /**
     * A saved trip is searched again from its stations.
     */
    fun openTrip(savedTrip: SavedTripsEntity) = with(savedTrip) {
        tripSearchEvents.value = Pair(
            LinesStation(lat = originStationLat.toDoubleOrNull(), lng = originStationLng.toDoubleOrNull())
                .copy(id = originStationId.toString(), name = originStationName, areaName = originStationAreaName),
            LinesStation(lat = destinationStationLat.toDoubleOrNull(), lng = destinationStationLng.toDoubleOrNull())
                .copy(id = destinationStationId.toString(), name = destinationStationName, areaName = destinationStationAreaName)
        )
    }

    fun onBackClicked() {
        backPressEvents.value = 2
    }

    fun isHiringBusNew(): Boolean = dataSourceRepository.isStoredFlagT()

    fun setHiringBusNew(isNew: Boolean) = dataSourceRepository.setStoredFlagE(isNew)

    fun setLogoutDialog(showDialog: () -> Unit) = showDialog()

    override fun logout() {
        addDisposable {
            dataSourceRepository.logoutDevice(accessToken(), dataSourceRepository.getStoredCount().toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { logoutEvents.value = EmptyResult }
                .subscribe({
                    super.logout()
                    logoutEvents.value = SuccessResult(it)
                }, { logoutEvents.value = Failed(it, "api/customer/logout") })
        }
    }
}
