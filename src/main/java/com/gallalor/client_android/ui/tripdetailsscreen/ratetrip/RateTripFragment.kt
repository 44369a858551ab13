/*
 * Forwards star-rating changes from a rating bar to the view model owned by the parent fragment,
 * which must implement RateTripHost. onViewReady looks up that host and installs the listener, and
 * an accepted change writes the whole-star rating into the host's view model before notifying the
 * host.
 */
package com.gallalor.client_android.ui.tripdetailsscreen.ratetrip

import android.widget.RatingBar
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.RatingBarBinding
import com.gallalor.client_android.ui.base.BaseBindingFragment

class RateTripFragment : BaseBindingFragment<RatingBarBinding>(R.layout.fragment_rate_trip) {

    private lateinit var parent:RateTripHost



    override fun onViewReady() {
        // If the parent fragment is absent or does not implement RateTripHost, the safe cast
        // yields null and the !! throws here, before the listener is installed.
        parent = (parentFragment as? RateTripHost)!!


        // isTripRated flips on every change; only a change made while it is false stores the rating
        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar: RatingBar?, rating: Float, fromUser:Boolean ->
                if (parent.viewModel.isTripRated.value == true){
                    parent.viewModel.isTripRated.value = false
                }else{
                    if (parent.viewModel.isTripRated.value==false){
                        parent.viewModel.isTripRated.value = true
                        // toInt truncates, so a rating of 3.5 is stored as 3 and 0.5 as 0.
                        parent.viewModel.ratingNumber.value = rating.toInt()
                        // The rating and flag are written first, so the host sees the new values
                        // when it is notified.
                        parent.onRatingChanged()
                    }

                }
            }
    }

    override fun setupViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
