/*
 * Shows the user's past trips page by page on top of BaseTripsFragment. setUpData builds the
 * analytics clients on the shared view model, logs the history tab and then observes pastTrips.
 * Each result either appends a page to the adapter or, once the adapter holds the reported total,
 * tells the paginator to stop. loadMore requests further pages, and tapping a trip opens
 * TripDetailsActivity, which may hand back a new rating for it.
 */
package com.gallalor.client_android.ui.profilescreen.trips

import android.app.Activity.RESULT_OK
import androidx.lifecycle.Observer
import com.gallalor.client_android.model.MyTripsModelResponse
import com.gallalor.client_android.model.MyTripsResponseCoreModel
import com.gallalor.client_android.ui.tripdetailsscreen.TripDetailsActivity
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.BaseResult
import org.jetbrains.anko.intentFor
import rx_activity_result2.RxActivityResult

class PastTripsFragment : BaseTripsFragment() {

    override fun setUpData() {
        super.setUpData()
        viewModel.apply {
            // The analytics clients are stored on the view model so that openTripDetails can reuse
            // them later.
            mixpanelApi = AnalyticsTracker2.createMixpanelApi(context!!)
            firebaseAnalytics = AnalyticsTracker2.createFirebaseAnalytics(context!!)
            appEventsLogger = AnalyticsTracker2.createAppEventsLogger(context!!)
            AnalyticsTracker2.trackProfileHistoryTripsTab(mixpanelApi, firebaseAnalytics, appEventsLogger)
        }
        observePastTrips()
    }

    private fun observePastTrips() {
        viewModel.pastTrips().observe(this, Observer<BaseResult> {
            // With a total of 25 and 20 rows shown, the page is appended; with 25 rows shown, the
            // paginator is marked done and this response's trips are not added.
            handleUiState(it, onSuccess = { response ->
                val tripsResponse = response as MyTripsModelResponse
                if (adapter().itemCount >= viewModel.pastTotalCount.value!!.toInt())
                    paginator?.setHasLoadedAllItems(true)
                else
                    adapter().addTrips(tripsResponse.data?.pastTrips!!)
            } // handle success message
                    , onPostOperation = {
                when (it) {
                    "totalCountIsZero" -> {
                        showEmptyState()
                    }
                }
            })
        })
    }

    override fun loadMore() {
        // the page requested is the one before the increment
        viewModel.loadPastTrips(currentPage++, pageSize)
    }

    override fun openTripDetails(trip: MyTripsResponseCoreModel, position: Int) {
        AnalyticsTracker2.trackProfileHistoryTripDetails(viewModel.mixpanelApi, viewModel.firebaseAnalytics, viewModel.appEventsLogger)
        viewModel.addDisposable {
                RxActivityResult.on(activity!!).startIntent(context?.intentFor<TripDetailsActivity>()
                        ?.putExtra("tripType", "previous")
                        ?.putExtra("trip", trip)).subscribe {
                    // Only RESULT_OK with isRateChanged set rewrites the rating on the trip object
                    // in place, and a missing newRate falls back to 0.
                    if (it.resultCode() == RESULT_OK) {
                        if (it.data().getBooleanExtra("isRateChanged", false)) {
                            trip.rating?.rating = it.data().getIntExtra("newRate", 0)
                        }
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
