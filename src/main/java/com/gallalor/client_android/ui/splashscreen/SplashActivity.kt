/*
 * Shows a full-screen splash screen and routes the user onward based on the states emitted by the
 * injected view model's networkState. initViews hides the status bar and starts observing. Each
 * state does one of these: shows or hides the network error container, opens a forced or optional
 * update dialog, jumps to the main screen in offline mode, or picks the guest, onboarding or main
 * screen. Each navigation calls finishAffinity, so the splash leaves the back stack. onDestroy
 * clears the view model.
 */
package com.gallalor.client_android.ui.splashscreen

import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.BaseBinding
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.guest_screen.guest_trip_direction_screen.GuestTripDirectionActivity
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.ui.onboardingscreen.OnBoardingActivity
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.DialogUtils
import com.gallalor.client_android.util.NetworkErrorState
import com.gallalor.client_android.util.OnPostOperation
import com.gallalor.client_android.util.SuccessResult
import com.gallalor.client_android.util.hideView
import com.gallalor.client_android.util.showView
import org.jetbrains.anko.browse
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject

class SplashActivity :
    BaseActivity<BaseBinding>(R.layout.activity_splash) {

    private val viewModel by inject<SplashViewModel>()

    override fun initViews() {
        //hide status bar

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        observeNetworkState()
    }

    override fun initViewModel() {

    }

    /**
     * Forced update: the dialog is not cancelable and no negative handler is supplied here. The
     * positive action opens appUrl in the browser, and the `!!` requires appUrl to hold a value by
     * the time it is clicked.
     */
    private fun showUpdateDialog() {

        val title = getString(R.string.update)
        val message = getString(R.string.update_message)
        val positiveText = getString(R.string.update)
        val negativeText = getString(R.string.cancel)

        DialogUtils.showDialog(
            baseActivity,
            title = title,
            message = message,
            posTxt = positiveText,
            negTxt = negativeText,
            cancelable = false,
            onPositiveClicked = {
                browse(viewModel.appUrl.value!!)
            }
        )
    }

    /**
     * Same texts as the forced update, but the dialog is cancelable and cancelling continues to
     * the next screen instead of blocking.
     */
    private fun showOptionalDialog() {

        val title = getString(R.string.update)
        val message = getString(R.string.update_message)
        val positiveText = getString(R.string.update)
        val negativeText = getString(R.string.cancel)

        DialogUtils.showDialog(
            baseActivity,
            title = title,
            message = message,
            posTxt = positiveText,
            negTxt = negativeText,
            cancelable = true,
            onPositiveClicked = {
                browse(viewModel.appUrl.value!!)
            },
            onNegativeClicked = {
                navigateToNextScreen()
            }
        )
    }

    private fun navigateToNextScreen() {
        // Guests skip onboarding and main entirely and go straight to the trip direction screen.
        if (viewModel.isGuest()) {
            startActivity(intentFor<GuestTripDirectionActivity>())
            finishAffinity()
        } else {
            val shouldShowOnboarding = viewModel.shouldShowOnboarding()

            // Both checks test the same boolean, so exactly one of the two activities starts.
            // Either way the incoming intent data is forwarded to it.
            if (shouldShowOnboarding)
                startActivity(intentFor<OnBoardingActivity>().setData(intent.data))
            if (!shouldShowOnboarding)
                startActivity(intentFor<MainActivity>().setData(intent.data))

            finishAffinity()
        }
    }

    private fun observeNetworkState() {
        // Bound to this activity's lifecycle, so states are delivered only while the splash is
        // active.
        viewModel.networkState.observe(this, Observer {
            when (it) {
                is NetworkErrorState -> {
                    val networkErrorContainer = findViewById<LinearLayout>(R.id.networkErrorContainer)
                    networkErrorContainer.showView()
                }
                is OnPostOperation -> {
                    // Types are matched as literal strings. Any other type falls through and does
                    // nothing, leaving the splash on screen.
                    when (it.type) {
                        "offline" -> {
                            // The isOffline extra tells the main screen it was reached without a
                            // successful network check.
                            startActivity(
                                intentFor<MainActivity>().putExtra("isOffline", true)
                            )
                            finishAffinity()
                        }
                        "optional_dialog" -> showOptionalDialog()
                        "update_dialog" -> showUpdateDialog()
                    }
                }
                is SuccessResult -> {
                    val networkErrorContainer = findViewById<LinearLayout>(R.id.networkErrorContainer)
                    networkErrorContainer.hideView()
                    navigateToNextScreen()
                }
                is Failed -> {
                    val networkErrorContainer = findViewById<LinearLayout>(R.id.networkErrorContainer)
                    networkErrorContainer.hideView()
                    // Hides the error container and hands the failure to the base activity's
                    // setLiveDataStates for display.
                    setLiveDataStates(it)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model here, since it is injected rather than scoped to this activity's
        // lifecycle.
        viewModel.clear()
    }
}
