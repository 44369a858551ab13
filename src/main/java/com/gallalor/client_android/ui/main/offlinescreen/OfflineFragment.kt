/*
 * Shows an offline screen that follows network connectivity through its view model: setupViews
 * hands a ReactiveNetwork connectivity stream to the view model, subscribes, and then observes
 * internetState. A SuccessResult restarts the app from the splash screen, and a NetworkErrorState
 * shows an offline toast. Tapping the divider opens trip details in offline mode with the view
 * model's stored trip.
 */
package com.gallalor.client_android.ui.main.offlinescreen

import android.app.Activity
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.ui.base.BaseBindingFragment
import com.gallalor.client_android.databinding.OfflineScreenBinding
import com.gallalor.client_android.ui.splashscreen.SplashActivity
import com.gallalor.client_android.ui.tripdetailsscreen.TripDetailsActivity
import com.gallalor.client_android.util.NetworkErrorState
import com.gallalor.client_android.util.SuccessResult
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.toast
import org.koin.android.ext.android.inject

class OfflineFragment :
    BaseBindingFragment<OfflineScreenBinding>(R.layout.fragment_home_offline) {

    private val viewModel: OfflineScreenViewModel by inject()

    override fun setupViews() {
        viewModel.initObservable(ReactiveNetwork.observeNetworkConnectivity(context))
        viewModel.subscribeInternetState()
        binding.dividerView.setOnClickListener { openTripDetails() }
        observeState()
    }

    private fun observeState() {
        viewModel.internetState().observe(this, Observer {
            if (it is SuccessResult) {
                // finishAffinity closes this activity and those below it in the task, so the
                // splash screen runs on a fresh stack; the context is cast to Activity for this.
                startActivity(context?.intentFor<SplashActivity>())
                (context as Activity).finishAffinity()
            } else if (it is NetworkErrorState) {
                // Any other state value gets no reaction.
                context?.toast(getString(R.string.you_re_offline))
            }
        })
    }

    override fun onViewReady() {
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.setLifecycleOwner(this)
    }

    /**
     * Open Offline Trip Details Screen
     */
    private fun openTripDetails() {
        // The extras ask TripDetailsActivity for an upcoming trip in offline mode; the trip is
        // whatever offlineTrip holds now, which may be null.
        startActivity(
            context
                ?.intentFor<TripDetailsActivity>()
                ?.putExtra("tripType", "upcoming")
                ?.putExtra("trip", viewModel.offlineTrip().value)
                ?.putExtra("isOffline", true)
        )
    }

    override fun onPause() {
        super.onPause()
        // Connectivity is checked again each time the fragment pauses.
        viewModel.checkInternetState()
    }

}
