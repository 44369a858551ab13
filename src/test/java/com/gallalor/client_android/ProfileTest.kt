/*
 * Walks from the start (splash, then main, then the profile image, then ProfileActivity) for the
 * seed user logged in before each test. Any bookings are made through the repository before the
 * walk. profile() returns only once the past list has rows and the upcoming tab has answered. Trip
 * details are opened from a list row. returnResult hands their result back to the profile, as the
 * system would. The server is then asked for seats, wallet and bookings. tearDown destroys every
 * built screen, stops Koin and shuts the server down.
 */
package com.gallalor.client_android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.databinding.MainScreenBinding
import com.gallalor.client_android.databinding.TripDetailsBinding
import com.gallalor.client_android.databinding.TripDetailsBinding3
import com.gallalor.client_android.model.InitBookingRequest
import com.gallalor.client_android.model.MakeBookingRequest
import com.gallalor.client_android.model.MyTripsResponseCoreModel
import com.gallalor.client_android.model.SavedDestinationsItem
import com.gallalor.client_android.model.UserTokenBody
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.ui.profilescreen.trips.PastTripsFragment
import com.gallalor.client_android.ui.profilescreen.trips.UpcomingTripsFragment
import com.gallalor.client_android.ui.splashscreen.SplashActivity
import com.gallalor.client_android.ui.tripdetailsscreen.ratetrip.RateTripHost
import com.gallalor.client_android.util.getAuthorization
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** J18 profile and J19 trip details, from the start: splash → main → profile image → profile → a trip. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val server = AppScreens.startServer()
    private val started = mutableListOf<ActivityController<*>>()
    private lateinit var repo: AppRepository
    /**
     * Tomorrow's 07:00 trip id, "L1-" then yyyyMMdd then "-0700".
     */
    private val trip = "L1-" + LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "-0700"

    @Before
    fun logIn() {
        repo = GlobalContext.get().get()
        // Flag G is cleared before the splash runs, so the walk reaches MainActivity.
        repo.setStoredFlagG(false)
        repo.saveUserToken(repo.loginWithToken(UserTokenBody(PHONE, "secret123", "EG")).blockingFirst().userToken)
    }

    @After
    fun tearDown() {
        started.forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
        runCatching { server.shutdown() }
    }

    /** A booking request for two seats on tomorrow's 07:00 Maadi Degla → Tahrir Square (4 wallet, 1 card). */
    private fun initBooking(method: Int, tripId: String = trip): Int = repo.initBooking(
        repo.getStoredUserToken()!!.getAuthorization(),
        InitBookingRequest(originStationId = 101, destinationStationId = 104, tripId = tripId, economySeats = 2, paymentMethodId = method)
    ).blockingFirst().data!!.bookingRequestID!!

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent)
            .also { started += it }.setup().get()

    private fun <B : ViewDataBinding> binding(a: Activity): B =
        DataBindingUtil.findBinding(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun profile(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { started += it }.setup().get()
        val main = open(AppScreens.awaitNextActivity(splash)!!)
        binding<MainScreenBinding>(main).profileImage.performClick()
        // Waits for both tabs, because they load through separate requests.
        return open(AppScreens.awaitNextActivity(main)!!).also { AppScreens.settle(3000) { trips(it, past = true).adapter!!.itemCount > 0 && upcomingLoaded(it) } }
    }

    /** The upcoming tab has its own request: it shows rows or its empty state once answered. */
    private fun upcomingLoaded(profile: Activity): Boolean = trips(profile, past = false).let {
        // The empty-state view is looked up through the list's parent.
        it.adapter!!.itemCount > 0 || (it.parent as View).findViewById<View>(R.id.TV_emptyTrips).visibility == View.VISIBLE
    }

    /**
     * The fragment is matched by its exact class. Its view must already exist, or the !! throws.
     */
    private fun trips(profile: Activity, past: Boolean): RecyclerView =
        (profile as FragmentActivity).supportFragmentManager.fragments
            .first { it.javaClass == if (past) PastTripsFragment::class.java else UpcomingTripsFragment::class.java }
            .view!!.findViewById(R.id.RV_trips)

    /** Taps the first trip of a tab and opens the details screen it starts. */
    private fun openFirstTrip(profile: Activity, past: Boolean): Pair<Intent, Activity> {
        // Child 0 is the first laid-out row, which is the first trip listed.
        trips(profile, past).getChildAt(0).performClick()
        val intent = AppScreens.awaitNextActivity(profile)!!
        return intent to open(intent)
    }

    private fun returnResult(profile: Activity, request: Intent, details: Activity) {
        // Passes the details screen's result code and intent to the profile, as the system would
        // on return.
        shadowOf(profile).receiveResult(request, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        AppScreens.settle(300)
    }

    @Test
    fun profileListsTripsPagesPastTripsAndShowsTheWallet() {
        // The wallet booking is confirmed through makeBooking. The card booking is only marked
        // paid on the server. The upcoming tab then lists one trip.
        repo.makeBooking(repo.getStoredUserToken()!!.getAuthorization(), MakeBookingRequest(initBooking(4))).blockingFirst()
        server.setCardPaymentPaid(initBooking(1))
        val profile = profile()

        val upcoming = trips(profile, past = false)
        assertEquals(1, upcoming.adapter!!.itemCount)
        assertTrue(AppScreens.texts(upcoming.getChildAt(0)).containsAll(listOf("Maadi Degla", "Tahrir Square")))
        val past = trips(profile, past = true)
        // The first page shows 10 past trips. Scrolling to row 9 loads the rest, for 12 in all.
        assertEquals(10, past.adapter!!.itemCount)
        past.scrollToPosition(9)
        AppScreens.settle(3000) { past.adapter!!.itemCount == 12 }
        assertEquals(12, past.adapter!!.itemCount)

        val wallet = AppScreens.texts(profile.findViewById(R.id.walletSheet))
        // The message prints the wallet's texts if the assertion fails.
        assertTrue(wallet.toString(), wallet.containsAll(listOf("150.0 EGP", "**** **** **** 4242")))
    }

    @Test
    fun noUpcomingTripShowsTheEmptyStateAndLogOutClearsTheSessionAndItsCache() {
        Completable.fromAction { repo.cacheSavedDestination(SavedDestinationsItem(7, "30.1", "31.2", "Home street", "home")) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        val profile = profile()
        assertTrue(profile.findViewById<View>(R.id.TV_emptyTrips).isShown)
        // Loading the profile caches the trips locally.
        assertTrue(repo.getCachedTrips().blockingFirst().isNotEmpty())

        profile.findViewById<View>(R.id.IB_more).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.BT_logout).performClick()
        // Tapping logout, then the confirm button, sends the app back to MainActivity with no
        // stored token.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveBtn).performClick()

        val main = open(AppScreens.awaitNextActivity(profile)!!)
        assertEquals(MainActivity::class.java.name, main.javaClass.name)
        assertNull(repo.getStoredUserToken())
        // The next user finds none of the last one's places or trips, and the home tab no home
        AppScreens.settle(1000) { "Home street" !in AppScreens.texts(main.window.decorView) }
        assertFalse("Home street" in AppScreens.texts(main.window.decorView))
        assertTrue(repo.getDestinations().blockingFirst().isEmpty())
        assertTrue(repo.getCachedTrips().blockingFirst().isEmpty())
    }

    @Test
    fun cancellingAnUpcomingTripNeedsAReasonThenRemovesItAndFreesTheSeats() {
        repo.makeBooking(repo.getStoredUserToken()!!.getAuthorization(), MakeBookingRequest(initBooking(4))).blockingFirst()
        val profile = profile()
        val (request, details) = openFirstTrip(profile, past = false)
        val action = binding<TripDetailsBinding>(details).tripActionButton

        action.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.BT_confirmCancel).performClick()
        AppScreens.settle(1000) { ShadowDialog.getLatestDialog().findViewById<View>(R.id.BT_confirmCancel) == null }
        // Confirming without a reason leaves the details open and the booking in place, so 12
        // seats are still left.
        assertFalse(details.isFinishing)
        assertEquals(12, server.seatsLeft(trip))

        action.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        AppScreens.settle(1000) { dialog.findViewById<RecyclerView>(R.id.RV_reasons).childCount > 0 }
        // The second opening lists the reasons once
        assertEquals(3, dialog.findViewById<RecyclerView>(R.id.RV_reasons).adapter!!.itemCount)
        dialog.findViewById<RecyclerView>(R.id.RV_reasons).getChildAt(1).findViewById<View>(R.id.RB_reason).performClick()
        dialog.findViewById<View>(R.id.BT_confirmCancel).performClick()
        AppScreens.settle(3000) { details.isFinishing }

        // Result code 100 is what the details screen sets after a cancellation.
        assertEquals(100, shadowOf(details).resultCode)
        returnResult(profile, request, details)
        assertEquals(0, trips(profile, past = false).adapter!!.itemCount)
        // The 2 seats go back, so 12 + 2 = 14 are left.
        assertEquals(14, server.seatsLeft(trip))
        assertEquals(200, server.walletOf(PHONE))
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp") // all three rows on the screen
    fun cancellingTwoTripsInARowLeavesTheThirdListed() {
        listOf("0700", "0830", "1400").forEach {
            // dropLast(4) removes "0700" from the trip id, so the three bookings are for the same
            // day at three times.
            repo.makeBooking(repo.getStoredUserToken()!!.getAuthorization(), MakeBookingRequest(initBooking(4, trip.dropLast(4) + it))).blockingFirst()
        }
        val profile = profile()
        val list = trips(profile, past = false)
        // Captured before any cancellation, to compare with the row that remains.
        val third = AppScreens.texts(list.getChildAt(2))
        // Each round cancels whichever trip is listed first, choosing the first reason.
        repeat(2) {
            val (request, details) = openFirstTrip(profile, past = false)
            binding<TripDetailsBinding>(details).tripActionButton.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            AppScreens.settle(1000) { dialog.findViewById<RecyclerView>(R.id.RV_reasons).childCount > 0 }
            dialog.findViewById<RecyclerView>(R.id.RV_reasons).getChildAt(0).findViewById<View>(R.id.RB_reason).performClick()
            dialog.findViewById<View>(R.id.BT_confirmCancel).performClick()
            AppScreens.settle(3000) { details.isFinishing }
            returnResult(profile, request, details)
        }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(third, AppScreens.texts(list.getChildAt(0)))
    }

    @Test
    fun ratingAPastTripWithAReasonShowsTheRatingInTheList() {
        val profile = profile()
        val (request, details) = openFirstTrip(profile, past = true)
        binding<TripDetailsBinding>(details).rateButton.performClick()
        AppScreens.settle(500)
        details.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        AppScreens.settle(500)
        // The reasons list is the third child of the rate bar's parent.
        val reasons = (details.findViewById<View>(R.id.rateBar).parent as ViewGroup).getChildAt(2) as RecyclerView
        reasons.getChildAt(0).findViewById<View>(R.id.RB_reason).performClick()
        val host = (details as FragmentActivity).supportFragmentManager.fragments.first { it is RateTripHost }
        // The confirm button sits in the rating host fragment's own binding, not in the screen's
        // binding.
        val confirm = DataBindingUtil.findBinding<TripDetailsBinding3>(host.view!!)!!.confirmButton
        assertEquals(details.getString(R.string.confirm), confirm.text.toString())
        confirm.performClick()
        AppScreens.settle(3000) { details.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        returnResult(profile, request, details)
        // Reopens the first past trip and reads the trip model passed under "trip".
        val shown = openFirstTrip(profile, past = true).first.getParcelableExtra<MyTripsResponseCoreModel>("trip")!!
        assertEquals(2, shown.rating?.rating)
        // The server booking whose id matches the shown ticketID holds rating 2.
        assertEquals(2, server.bookingsOf(PHONE).first { it.id.toString() == shown.ticketID }.rating)
    }

    companion object {
        const val PHONE = "+201000000001"
    }
}
