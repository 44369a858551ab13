/*
 * Turns HomeScreen's tap events into navigation. openDestination opens the add-destination screen
 * for a logged-in user and the login screen otherwise. Its OK result reloads the tab and the main
 * header. openTrip opens the trip details as an upcoming trip. Each event is set back to null once
 * handled, so it is not handled again when the LiveData redelivers its value. onViewReady binds
 * the view model, loads the data and connects the socket. releaseViews clears the view model.
 */
package com.gallalor.client_android.ui.main.homescreen

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.ArrowUpLayoutBinding
import com.gallalor.client_android.databinding.HomeScreenBinding
import com.gallalor.client_android.ui.adddestinationscreen.AddDestinationActivity
import com.gallalor.client_android.ui.announcementscreen.AnnouncementActivity
import com.gallalor.client_android.ui.base.BaseBindingFragment
import com.gallalor.client_android.ui.loginscreen.LoginActivity
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.ui.tripdetailsscreen.TripDetailsActivity
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import rx_activity_result2.RxActivityResult

/**
 * Home tab on fragment_home. Adding home or work needs a logged-in user: without one the login
 * screen opens first. A result of RESULT_OK reloads the card and the main screen's header.
 */
class HomeFragment : BaseBindingFragment<HomeScreenBinding>(R.layout.fragment_home) {

    private val viewModel: HomeScreen by inject()

    override fun setupViews() {
        viewModel.openDestination.observe(this, Observer { type ->
            type ?: return@Observer
            // Reset before navigating, so re-observing after a return does not open the screen
            // twice.
            viewModel.openDestination.value = null
            val intent = if (viewModel.isLoggedIn.value == true)
                requireContext().intentFor<AddDestinationActivity>().putExtra("type", type)
            else
                requireContext().intentFor<LoginActivity>().putExtra("isFromBooking", false)
            // Results other than RESULT_OK are filtered out, and errors are dropped by the empty
            // handler.
            RxActivityResult.on(requireActivity()).startIntent(intent)
                .filter { it.resultCode() == Activity.RESULT_OK }
                .subscribe({
                    viewModel.load()
                    (activity as? MainActivity)?.reloadHeader()
                }, {})
        })
        viewModel.openTrip.observe(this, Observer { trip ->
            trip ?: return@Observer
            // Reset the same way as openDestination.
            viewModel.openTrip.value = null
            startActivity(requireContext().intentFor<TripDetailsActivity>()
                .putExtra("tripType", "upcoming")
                .putExtra("trip", trip))
        })
    }

    override fun onViewReady() {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        viewModel.load()
        // Without a stored access token, connectSocket returns and no socket is opened.
        viewModel.connectSocket(requireContext())
        // The swipe-up hint at the foot of the tab opens the stories
        DataBindingUtil.inflate<ArrowUpLayoutBinding>(layoutInflater, R.layout.swipe_up_announcement, binding.root.findViewById(R.id.textView88), true)
            .root.setOnClickListener { startActivity(requireContext().intentFor<AnnouncementActivity>()) }
    }

    /**
     * The view model's subscriptions, including the socket, are cleared when the views go.
     */
    override fun releaseViews() = viewModel.clear()
}
