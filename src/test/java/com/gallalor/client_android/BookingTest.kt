/*
 * Books trips end to end under Robolectric against a local StandInServer, reaching the booking
 * screen the way a rider does. Each test starts the server in the initializer, logs the seed phone
 * in through the repository that Koin provides, opens search results for two station ids and taps
 * a trip time, then checks the booking screen's views and the server's recorded state. Every
 * activity is built through one helper that remembers its controller, so tear-down can run each
 * lifecycle down before Koin is stopped and the server shut down. Screens opened for a result are
 * built from the booking screen's next started intent, and their result code and data are handed
 * back with receiveResult.
 */
package com.gallalor.client_android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.databinding.ActivityPromoCodeBinding
import com.gallalor.client_android.databinding.BookBinding
import com.gallalor.client_android.databinding.LoginBinding
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.model.MyTripsResponseCoreModel
import com.gallalor.client_android.model.ReferralPromo
import com.gallalor.client_android.model.TripTime
import com.gallalor.client_android.model.UserTokenBody
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.book.BookingTripActivity
import com.gallalor.client_android.ui.loginscreen.LoginActivity
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.ui.paymentmethodscreen.PaymentMethodActivity
import com.gallalor.client_android.ui.profilescreen.ProfileActivity
import com.gallalor.client_android.ui.promocodescreen.ActivePromoCodesActivity
import com.gallalor.client_android.ui.searchresultscreen.DayAdapter
import com.gallalor.client_android.ui.searchresultscreen.SearchResultActivity
import com.gallalor.client_android.ui.searchresultscreen.TripAdapter
import com.gallalor.client_android.ui.searchresultscreen.TripTimeAdapter
import com.gallalor.client_android.ui.splashscreen.SplashActivity
import com.gallalor.client_android.util.getAuthorization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.io.File

/** J17 book and pay (logging in first when nobody is), J26 promo codes: from a trip time tapped on the search results. */
@RunWith(RobolectricTestRunner::class)
class BookingTest {

    /**
     * A var because the card test shuts this server down and replaces it with one seeded
     * differently. JUnit makes a new instance for each test, so each test gets its own server, and
     * the URL system properties are set before any activity is built.
     */
    private var server: StandInServer = AppScreens.startServer()
    /**
     * Controllers of every activity built through build, in build order, for tear-down.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Each activity is paused, stopped and destroyed in that order before Koin is stopped.
        started.forEach { it.pause().stop().destroy() }
        stopKoin()
        // runCatching discards any exception from shutdown, so an error here cannot hide a test's
        // own failure.
        runCatching { server.shutdown() }
    }

    /**
     * Looked up again on each call, so it is always the repository of the Koin context the current
     * test's application started.
     */
    private fun repo() = GlobalContext.get().get<AppRepository>()

    /**
     * Blocks on the first login response and stores its token, so every screen built afterwards
     * finds a logged-in user.
     */
    private fun logIn() = repo().saveUserToken(repo().loginWithToken(UserTokenBody(PHONE, "secret123", "EG")).blockingFirst().userToken)

    /**
     * The controller is added to started before setup, which creates, starts and resumes the
     * activity.
     */
    private fun <T : Activity> build(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /** Logged in if [loggedIn], searches [from] → [to] and taps the first time of the second day's first trip: the booking screen. */
    private fun openBooking(from: String = "101", to: String = "104", loggedIn: Boolean = true): Activity {
        // The token must be stored before the search screen is built, so the booking screen opened
        // from it sees a logged-in user.
        if (loggedIn) logIn()
        // The stations travel as LinesStation extras under PickupKey and DropOffKey, with only
        // their ids set.
        val results = build(SearchResultActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SearchResultActivity::class.java)
            .putExtra("PickupKey", LinesStation(id = from)).putExtra("DropOffKey", LinesStation(id = to)))
        val decor = results.window.decorView
        // Polls for up to the default 1500 ms until a list backed by TripAdapter has rows, meaning
        // the first day's trips have arrived.
        AppScreens.settle { list(decor, TripAdapter::class.java) != null }
        // The second day's departures are all still ahead (today's first one may be leaving as the test runs).
        var dayLoaded = false
        // Registered before the day is tapped, so the change from the second day's data is what
        // sets the flag; waiting on rows alone would pass on the first day's rows still on screen.
        list(decor, TripAdapter::class.java)!!.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { dayLoaded = true }
        })
        // Child 1 of the days list is the second day.
        list(decor, DayAdapter::class.java)!!.getChildAt(1).performClick()
        AppScreens.settle { dayLoaded }
        // The trips list sits below the days; lay it out at full size so its rows exist.
        list(decor, TripAdapter::class.java)!!.apply { measure(exact(1000), exact(3000)); layout(0, 0, 1000, 3000) }
        // list searches depth first, so this is the first time list with rows, the one inside the
        // first trip's row, and child 0 is its first time.
        list(decor, TripTimeAdapter::class.java)!!.getChildAt(0).performClick()
        // The tapped time starts the booking screen from the results screen; settling until the
        // price text is filled waits for the price request to answer.
        return build(BookingTripActivity::class.java, AppScreens.awaitNextActivity(results)!!)
            .also { b -> AppScreens.settle { binding<BookBinding>(b).priceText.text.isNotEmpty() } }
    }

    /**
     * An EXACTLY spec forces the given size whatever the content wants.
     */
    private fun exact(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /** The first list on screen whose adapter is a [type] with rows. */
    private fun list(v: View, type: Class<*>): RecyclerView? = when {
        // A RecyclerView matches only with an adapter of the given type and at least one item; one
        // that does not match falls through to the ViewGroup case, so lists nested in its rows are
        // searched too, in child order.
        v is RecyclerView && type.isInstance(v.adapter) && v.adapter!!.itemCount > 0 -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { list(v.getChildAt(it), type) }.firstOrNull()
        else -> null
    }

    /**
     * findBinding looks up the binding of the layout inflated into the content frame; !! fails the
     * test if that layout is not data-bound.
     */
    private fun <B : ViewDataBinding> binding(a: Activity): B =
        DataBindingUtil.findBinding(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** Opens the screen [booking] started for a result, lets [act] run on it, and hands its result back. */
    private fun <T : Activity> forResult(booking: Activity, type: Class<T>, act: (T) -> Unit) {
        // nextStartedActivity removes the intent from Robolectric's queue, so each started screen
        // is read once.
        val intent = shadowOf(booking).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        val screen = build(type, intent)
        // A fixed 2000 ms for the screen to load its data before act runs.
        AppScreens.settle(2000)
        act(screen)
        // act must have finished the screen; otherwise it holds no result to hand back.
        assertTrue(screen.isFinishing)
        // The same intent stands for the request, with the result code and data the screen set.
        shadowOf(booking).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun twoSeatsPaidByWalletAreBookedAndListedAmongUpcomingTrips() {
        val booking = openBooking()
        val tripId = booking.intent.getParcelableExtra<TripTime>("trip_time")!!.tripId!!
        val b = binding<BookBinding>(booking)
        // One seat at the seed price, shown with two spaces before the currency.
        assertEquals("25.0  EGP", b.priceText.text.toString())
        // No referral promo: the "0" mark takes nothing off the price
        assertNull(ShadowToast.getLatestToast())

        b.increaseSeatsButton.performClick()
        // Waits until the price reflects two seats, 25 × 2 = 50, before booking.
        AppScreens.settle { b.priceText.text.startsWith("50") }
        b.bookButton.performClick()

        // A finished booking opens the profile screen.
        assertEquals(ProfileActivity::class.java.name, AppScreens.awaitNextActivity(booking)?.component?.className)
        // The wallet and seat counts are read straight from the server to show the booking was
        // paid and the seats taken.
        assertEquals(150, server.walletOf(PHONE))
        assertEquals(12, server.seatsLeft(tripId))
        var upcoming: List<MyTripsResponseCoreModel>? = null
        // The subscription answers on another thread; settle then runs the main looper and polls
        // until the callback has set the list.
        repo().getMyTrips(repo().getStoredUserToken()!!.getAuthorization(), 10, 0).subscribe { upcoming = it.data?.upcomingTrips }
        AppScreens.settle { upcoming != null }
        // Exactly one upcoming trip: this trip with two economy seats.
        assertEquals(listOf(tripId to 2), upcoming!!.map { it.tripID to it.economySeats })
    }

    @Test
    fun anInvalidPromoCodeIsFlaggedAndCleared() {
        // "0", the app's mark for no promo, is not flagged
        repo().saveReferralPromo(ReferralPromo(code = "0", percentage = "0"))
        val booking = openBooking()
        assertNull(ShadowToast.getLatestToast())
        val b = binding<BookBinding>(booking)
        b.addPromoCodeText.performClick()
        // On the promo screen, the add link opens a dialog where the code is typed and confirmed.
        forResult(booking, ActivePromoCodesActivity::class.java) {
            binding<ActivityPromoCodeBinding>(it).addPaymentTextView.performClick()
            ShadowDialog.getLatestDialog().apply {
                findViewById<EditText>(R.id.contentET).setText("NOPE")
                findViewById<Button>(R.id.positiveBtn).performClick()
            }
        }
        // The binding redraws the cleared code on a later frame than the toast.
        AppScreens.settle { ShadowToast.getLatestToast() != null && b.promoCodeText.text.isEmpty() }

        // The code is refused, the field is emptied, the add link is shown again, and the one-seat
        // price is unchanged.
        assertEquals("Invalid promo code", ShadowToast.getTextOfLatestToast())
        assertEquals("", b.promoCodeText.text.toString())
        assertTrue(b.addPromoCodeText.isShown)
        assertEquals("25.0  EGP", b.priceText.text.toString())
    }

    @Test
    fun cardPaymentAnswersUnpaidAndBooksNothing() {
        // This test needs a server whose seed has every wallet at zero, so the first server is
        // shut down before the new one starts.
        server.shutdown()
        // The regex rewrites each "wallet" entry whatever its digits and spacing, so the seed
        // file's balances need not be known.
        server = StandInServer(File("stubs/server/seed.json").readText().replace(Regex("\"wallet\": *\\d+"), "\"wallet\": 0"))
        // Only the REST address is pointed at the new server; the socket and help properties keep
        // the values startServer set.
        System.setProperty("api.base.url", server.start())
        // Line 2 takes no cash and the wallet is empty: card is the only way, and the book button waits for a card.
        val booking = openBooking("106", "107")
        val b = binding<BookBinding>(booking)
        assertFalse(b.bookButton.isEnabled)
        // One more seat asks the price for card payment; the billing stand-in is told it was paid, so the card is saved.
        b.increaseSeatsButton.performClick()
        // Waits until the seat change has sent a card-payment request; single fails unless exactly
        // one is unpaid.
        AppScreens.settle { server.unpaidCardRequests().isNotEmpty() }
        server.setCardPaymentPaid(server.unpaidCardRequests().single())

        b.creditCardLayout.performClick()
        forResult(booking, PaymentMethodActivity::class.java) {
            // The saved card is listed with its number masked.
            assertTrue(AppScreens.texts(it.window.decorView).contains("VISA **** **** **** 4242"))
            it.findViewById<View>(R.id.saveBtn).performClick()
        }
        // Choosing the card enables the book button.
        AppScreens.settle { b.bookButton.isEnabled }
        b.bookButton.performClick()

        // Null here means no screen opened within the wait; awaitNextActivity also stops early
        // once a dialog shows.
        assertNull(AppScreens.awaitNextActivity(booking))
        assertTrue(AppScreens.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("The card payment was not completed"))
        assertEquals(0, server.walletOf(PHONE))
        // Nothing was charged to the wallet and no booking of this user is upcoming.
        assertTrue(server.bookingsOf(PHONE).none { it.status == "upcoming" })
    }

    @Test
    fun aLoggedInUsersFirstReferralLinkShowsTheBannerAndFillsThePromoRow() {
        logIn()
        // setStoredFlagG is set to false before the splash screen reads the link.
        repo().setStoredFlagG(false)
        val link = Uri.parse("https://www.transitly.example/data?type=referral&promoCode=WELCOME20&shortDescription=20")
        // The splash screen is built with an ACTION_VIEW intent carrying the referral link, as if
        // the link had been opened from outside.
        val splash = build(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link))
        // The splash screen hands the link on to the main screen.
        val main = build(MainActivity::class.java, AppScreens.awaitNextActivity(splash)!!)
        AppScreens.settle(1000)
        assertTrue(main.findViewById<View>(R.id.constraintLayoutSuccessReferral).isShown)

        // openBooking logs in again; the code from the link fills the booking screen's promo row.
        assertEquals("WELCOME20", binding<BookBinding>(openBooking()).promoCodeText.text.toString())
    }

    @Test
    fun bookNowWithNobodyLoggedInLogsInThenOpensTheMainScreen() {
        // With loggedIn false no token is stored, so tapping book sends the user to log in.
        val booking = openBooking(loggedIn = false)
        binding<BookBinding>(booking).bookButton.performClick()
        val intent = AppScreens.awaitNextActivity(booking)!!
        // The login screen is told it was opened from a booking.
        assertTrue(intent.getBooleanExtra("isFromBooking", false))
        val login = build(LoginActivity::class.java, intent)
        binding<LoginBinding>(login).run {
            countryCodePicker.setCountryForNameCode("EG")
            // The picker holds the country, so only the national part is typed: "+201000000001"
            // becomes "1000000001".
            phoneEditText.setText(PHONE.removePrefix("+20"))
            loginButton.performClick()
            // The first tap submits the phone; the password field shows only after the server has
            // answered.
            AppScreens.settle { passwordContainer.isShown }
            passwordEditText.setText("secret123")
            loginButton.performClick()
        }

        assertEquals(MainActivity::class.java.name, AppScreens.awaitNextActivity(login)?.component?.className)
        // The stored token now carries the seed user's profile.
        assertEquals("Sara", repo().getStoredUserToken()?.userModel?.firstName)
    }

    @Test
    fun promoCodesScreenListsTheServersCodes() {
        val booking = openBooking()
        binding<BookBinding>(booking).addPromoCodeText.performClick()
        forResult(booking, ActivePromoCodesActivity::class.java) {
            val shown = AppScreens.texts(it.window.decorView)
            // The list of shown texts is the failure message, so a failing run prints what the
            // screen held.
            assertTrue(shown.toString(), shown.containsAll(listOf("Welcome ride", "20% off your next ride", "2099-12-31", "Plan saver")))
            it.finish()
        }
    }

    companion object {
        /**
         * The seed user's phone; UserScreens.logIn uses the same number.
         */
        const val PHONE = "+201000000001"
    }
}
