/*
 * Shows one trip through TripDetailsViewModel, which is bound to the layout, and carries out what
 * that view model reports. An upcoming trip can be cancelled through a reason dialog, and a
 * previous trip can be searched again. The screen also opens the rating sheet and the receipt
 * dialog. initViews gives the view model the trip and the analytics clients before any observer is
 * set, and only upcoming trips load cancellation reasons. Each outcome goes back to the caller
 * through setResult before finish.
 */
package com.gallalor.client_android.ui.tripdetailsscreen

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.TripDetailsBinding
import com.gallalor.client_android.databinding.TripDetailsBinding6
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.model.MyTripsResponseCoreModel
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.searchresultscreen.SearchResultParams
import com.gallalor.client_android.ui.tripdetailsscreen.ratetrip.RateTripHost
import com.gallalor.client_android.util.AnalyticsTracker2
import org.koin.android.ext.android.inject

/**
 * Details of one of the user's trips (extras "tripType" upcoming / previous, "trip", "isOffline").
 * Cancelling returns result code 100; a new rating returns RESULT_OK with "isRateChanged" and
 * "newRate".
 */
class TripDetailsActivity : BaseActivity<TripDetailsBinding>(R.layout.activity_trip_details) {

    private val viewModel: TripDetailsViewModel by inject()

    override fun initViewModel() {
        mBinding.setScreen(viewModel)
        mBinding.lifecycleOwner = this
    }

    override fun initViews() {
        // The trip extra is required, and a missing one throws here through !!.
        val trip = intent.getParcelableExtra<MyTripsResponseCoreModel>("trip")!!
        // Any other tripType, including a missing one, is handled as a previous trip.
        val isUpcoming = intent.getStringExtra("tripType") == "upcoming"
        viewModel.apply {
            // The analytics clients are set before any cancel can start, because cancelTrip's
            // tracking reads them from the view model.
            mixpanelApi = AnalyticsTracker2.createMixpanelApi(this@TripDetailsActivity)
            firebaseAnalytics = AnalyticsTracker2.createFirebaseAnalytics(this@TripDetailsActivity)
            appEventsLogger = AnalyticsTracker2.createAppEventsLogger(this@TripDetailsActivity)
            setTrip(trip, isUpcoming, intent.getBooleanExtra("isOffline", false))
            titleText.value = getString(if (isUpcoming) R.string.upcoming_trips_card else R.string.previous_trips)
            // Reasons load only for upcoming trips, which are the only ones offered cancellation.
            if (isUpcoming) loadCancellationReasons()
        }
        mBinding.backButton.setOnClickListener { onBackPressed() }
        // The same button cancels an upcoming trip and searches again for a previous one.
        mBinding.tripActionButton.setOnClickListener {
            if (isUpcoming) showCancelDialog() else searchAgain(trip)
        }
        mBinding.rateButton.setOnClickListener {
            // The sheet goes into R.id.ratingSheet with replace, so a second tap swaps in a fresh
            // sheet instead of stacking one. A trip without an id passes an empty string.
            supportFragmentManager.beginTransaction()
                .replace(R.id.ratingSheet, RateTripHost.newInstance(trip.tripID ?: ""))
                .commit()
        }
        // CLOSE finishes the screen and RECEIPT opens the receipt dialog; any other value is
        // ignored.
        viewModel.detailsEvents.observe(this, Observer {
            when (it) {
                TripDetailsViewModel.RECEIPT -> showReceipt()
                TripDetailsViewModel.CLOSE -> finish()
            }
        })
        viewModel.cancelState.observe(this, Observer {
            // Only a successful cancel ends the screen, returning result code 100. Loading and
            // failure are left to setLiveDataStates.
            setLiveDataStates(it, onSuccess = {
                setResult(100)
                finish()
            })
        })
    }

    private fun showCancelDialog() {
        Dialog(this, R.style.DialogTheme).apply {
            setContentView(R.layout.layout_cancel_trip)
            // The dialog uses the view model's own adapter, so the reason tapped here is the one
            // cancelTrip sends.
            findViewById<RecyclerView>(R.id.RV_reasons).adapter = viewModel.reasonAdapter
            findViewById<View>(R.id.IB_close).setOnClickListener { dismiss() }
            findViewById<View>(R.id.BT_confirmCancel).setOnClickListener {
                // The dialog is dismissed before cancelTrip, so it is gone by the time cancelState
                // starts reporting.
                dismiss()
                viewModel.cancelTrip()
            }
            show()
        }
    }

    private fun showReceipt() {
        // The receipt is inflated by hand and bound to the same view model, so it shows the
        // receipt values set in setTrip. Its lifecycle owner lets those LiveData bindings update.
        val receipt = DataBindingUtil.inflate<TripDetailsBinding6>(layoutInflater, R.layout.layout_receipt, null, false)
        receipt.setViewModel(viewModel)
        receipt.lifecycleOwner = this
        Dialog(this, R.style.DialogTheme).apply {
            setContentView(receipt.root)
            receipt.backButton.setOnClickListener { dismiss() }
            show()
        }
    }

    private fun searchAgain(trip: MyTripsResponseCoreModel) {
        val from = trip.originStation
        val to = trip.destinationStation
        // Rebuilds both stations from the trip. A coordinate that is missing or is not a number
        // becomes a null lat or lng.
        SearchResultParams(
            LinesStation(lat = from?.lat?.toDoubleOrNull(), lng = from?.lng?.toDoubleOrNull())
                .copy(id = from?.id.toString(), name = from?.name, areaName = from?.area?.name),
            LinesStation(lat = to?.lat?.toDoubleOrNull(), lng = to?.lng?.toDoubleOrNull())
                .copy(id = to?.id.toString(), name = to?.name, areaName = to?.area?.name),
            0.0, 0.0, false
        ).start(this)
    }

    /**
     * RateTripHost calls this once the rating is accepted. The caller gets RESULT_OK with the new
     * star count.
     */
    fun onTripRated(rate: Int) {
        setResult(Activity.RESULT_OK, Intent().putExtra("isRateChanged", true).putExtra("newRate", rate))
        finish()
    }
}
