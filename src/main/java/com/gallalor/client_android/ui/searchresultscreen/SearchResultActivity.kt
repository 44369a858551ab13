/*
 * Shows the search results for the parameters carried by the launching intent. initViews stores
 * those parameters and the analytics clients in the view model, logs the page view, and starts
 * loading results and trips. It then attaches observers that turn the view model's LiveData into
 * navigation. Picking a trip opens the booking screen with the trip and the search flags. A
 * suggest-new-line event opens the suggestion screen with the pickup and drop-off coordinates and
 * closes this one. The last known GPS location is pushed into the view model whenever it is
 * available.
 */
package com.gallalor.client_android.ui.searchresultscreen

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.SearchResultsBinding
import com.gallalor.client_android.model.SearchResponse
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.book.BookingTripActivity
import com.gallalor.client_android.ui.suggestnewlinescreen.SuggestNewLineActivity
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.FacebookEvents
import com.github.florent37.rxgps.RxGps
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber

class SearchResultActivity :
    BaseActivity<SearchResultsBinding>(R.layout.activity_search_result) {

    private val viewModel: SearchResultViewModel by inject()

    override fun onBackPressed() {
        // When the screen was opened from a story, back reports RESULT_OK to the caller and
        // finishes, instead of using the default back handling.
        if (viewModel.searchParams.value?.isFromStory!!) {
            setResult(Activity.RESULT_OK)
            finish()
        } else
            super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    override fun initViewModel() {
        // The layout's handler calls go to the view model. Setting lifecycleOwner lets the binding
        // expressions observe LiveData.
        mBinding.handler = viewModel
        mBinding.lifecycleOwner = this
    }

    override fun initViews() {
        // Tapping the duration text behaves exactly like back, including the story case.
        mBinding.durationText.setOnClickListener { onBackPressed() }
        observeUserLocation()

        // The trip-selection and suggest-new-line observers read these params when they build
        // their intents.
        viewModel.searchParams.value =
            SearchResultParams.fromIntent(intent)
        viewModel.mixpanelApi = AnalyticsTracker2.createMixpanelApi(this)
        viewModel.firebaseAnalytics = AnalyticsTracker2.createFirebaseAnalytics(this)
        viewModel.appEventsLogger = AnalyticsTracker2.createAppEventsLogger(this)
        AnalyticsTracker2.trackSearchResultsPage(
            viewModel.mixpanelApi,
            viewModel.firebaseAnalytics,
            viewModel.appEventsLogger,
            viewModel.getUserToken()?.userModel
        )
        FacebookEvents.logContentView(viewModel.appEventsLogger, "Search_Results_Page")
        // The loads start before the observers are attached. This is fine because LiveData hands
        // its latest value to an observer once that observer becomes active.
        viewModel.loadSearchResults()
        viewModel.loadTrips()
        observeTripSelection()
        observeSearchResults()
        observeSuggestNewLine()
    }

    private fun observeUserLocation() =
        viewModel.addDisposable {
            // Only the last known location is requested. Errors are logged with Timber and leave
            // userLocation unchanged.
            RxGps(this).lastLocation()
                .toSingle()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewModel.userLocation.value = it }, { Timber.e(it) })
        }

    private fun observeTripSelection() {
        viewModel.tripSelection.observe(this, Observer {
            // it.first is the trip time and it.second is the booked trip. The flag extras are null
            // when searchParams has no value.
            startActivity(
                Intent(this, BookingTripActivity::class.java)
                    .putExtra("trip_time", it.first)
                    .putExtra("booked_trip", it.second)
                    .putExtra("isReturnTrip", viewModel.searchParams.value?.isReturnTrip)
                    .putExtra("isFromLine", viewModel.searchParams.value?.isFromLine)
                    .putExtra("IsFromPlanKey", viewModel.searchParams.value?.isFromPlan)
                    .putExtra("PlanIdKey", viewModel.searchParams.value?.planId)
            )
        })
    }

    private fun observeSuggestNewLine() {
        viewModel.suggestNewLine.observe(this, Observer { suggested ->
            if (suggested) {
                val pick = viewModel.searchParams.value?.pickupStation
                val drop = viewModel.searchParams.value?.dropOffStation
                startActivity(
                    Intent(this, SuggestNewLineActivity::class.java)
                        .putExtra("lat_lng_o", "${pick?.lat},${pick?.lng}")
                        .putExtra("lat_lng_d", "${drop?.lat},${drop?.lng}")
                )
                // Finishing removes the results screen, so back from the suggestion screen does
                // not return here.
                finish()
            }
        })
    }

    private fun observeSearchResults() {
        viewModel.searchResults.observe(this, Observer {
            // The success payload is cast to SearchResponse before it is handed to
            // onSearchResponse.
            setLiveDataStates(it, { result: Any -> viewModel.onSearchResponse(result as SearchResponse) })
        })
    }
}
