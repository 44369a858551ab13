/*
 * Fills BookingViewModel from the intent extras, sets up analytics and starts the booking. It then
 * reacts to two streams. The first is the view model's navigation: booking, payment method or
 * promo code. The second is its states: initialisation, booking result, messages and rejected
 * promo codes. Payment and promo screens report back through onActivityResult. A changed promo
 * code triggers a new initialisation.
 */
package com.gallalor.client_android.ui.book

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.BookBinding
import com.gallalor.client_android.model.TripResponse
import com.gallalor.client_android.model.TripTime
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.book.payment.BookingSection
import com.gallalor.client_android.ui.loginscreen.LoginActivity
import com.gallalor.client_android.ui.paymentmethodscreen.PaymentMethodActivity
import com.gallalor.client_android.ui.profilescreen.ProfileActivity
import com.gallalor.client_android.ui.promocodescreen.ActivePromoCodesActivity
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.DialogUtils
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.toast
import org.koin.android.ext.android.inject

/**
 * Books the trip time chosen on the search results (extras "trip_time", "booked_trip" and the
 * search flags): seats, promo code and payment method go through BookingViewModel.
 */
class BookingTripActivity : BaseActivity<BookBinding>(R.layout.activity_booking_trip) {

    private val viewModel: BookingViewModel by inject()

    override fun initViewModel() {
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
    }

    override fun initViews() {
        // Both extras may be missing, so every use below goes through safe calls and can leave a
        // view model field null.
        val tripTime = intent.getParcelableExtra<TripTime>("trip_time")
        val trip = intent.getParcelableExtra<TripResponse>("booked_trip")
        mBinding.setTripTime(tripTime)
        mBinding.setTripResponse(trip)
        viewModel.apply {
            // These lateinit holders must be set before trackBookingPage and before any view model
            // call that logs events, or an UninitializedPropertyAccessException is thrown.
            mixpanelApi = AnalyticsTracker2.createMixpanelApi(this@BookingTripActivity)
            firebaseAnalytics = AnalyticsTracker2.createFirebaseAnalytics(this@BookingTripActivity)
            appEventsLogger = AnalyticsTracker2.createAppEventsLogger(this@BookingTripActivity)
            tripID.value = tripTime?.tripId
            // Station ids arrive as text: "12" becomes 12, while a non-numeric or missing id
            // becomes null.
            originStationID.value = trip?.fromStation?.id?.toIntOrNull()
            destinationStationID.value = trip?.toStation?.id?.toIntOrNull()
            destinationStationName.value = trip?.toStation?.name
            destinationStationAreaName.value = trip?.toStation?.areaName
            isReturnTrip.value = intent.getBooleanExtra("isReturnTrip", false)
            isFromLine.value = intent.getBooleanExtra("isFromLine", false)
            isFromPlan.value = intent.getBooleanExtra("IsFromPlanKey", false)
            planId.value = intent.getStringExtra("PlanIdKey")
            // Shows the promo row only when the view model already holds a non-blank code.
            promoCodeVisibility.value = !promoCode.value.isNullOrBlank()
            AnalyticsTracker2.trackBookingPage(mixpanelApi, firebaseAnalytics, appEventsLogger, userModel)
        }
        mBinding.backText.setOnClickListener { onBackPressed() }
        observeNavigation()
        observeStates()
        // Called after the observers are registered, so the screen handles the loading state as it
        // starts.
        viewModel.requestInitBooking()
    }

    private fun observeNavigation() {
        viewModel.bookingNavigation.observe(this, Observer {
            when (it) {
                // Booking needs a logged-in user: the login then opens the main screen
                BookingSection.Booking -> if (viewModel.getUserToken() == null)
                    // The login screen is started without waiting for a result, so the booking is
                    // not retried here after logging in.
                    startActivity(intentFor<LoginActivity>().putExtra("isFromBooking", true))
                else viewModel.requestMakeBooking()
                // The chosen method comes back in onActivityResult as PAYMENT_REQUEST.
                BookingSection.CreditCard ->
                    startActivityForResult(intentFor<PaymentMethodActivity>(), PAYMENT_REQUEST)
                BookingSection.AddPromoCode ->
                    startActivityForResult(intentFor<ActivePromoCodesActivity>(), PROMO_CODE_REQUEST)
                else -> Unit
            }
        })
    }

    private fun observeStates() {
        viewModel.initBookingState.observe(this, Observer { setLiveDataStates(it) })
        // On success, this screen is replaced by the profile instead of returning to the search.
        viewModel.makeBookingState.observe(this, Observer {
            setLiveDataStates(it, onSuccess = {
                // The new booking is listed first among the upcoming trips of the profile.
                startActivity(intentFor<ProfileActivity>().putExtra("position", 0))
                finish()
            })
        })
        viewModel.showMessage.observe(this, Observer {
            // The dialog has only a positive button; a null message shows as empty text.
            DialogUtils.showDialog(
                this,
                title = getString(R.string.warning),
                message = it ?: "",
                posTxt = getString(R.string.okay),
                showNegativeButton = false
            )
        })
        viewModel.invalidPromoCode.observe(this, Observer {
            // A rejected code hides the promo row and shows the reason as a toast (empty if null).
            viewModel.promoCodeVisibility.value = false
            toast(it ?: "")
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled payment or promo screens change nothing.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            PAYMENT_REQUEST -> viewModel.handlePaymentResult(data)
            PROMO_CODE_REQUEST -> {
                // A result with no "promo_code" extra clears the code, which hides the row on the
                // next line.
                viewModel.promoCode.value = data?.getStringExtra("promo_code") ?: ""
                viewModel.promoCodeVisibility.value = !viewModel.promoCode.value.isNullOrBlank()
                // The booking is initialised again so that it reflects the new or cleared code.
                viewModel.requestInitBooking()
            }
        }
    }

    companion object {
        private const val PAYMENT_REQUEST = 1
        private const val PROMO_CODE_REQUEST = 2
    }
}
