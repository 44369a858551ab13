/*
 * Shows the user's upcoming trips page by page on top of BaseTripsFragment. setUpData stores the
 * analytics clients on the shared view model and observes upcomingTrips, whose results either
 * append a page or stop the paginator once the adapter holds upcomingTotalCount rows. loadMore
 * asks the view model for further pages. Tapping a trip logs an analytics event and opens
 * TripDetailsActivity marked "upcoming"; its result can update the trip's rating or remove the
 * row.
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

class UpcomingTripsFragment : BaseTripsFragment() {

    override fun setUpData() {
        super.setUpData()
        viewModel.apply {
            mixpanelApi = AnalyticsTracker2.createMixpanelApi(context!!)
            firebaseAnalytics = AnalyticsTracker2.createFirebaseAnalytics(context!!)
            appEventsLogger = AnalyticsTracker2.createAppEventsLogger(context!!)
        }
        observeUpcomingTrips()
    }


    private fun observeUpcomingTrips() {
        viewModel.upcomingTrips().observe(this, Observer<BaseResult> {
            // A "totalCountIsZero" post-operation shows the empty state. With a total of 10 and 10
            // rows shown, the paginator is marked as having loaded everything and this response's
            // trips are not added.
            handleUiState(it, onSuccess = { response ->
                val tripsResponse = response as MyTripsModelResponse
                if (adapter().itemCount >= viewModel.upcomingTotalCount.value!!.toInt())
                    paginator?.setHasLoadedAllItems(true)
                else
                    adapter().addTrips(tripsResponse.data?.upcomingTrips!!)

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
        viewModel.loadUpcomingTrips(currentPage++, pageSize)
    }

    override fun openTripDetails(trip: MyTripsResponseCoreModel, position: Int) {
        AnalyticsTracker2.trackProfileUpcomingTripDetails(viewModel.mixpanelApi, viewModel.firebaseAnalytics, viewModel.appEventsLogger)

        // The tap position from TripsAdapter is captured here and reused when the result arrives,
        // to remove that row.
        viewModel.addDisposable {
                // The trip travels as an extra under "trip", and "tripType" tells the details
                // screen that it is an upcoming one.
                RxActivityResult.on(activity!!).startIntent(context?.intentFor<TripDetailsActivity>()
                        ?.putExtra("tripType", "upcoming")
                        ?.putExtra("trip", trip)).subscribe {

                    // RESULT_OK with a changed rating updates the trip in place, with 0 used when
                    // "newRate" is missing. Result code 100 removes the trip at its position when
                    // it was tapped.
                    when (it.resultCode()) {
                        RESULT_OK -> {
                            if (it.data().getBooleanExtra("isRateChanged", false)) {
                                trip.rating?.rating = it.data().getIntExtra("newRate", 0)
                            }
                        }
                        // trip was cancelled on the details screen
                        100 -> {
                            adapter().removeTrip(trip, position)
                        }
                    }
                }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
