/*
 * Holds one trip as LiveData text for the details layout and its receipt, fills all of it in
 * setTrip, and runs the cancel request. A cancel needs three steps in order:
 * loadCancellationReasons fills reasonAdapter, the adapter's callback stores the chosen reason id,
 * and cancelTrip sends it. cancelTrip posts EmptyResult and then SuccessResult or Failed to
 * cancelState. Clicks from the layout become RECEIPT or CLOSE in detailsEvents, and the activity
 * acts on those.
 */
package com.gallalor.client_android.ui.tripdetailsscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.datamodel.local.db.entity.CancellationReasonsEntity
import com.gallalor.client_android.model.CancelTripBodyModel
import com.gallalor.client_android.model.MyTripsResponseCoreModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.ui.base.ReasonAdapter
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * One trip of the user, as the trip details screen and its receipt show it. An upcoming trip can be
 * cancelled with one of the cached cancellation reasons.
 */
class TripDetailsViewModel(private val dataSourceRepository: AppRepository) :
    BaseViewModel(dataSourceRepository), ReasonAdapter.ReasonClickListener {

    /**
     * Set by setTrip. cancelTrip reads the ticket and trip ids from it and sends nulls if setTrip
     * was never called.
     */
    var trip: MyTripsResponseCoreModel? = null

    val loading = MutableLiveData(false)
    val titleText = MutableLiveData("")
    val originText = MutableLiveData("")
    val destinationText = MutableLiveData("")
    val routeText = MutableLiveData("")
    val timeText = MutableLiveData("")
    val statusText = MutableLiveData("")
    val priceText = MutableLiveData("")
    val paidWithText = MutableLiveData("")
    val paymentText = MutableLiveData("")
    val seatsText = MutableLiveData("")
    val ratingText = MutableLiveData("")
    val lastUpdated = MutableLiveData("")
    val fareAmount = MutableLiveData<Double>()

    // canCancel: an upcoming trip; isPast: the trip is shown from the offline cache; seatCount: the
    // trip's rating, 0 while it is not rated.
    val canCancel = MutableLiveData(false)
    val isPast = MutableLiveData(false)
    val seatCount = MutableLiveData(0)

    // The receipt
    val total = MutableLiveData("")
    val subTotal = MutableLiveData("")
    val taxes = MutableLiveData("")
    val coupon = MutableLiveData("")

    /**
     * RECEIPT when the details are asked for, CLOSE when the offline screen is left.
     */
    val detailsEvents = MutableLiveData<Int>()

    /**
     * The view model is the adapter's listener, so a tapped reason reaches
     * onCancellationReasonSelected.
     */
    val reasonAdapter = ReasonAdapter(this)
    /**
     * Stays null until a reason is picked; cancelTrip sends whatever it holds at that moment, null
     * included.
     */
    private val reasonId = MutableLiveData<Int>()

    private val _cancelState = MutableLiveData<BaseResult>()
    val cancelState: LiveData<BaseResult>
        get() = _cancelState

    /**
     * Each value falls back to an empty string or 0 when the trip lacks it. For example, a trip
     * with no area names gets the route " - ", and one with no price gets a single space.
     */
    fun setTrip(trip: MyTripsResponseCoreModel, isUpcoming: Boolean, isOffline: Boolean) {
        this.trip = trip
        canCancel.value = isUpcoming
        isPast.value = isOffline
        originText.value = trip.originStation?.name ?: ""
        destinationText.value = trip.destinationStation?.name ?: ""
        routeText.value = "${trip.originStation?.area?.name ?: ""} - ${trip.destinationStation?.area?.name ?: ""}"
        timeText.value = "${trip.pickupTime ?: ""} - ${trip.dropOffTime ?: ""}"
        statusText.value = trip.status?.name ?: ""
        priceText.value = "${trip.price?.amount ?: ""} ${trip.price?.currency ?: ""}"
        paidWithText.value = trip.paymentMethod ?: ""
        paymentText.value = trip.driverDetails?.photo ?: ""
        fareAmount.value = trip.driverDetails?.rating
        // A missing seat count shows as "0".
        seatsText.value = (trip.economySeats ?: 0).toString()
        seatCount.value = trip.rating?.rating ?: 0
        ratingText.value = (trip.rating?.rating ?: 0).toString()
        lastUpdated.value = if (isOffline) dataSourceRepository.getStoredDeviceId() else ""
        total.value = trip.userReceipt?.total ?: ""
        subTotal.value = trip.userReceipt?.subTotal ?: ""
        taxes.value = trip.userReceipt?.taxes ?: ""
        coupon.value = trip.userReceipt?.coupon ?: ""
    }

    /**
     * Returns 0 for null or non-numeric text; for example, "3" gives 3 and "3a" gives 0.
     */
    fun countSeats(seats: String?): Int = seats?.toIntOrNull() ?: 0

    fun onConfirmClick() {
        detailsEvents.value = RECEIPT
    }

    fun onActionClick() {
        detailsEvents.value = CLOSE
    }

    /**
     * Reads the cached reasons on the io scheduler and gives them to the adapter on the main
     * thread. A failure is only logged, which leaves the list empty.
     */
    fun loadCancellationReasons() {
        addDisposable {
            dataSourceRepository.getCancellationReasons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reasonAdapter.addCancellationReasons(it) }, { Timber.e(it) })
        }
    }

    override fun onCancellationReasonSelected(reason: CancellationReasonsEntity) {
        reasonId.value = reason.id
    }

    fun cancelTrip() {
        // The body is built when the call is made, so it carries the reason chosen at that moment.
        val body = CancelTripBodyModel(trip?.ticketID, reasonId.value)
        addDisposable {
            // doOnSubscribe posts EmptyResult before the request runs, and retryWhen hands errors
            // to the base model's retryOnError together with cancelState. Tracking runs only for
            // an item the server returned, before SuccessResult is posted. The Failed text names
            // the endpoint and the body.
            dataSourceRepository.cancelTrip(accessToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen { retryOnError(it, _cancelState) }
                .doOnSubscribe { _cancelState.value = EmptyResult }
                .doOnNext {
                    // Tracks with the clients the activity set and the stored user's model; a trip
                    // without an id is tracked with an empty id.
                    AnalyticsTracker2.trackCancelledTrip(
                        mixpanelApi, firebaseAnalytics, appEventsLogger,
                        getUserToken()?.userModel, trip?.tripID ?: ""
                    )
                }
                .subscribe({ _cancelState.value = SuccessResult(it) },
                    { _cancelState.value = Failed(it, "api/customer/trips/cancel $body") })
        }
    }

    /**
     * The values posted to detailsEvents.
     */
    companion object {
        const val RECEIPT = 1
        const val CLOSE = 2
    }
}
