/*
 * Holds the trip-rating state and sends it to the backend. fetchReasons loads rating reasons into
 * the adapter, which reports a chosen reason back through onRatingReasonSelected so its id is kept
 * in reasonId. rateTrip posts a RateTripBodyModel, with retries and a login refresh on failure,
 * and logs analytics for each response. ratingState shows progress as EmptyResult, then
 * SuccessResult or Failed. Both subscriptions are registered through addDisposable.
 */
package com.gallalor.client_android.ui.tripdetailsscreen.ratetrip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.datamodel.local.db.entity.RatingsEntity
import com.gallalor.client_android.model.CoreResponse
import com.gallalor.client_android.model.RateTripBodyModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.ui.base.ReasonAdapter
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.FacebookEvents
import com.gallalor.client_android.util.SuccessResult
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class RateTripViewModel(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository),
    ReasonAdapter.ReasonClickListener {
    var tripId: String = ""
    /**
     * Starts false, so the first change from the rating bar is accepted and stored.
     */
    val isTripRated = MutableLiveData(false)
    val ratingComment = MutableLiveData("")
    /**
     * Stays 0 until the rating bar stores a truncated star count.
     */
    val ratingNumber = MutableLiveData<Int>(0)
    /**
     * Has no initial value, so it holds null until a reason is selected.
     */
    val reasonId = MutableLiveData<Int>()

    /**
     * Passing this as the listener routes reason clicks to onRatingReasonSelected below.
     */
    val adapter: ReasonAdapter = ReasonAdapter(this)

    private val _ratingState = MutableLiveData<BaseResult>()
    /**
     * Observers get a read-only view, and only this class can post states.
     */
    val ratingState: LiveData<BaseResult>
        get() = _ratingState

    /**
     * Network work runs on the io scheduler, and the adapter is updated on the main thread.
     * Failures go to _ratingListState, not ratingState.
     */
    fun fetchReasons() {
        addDisposable {
            dataSourceRepository.getRatings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ adapter.setRatingReasons(it) }, { _ratingListState.value = Failed(it) })
        }
    }

    fun rateTrip(ratingBody: RateTripBodyModel) {
        addDisposable {
            // retryOnError sees errors first. Whatever still fails goes to refreshLogin and then
            // one more rateTrip call. That call reads accessToken() inside flatMap, so it uses
            // the token available after refreshLogin emits.
            dataSourceRepository.rateTrip(accessToken(), ratingBody)
                .subscribeOn(Schedulers.io())
                .retryWhen { errors -> retryOnError(errors, _ratingState) }
                .observeOn(Schedulers.io())
                .onErrorResumeNext(Function<Throwable, ObservableSource<out CoreResponse>> { error ->
                    refreshLogin(error)
                        .flatMap { dataSourceRepository.rateTrip(accessToken(), ratingBody) }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // doOnNext runs on the main thread for each response, before the subscriber
                    // posts SuccessResult. A null rateValue is logged as 0 here and in the
                    // Facebook event.
                    AnalyticsTracker2.trackRatedTrip(
                        mixpanelApi,
                        firebaseAnalytics,
                        appEventsLogger,
                        getUserToken()?.userModel,
                        ratingBody.rateValue ?: 0
                        , tripId
                    )
                    FacebookEvents.logRating(appEventsLogger, ratingBody.rateValue ?: 0)

                }.doOnSubscribe {
                    // Posts EmptyResult as soon as the chain is subscribed, before any response
                    // arrives.
                    _ratingState.value = EmptyResult
                }
                .subscribe({ _ratingState.value = SuccessResult(it) }, {
                    // The endpoint path and the body's string form are attached to the failure.
                    _ratingState.value = Failed(it, "api/customer/trips/rate $ratingBody")
                })
        }
    }

    override fun onRatingReasonSelected(reason: RatingsEntity) {
        super.onRatingReasonSelected(reason)
        // The id is stored after the base handling in the superclass runs.
        reasonId.value = reason.id
    }


    /**
     * This is declared below fetchReasons but still set up during construction, so it exists
     * before any fetch can run.
     */
    private val _ratingListState = MutableLiveData<BaseResult>()

}
