/*
 * Hosts the rating flow in a child frame. RateTripFragment shows first, then onRatingChanged
 * fetches the reasons and swaps in SubmitRatingFragment, which shares the host's
 * RateTripViewModel. Confirm builds the body from the view model's trip id, stars, reason and
 * comment. ratingState sends success back to TripDetailsActivity and failures to the host
 * activity's handler.
 */
package com.gallalor.client_android.ui.tripdetailsscreen.ratetrip

import android.os.Bundle
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.TripDetailsBinding3
import com.gallalor.client_android.databinding.TripDetailsBinding4
import com.gallalor.client_android.model.RateTripBodyModel
import com.gallalor.client_android.ui.base.BaseBindingFragment
import com.gallalor.client_android.ui.tripdetailsscreen.TripDetailsActivity
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import org.koin.android.ext.android.inject

/**
 * The rating sheet of a past trip: the stars (RateTripFragment) first, then the comment and, for
 * three stars or fewer, the rating reasons; confirm sends the rating.
 */
class RateTripHost : BaseBindingFragment<TripDetailsBinding3>(R.layout.fragment_rating) {

    val viewModel: RateTripViewModel by inject()

    override fun setupViews() {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        viewModel.apply {
            // A sheet made without newInstance gets an empty trip id.
            tripId = arguments?.getString(TRIP_ID) ?: ""
            mixpanelApi = AnalyticsTracker2.createMixpanelApi(requireContext())
            firebaseAnalytics = AnalyticsTracker2.createFirebaseAnalytics(requireContext())
            appEventsLogger = AnalyticsTracker2.createAppEventsLogger(requireContext())
        }
    }

    override fun onViewReady() {
        // Both pages use replace in the child manager, so the stars and the submit page take turns
        // in frameRate.
        childFragmentManager.beginTransaction().replace(R.id.frameRate, RateTripFragment()).commit()
        binding.confirmButton.setOnClickListener {
            // Null stars, a null reason or a null comment go into the body as they are.
            viewModel.rateTrip(
                RateTripBodyModel(viewModel.tripId, viewModel.ratingNumber.value, viewModel.reasonId.value, viewModel.ratingComment.value)
            )
        }
        // Success casts the activity to TripDetailsActivity, so the sheet works only inside that
        // screen; missing stars are reported as 0.
        viewModel.ratingState.observe(this, Observer {
            when (it) {
                is SuccessResult -> (activity as TripDetailsActivity).onTripRated(viewModel.ratingNumber.value ?: 0)
                is Failed -> getHostActivity().handleFailure(it)
            }
        })
    }

    /**
     * Fetches the rating reasons, then replaces the stars page with the submit page.
     */
    fun onRatingChanged() {
        viewModel.fetchReasons()
        childFragmentManager.beginTransaction().replace(R.id.frameRate, SubmitRatingFragment()).commit()
    }

    /**
     * Comment and rating reasons (fragment_submit_rating) on the host's view model.
     */
    class SubmitRatingFragment : BaseBindingFragment<TripDetailsBinding4>(R.layout.fragment_submit_rating) {

        override fun setupViews() {
            // The fragment works only as a child of RateTripHost, because it casts parentFragment
            // to it.
            val viewModel = (parentFragment as RateTripHost).viewModel
            binding.setViewModel(viewModel)
            binding.lifecycleOwner = this
            // The bar starts at the stars chosen on the first page and writes changes back with
            // toInt, which drops any fraction, so 3.5 becomes 3.
            binding.ratingBar.rating = (viewModel.ratingNumber.value ?: 0).toFloat()
            binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ -> viewModel.ratingNumber.value = rating.toInt() }
        }

        override fun onViewReady() {}
    }

    companion object {
        const val TRIP_ID = "tripId"

        /**
         * The trip id goes into the arguments Bundle, which Android keeps when the fragment is
         * recreated.
         */
        fun newInstance(tripId: String) = RateTripHost().apply {
            arguments = Bundle().apply { putString(TRIP_ID, tripId) }
        }
    }
}
