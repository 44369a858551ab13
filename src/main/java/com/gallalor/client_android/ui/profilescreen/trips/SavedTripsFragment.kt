/*
 * Shows the trips kept in the local cache as a list bound to the profile activity's shared
 * ProfileScreen. When the view is ready it creates a SavedTripsAdapter, logs the tab view, and
 * subscribes to savedTrips() on the IO scheduler, delivering each emitted list to the adapter on
 * the main thread. The subscription lives in savedTripsDisposable, so each new onViewReady
 * replaces it and releaseViews ends it.
 */
package com.gallalor.client_android.ui.profilescreen.trips

import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.RecyclerViewBinding
import com.gallalor.client_android.ui.base.BaseBindingFragment
import com.gallalor.client_android.ui.profilescreen.ProfileActivity
import com.gallalor.client_android.util.AnalyticsTracker2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The trips saved in the local cache; a tap searches the trip again (ProfileScreen.openTrip).
 */
class SavedTripsFragment : BaseBindingFragment<RecyclerViewBinding>(R.layout.fragment_up_coming_trips) {

    private var savedTripsDisposable: Disposable? = null

    override fun setupViews() {}

    override fun onViewReady() {
        val viewModel = (activity as ProfileActivity).viewModel
        val adapter = SavedTripsAdapter(viewModel)
        binding.root.findViewById<RecyclerView>(R.id.upComingTripsRecyclerView).adapter = adapter
        viewModel.apply {
            AnalyticsTracker2.trackProfileSavedTripsTab(mixpanelApi, firebaseAnalytics, appEventsLogger)
            // Any earlier subscription is disposed first, so a repeated onViewReady never leaves
            // two streams feeding adapters.
            savedTripsDisposable?.dispose()
            // ArrayList(it) hands the adapter its own copy of each emitted list.
            savedTripsDisposable = savedTrips()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ adapter.setSavedTrips(ArrayList(it)) }, { Timber.e(it) })
        }
    }

    /**
     * Disposing here stops further lists reaching an adapter whose view is gone; nulling lets the
     * next onViewReady start cleanly.
     */
    override fun releaseViews() {
        savedTripsDisposable?.dispose()
        savedTripsDisposable = null
    }
}
