/*
 * Drives the main screen the way the launcher reaches it, from SplashActivity through to
 * MainActivity, and then follows its tabs into the next screens. main() optionally logs in and
 * starts the splash with a VIEW intent that carries an optional link. It asserts that the splash
 * moves on to MainActivity, then builds that screen. build() starts any screen from an explicit
 * intent. Every controller goes into started, so tearDown can destroy it. serveSeedWithPlans swaps
 * the server and its URL properties before a test opens the app. viewWith and rowWith find views
 * and list rows by their text.
 */
package com.gallalor.client_android

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.databinding.MainScreenBinding
import com.gallalor.client_android.model.InitBookingRequest
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.model.MakeBookingRequest
import com.gallalor.client_android.model.MyTripsResponseCoreModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.adddestinationscreen.AddDestinationActivity
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.book.BookingTripActivity
import com.gallalor.client_android.ui.loginscreen.LoginActivity
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.ui.profilescreen.ProfileActivity
import com.gallalor.client_android.ui.searchresultscreen.SearchResultActivity
import com.gallalor.client_android.ui.searchscreen.SearchActivity
import com.gallalor.client_android.ui.splashscreen.SplashActivity
import com.gallalor.client_android.ui.suggestnewlinescreen.SuggestNewLineActivity
import com.gallalor.client_android.ui.tripdetailsscreen.TripDetailsActivity
import com.gallalor.client_android.util.getAuthorization
import com.google.gson.JsonParser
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import server.StandInServer
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** J8–J12: the main screen and its home, lines, plans and offline tabs, reached from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // room for the header and a tab below it
class MainTabsTest {

    /**
     * A var because serveSeedWithPlans replaces it, and tearDown shuts down whichever server is
     * current at that point.
     */
    private var server = AppScreens.startServer()
    /**
     * tearDown wraps each controller in runCatching, so one that fails to pause or destroy does
     * not stop the rest from being torn down.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        started.forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
        runCatching { server.shutdown() }
    }

    private fun repository() = GlobalContext.get().get<AppRepository>()

    /**
     * The intent must name a component, otherwise the !! throws. The class is loaded by that name,
     * so any screen can be built this way.
     */
    private fun build(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .also { started += it }.setup().get()

    /** The launcher → MainActivity (onboarding done), as the seed user when [loggedIn], opened with the phone's [link]. */
    private fun main(loggedIn: Boolean = true, link: Uri? = null): Activity {
        if (loggedIn) UserScreens.logIn()
        repository().setStoredFlagG(false)
        // With a null link the intent carries no data. Each call builds a new splash and main
        // screen, and both are added to started.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).also { started += it }.setup().get()
        val next = AppScreens.awaitNextActivity(splash)!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The one-second settle lets the main screen finish its first loads before callers read
        // its views.
        return build(next).also { AppScreens.settle(1000) }
    }

    @Test
    fun aReferralLinkOnThePhoneShowsTheBannerAndTheHeaderShowsTheLoggedInUser() {
        val link = Uri.parse("https://www.transitly.example/data?type=referral&promoCode=R999999&shortDescription=15")
        // Checks that the manifest routes this VIEW link to SplashActivity, as the phone would.
        val handler = RuntimeEnvironment.getApplication().packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, link), 0)
        assertEquals(SplashActivity::class.java.name, handler?.activityInfo?.name)
        // First as a guest: the referral banner shows, and the promo code from the link is stored.
        val guest = main(loggedIn = false, link = link)
        assertTrue(guest.findViewById<View>(R.id.constraintLayoutSuccessReferral).isShown)
        assertEquals("R999999", repository().getStoredReferralPromo().code)

        // A second, logged-in launch. This one shows the user's name and the value 12 in the
        // header.
        val main = main()
        assertTrue(AppScreens.texts(main.findViewById(R.id.headerRoot)).containsAll(listOf("Sara Nabil", "12")))
        val profileImage = UserScreens.binding<MainScreenBinding>(main).profileImage
        assertTrue(profileImage.isShown && profileImage.isClickable)
        profileImage.performClick()
        assertEquals(ProfileActivity::class.java.name, AppScreens.awaitNextActivity(main)?.component?.className)

        // A link without a code is kept as a promo without one; the next link still opens the main screen
        main(link = Uri.parse("https://www.transitly.example/data?type=referral"))
        assertNull(repository().getStoredReferralPromo().code)
        // Here main()'s own assert that the splash opens MainActivity is the check.
        main(link = link)
    }

    @Test
    fun rideAndNewLineLinksOpenTheSearchAndTheSuggestionScreen() {
        // The ride link makes the main screen start SearchActivity, with stations named after the
        // link's fromAddress and toAddress parameters.
        val ride = main(link = Uri.parse("https://www.transitly.example/data?type=ride&fromAddress=Maadi&toAddress=Dokki"))
        val search = AppScreens.awaitNextActivity(ride)!!
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals("Maadi", search.getParcelableExtra<LinesStation>("PickupKey")!!.name)
        assertEquals("Dokki", search.getParcelableExtra<LinesStation>("DropOffKey")!!.name)

        val newLine = main(link = Uri.parse("https://www.transitly.example/data?type=newLine"))
        assertEquals(SuggestNewLineActivity::class.java.name, AppScreens.awaitNextActivity(newLine)?.component?.className)
    }

    @Test
    fun addHomeAsksAGuestToLogInAndOpensThePlaceScreenForAUser() {
        // Two cases: a guest is sent to LoginActivity, and a logged-in user is sent to
        // AddDestinationActivity.
        for ((loggedIn, screen) in listOf(false to LoginActivity::class.java, true to AddDestinationActivity::class.java)) {
            val main = main(loggedIn)
            val found = ArrayList<View>()
            // Several views can hold the add_home text, so the last one that has a click listener
            // is tapped.
            main.window.decorView.findViewsWithText(found, main.getString(R.string.add_home), View.FIND_VIEWS_WITH_TEXT)
            found.last { it.hasOnClickListeners() }.performClick()
            val next = AppScreens.awaitNextActivity(main)
            assertEquals(screen.name, next?.component?.className)
            // Only the guest case goes on to return from the login screen.
            if (loggedIn) continue
            // Back from the login, the header shows the user
            UserScreens.logIn()
            // Once logIn has stored the session, RESULT_OK is delivered to the main screen as if
            // the login screen had finished.
            shadowOf(main).receiveResult(next, Activity.RESULT_OK, null)
            AppScreens.settle(500)
            assertTrue(AppScreens.texts(main.findViewById(R.id.headerRoot)).containsAll(listOf("Sara Nabil", "12")))
        }
    }

    @Test
    fun theNextTripsCardCountsDownToItsPickup() {
        // Books first, so the main screen has an upcoming trip to count down to.
        val pickup = bookTomorrowAtSeven()
        assertCountsDownTo(main(), pickup)
    }

    /** Logs in and books a seat on tomorrow's 07:00 trip; its pick-up time. */
    private fun bookTomorrowAtSeven(): LocalDateTime {
        UserScreens.logIn()
        val auth = repository().getStoredUserToken()!!.getAuthorization()
        val pickup = LocalDate.now().plusDays(1).atTime(7, 0)
        // BASIC_ISO_DATE on a LocalDateTime prints yyyyMMdd only, so the id reads "L1-", then the
        // date, then "-0700".
        val request = InitBookingRequest(originStationId = 101, destinationStationId = 104, economySeats = 1, paymentMethodId = 4,
            tripId = "L1-" + pickup.format(DateTimeFormatter.BASIC_ISO_DATE) + "-0700")
        // Two steps: initBooking returns a bookingRequestID, and makeBooking confirms it. Each
        // step blocks until the repository answers.
        repository().makeBooking(auth, MakeBookingRequest(repository().initBooking(auth, request).blockingFirst().data!!.bookingRequestID!!)).blockingFirst()
        return pickup
    }

    private fun assertCountsDownTo(main: Activity, pickup: LocalDateTime) {
        // Measured after the timer was drawn. The shown value can therefore be one minute above
        // the truncated minutes left now, hence the range left..left+1. For example, with 1000
        // minutes left, "16 h: 40 m" gives 960 + 40 = 1000 and passes.
        val left = Duration.between(LocalDateTime.now(), pickup).toMinutes()
        // single() requires exactly one text on the screen that starts with the trip_timer string.
        val timer = AppScreens.texts(main.window.decorView).single { it.startsWith(main.getString(R.string.trip_timer)) }
        val (hours, minutes) = Regex("(\\d+) h: (\\d+) m").find(timer)!!.destructured
        assertTrue(timer, hours.toLong() * 60 + minutes.toLong() in left..left + 1)
    }

    @Test
    fun lineOfTheChosenCityListsItsStations() {
        val main = main()
        main.findViewById<View>(R.id.navigation_lines).performClick()
        // Heliopolis appears once the lines of the default city have loaded.
        AppScreens.settle(3000) { rowWith(main, "Heliopolis") != null }
        rowWith(main, "Alexandria")!!.performClick()
        // After switching to Alexandria, the Heliopolis row must go away. Switching back to Cairo
        // must bring it back.
        AppScreens.settle(3000) { rowWith(main, "Heliopolis") == null }
        assertNull(rowWith(main, "Heliopolis"))
        rowWith(main, "Cairo")!!.performClick()
        AppScreens.settle(3000) { rowWith(main, "Heliopolis") != null }
        rowWith(main, "Heliopolis")!!.performClick()

        // The line screen is built from the intent that the Heliopolis row's click started.
        val line = build(shadowOf(main).nextStartedActivity)
        rowWith(line, "Nasr City Abbas El Akkad")!!.performClick()
        AppScreens.settle(500)
        // Choosing a pick-up station and then a drop-off station starts SearchResultActivity with
        // both stations.
        rowWith(line, "Smart Village")!!.performClick()
        val results = AppScreens.awaitNextActivity(line)!!
        assertEquals(SearchResultActivity::class.java.name, results.component!!.className)
        assertEquals("Nasr City Abbas El Akkad", results.getParcelableExtra<LinesStation>("PickupKey")!!.name)
        assertEquals("Smart Village", results.getParcelableExtra<LinesStation>("DropOffKey")!!.name)
    }

    @Test
    fun aNetworkErrorOnTheLinesTabLetsTheUserLeave() {
        val main = main()
        // The server stops after the main screen has loaded, so only the lines tab's request
        // fails.
        server.shutdown()
        main.findViewById<View>(R.id.navigation_lines).performClick()
        // A lambda, so the container is looked up again on each call, inside the view the nav host
        // holds after the tab click.
        val error = { main.findViewById<View>(R.id.nav_host_fragment).findViewById<View>(R.id.networkErrorContainer) }
        AppScreens.settle(3000) { error().isShown }
        assertTrue(error().isShown)
        // The error state leaves back navigation enabled.
        assertFalse((main as BaseActivity<*>).isBackDisabled)
    }

    @Test
    fun planPickUpDropOffConfirmReachesTheBooking() {
        val main = main()
        main.findViewById<View>(R.id.navigation_plans).performClick()
        AppScreens.settle(3000) { rowWith(main, "6th of October") != null }
        rowWith(main, "6th of October")!!.performClick()

        val plan = build(shadowOf(main).nextStartedActivity)
        rowWith(plan, "Nasr City Abbas El Akkad")!!.performClick()
        AppScreens.settle(500)
        rowWith(plan, "Smart Village")!!.performClick()
        AppScreens.settle(500)
        // After both stations are chosen, the plan screen shows both station names and the value
        // 360.
        assertTrue(AppScreens.texts(plan.window.decorView).containsAll(listOf("Nasr City Abbas El Akkad", "Smart Village", "360")))
        viewWith(plan, plan.getString(R.string.book))!!.performClick()

        val results = build(AppScreens.awaitNextActivity(plan)!!)
        // The results are ready once any row holds a colon. That first row is the one tapped.
        AppScreens.settle(3000) { rowWith(results, ":") != null }
        rowWith(results, ":")!!.performClick()
        val booking = AppScreens.awaitNextActivity(results)!!
        assertEquals(BookingTripActivity::class.java.name, booking.component!!.className)
        // The booking screen is started with the plan id "2" under the key PlanIdKey.
        assertEquals("2", booking.getStringExtra("PlanIdKey"))
    }

    @Test
    fun offlineStartShowsTheSavedNextTripUntilBackOnline() {
        val pickup = bookTomorrowAtSeven()
        var trip: MyTripsResponseCoreModel? = null
        // The subscription sets trip asynchronously, and the settle below waits for it.
        repository().getMyTrips(repository().getStoredUserToken()!!.getAuthorization(), 1, 0)
            .subscribe { trip = it.data!!.upcomingTrips!!.first() }
        AppScreens.settle { trip != null }
        // Saved 20 minutes before the network went: its interval then was 20 minutes longer
        repository().saveNextTrip(trip!!.copy(timeInterval = trip!!.timeInterval + 20 * 60))
        server.shutdown()
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // A null active network makes the app see no connection on its next start.
        connectivity.setActiveNetworkInfo(null)

        // Passing false only skips logIn. The session stored by bookTomorrowAtSeven is still in
        // place.
        val main = main(loggedIn = false)
        assertTrue(AppScreens.texts(main.window.decorView).containsAll(listOf(trip!!.originStation!!.name, trip!!.destinationStation!!.name)))
        // The countdown must still match the real pick-up, not the saved interval taken as it is.
        assertCountsDownTo(main, pickup)
        main.findViewById<View>(R.id.tripDetailsBg).performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(TripDetailsActivity::class.java.name, details.component!!.className)
        // The details screen is started with isOffline set to true.
        assertTrue(details.getBooleanExtra("isOffline", false))

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Restoring a connected Wi-Fi network and firing onAvailable on every registered callback
        // makes the main screen restart at SplashActivity.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        assertEquals(SplashActivity::class.java.name, AppScreens.awaitNextActivity(main)?.component?.className)
    }

    @Test
    fun noPlansShowTheEmptyPlanCard() {
        // Called before main(), so the app talks to the new server from its first request.
        serveSeedWithPlans("[]")
        val main = main()
        main.findViewById<View>(R.id.navigation_plans).performClick()
        AppScreens.settle(3000) { main.findViewById<View>(R.id.emptyPlanContainer).isShown }
        assertTrue(main.findViewById<View>(R.id.emptyPlanContainer).isShown)
    }

    @Test
    fun aServerErrorOnThePlansShowsTheErrorDialog() {
        // A plan of a line the server does not know makes the server answer 500.
        serveSeedWithPlans("""[{"id": 9, "lineId": 99, "name": "Broken", "rides": 1, "days": 1, "price": 1, "avatar": "media/plan.png"}]""")
        val main = main()
        main.findViewById<View>(R.id.navigation_plans).performClick()
        AppScreens.settle(3000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(main.findViewById<View>(R.id.emptyPlanContainer).isShown)
    }

    /** Swaps the stand-in server for one whose seed lists [plans] as its plans. */
    private fun serveSeedWithPlans(plans: String) {
        server.shutdown()
        // The path is relative to the working directory. Only the plans key of the seed is
        // replaced.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        seed.add("plans", JsonParser.parseString(plans))
        server = StandInServer(seed.toString())
        // These properties are set before the app is started, so the app reaches the new server
        // and its socket.
        System.setProperty("api.base.url", server.start())
        System.setProperty("socket.url", server.socketUrl())
    }

    /** The first shown view whose text holds [text]. Lays the screen out first (lists add rows on layout). */
    private fun viewWith(activity: Activity, text: String): View? {
        // Advancing the main looper by 50 ms runs pending layout passes and posted work, so list
        // rows exist before the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Views that are not shown are skipped, so rows hidden in an inactive tab never match.
        return found.firstOrNull { it.isShown }
    }

    /** The list row (a child of a RecyclerView) that shows [text]. */
    private fun rowWith(activity: Activity, text: String): View? {
        var view: View = viewWith(activity, text) ?: return null
        // Climbs the parent chain until the view is a direct child of a RecyclerView. If the chain
        // reaches a parent that is not a View, for example the view root, the result is null.
        while (view.parent !is RecyclerView) view = view.parent as? View ?: return null
        return view
    }
}
