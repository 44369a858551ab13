/*
 * Robolectric tests drive the screens reached from the main screen's direction button: station
 * search, saved places and trips, the results screen, booking and line suggestions, each against a
 * fresh AppScreens server. Helpers build each activity from an intent and record its controller in
 * `started`, so tearDown can take it down. `pass` steps the main looper until a condition holds,
 * and `next` waits for the intent an action started. `firstRow` and `savedPlace` find rows in the
 * RecyclerViews currently showing by walking the view tree with `lists`. Tests chain these
 * helpers: `searchScreen` opens the main screen and then the search screen, and `search` picks two
 * stations and returns the results intent, which later tests build into a SearchResultActivity.
 */
package com.gallalor.client_android

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.databinding.AddDestinationBinding
import com.gallalor.client_android.databinding.MainScreenBinding
import com.gallalor.client_android.model.InitBookingRequest
import com.gallalor.client_android.model.MakeBookingRequest
import com.gallalor.client_android.databinding.SearchScreenBinding2
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.model.TripResponse
import com.gallalor.client_android.model.TripTime
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.stations.StationAdapter
import com.gallalor.client_android.ui.adddestinationscreen.AddDestinationActivity
import com.gallalor.client_android.ui.adddestinationscreen.AutoPlacesAdapter
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.book.BookingTripActivity
import com.gallalor.client_android.ui.loginscreen.LoginActivity
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.ui.profilescreen.trips.SavedTripsFragment
import com.gallalor.client_android.ui.searchresultscreen.DayAdapter
import com.gallalor.client_android.ui.searchresultscreen.SearchResultActivity
import com.gallalor.client_android.ui.searchresultscreen.TripTimeAdapter
import com.gallalor.client_android.ui.searchscreen.savedlist.SavedDestinationsAdapter
import com.gallalor.client_android.ui.searchscreen.savedlist.SavedTripsAdapter
import com.gallalor.client_android.util.getAuthorization
import com.gallalor.client_android.ui.suggestnewlinescreen.SuggestNewLineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** J13 search (saved places and trips), J14 save home / work, J15 results, J16 suggest a line: from the main screen's direction button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SearchTest {

    /**
     * JUnit 4 makes a new test class instance for each test method, so each test gets its own
     * server.
     */
    private val server = AppScreens.startServer()
    /**
     * Every controller made by `build` is added here, including the main and search screens that
     * `searchScreen` opens.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Each controller is taken down inside its own runCatching, so one that throws does not
        // stop the rest, nor Koin and the server below.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        // Koin stops only after the activities are destroyed, so their destroy callbacks can still
        // resolve dependencies; the next test's application can then start Koin afresh.
        stopKoin()
        // Wrapped because several tests have already shut the server down.
        runCatching { server.shutdown() }
    }

    /** Builds the activity [intent] names; [before] runs on it before its onCreate. */
    private fun <T : Activity> build(intent: Intent, before: (Activity) -> Unit = {}): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent)
            .also { started += it; before(it.get()) }.setup().get()

    /** Idles the main looper with its clock moving (debounces, layout), until [until] or [millis]. */
    private fun pass(millis: Long = 3000, until: () -> Boolean = { false }) {
        // A wall-clock deadline bounds the wait, while the looper's own clock moves 100 ms each
        // round; with the default 3000 ms and the 20 ms sleep there are at most about 150 rounds.
        val end = System.currentTimeMillis() + millis
        // do-while guarantees at least one idle step, even when millis is 0.
        do {
            // idleFor advances the paused looper clock, so delayed posts such as text debounces
            // and layout passes run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Checked after every step, so a condition that is already true costs only one 100 ms
            // step.
            if (until()) return
            // Gives work on other threads, such as server responses, real time to post results
            // back to the main looper.
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Returns null when nothing was started within the default 3 s.
     */
    private fun next(activity: Activity): Intent? {
        var next: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so it is captured inside
        // `also` before the null test; a second call for the same start would not see it.
        pass { shadowOf(activity).nextStartedActivity.also { next = it } != null }
        return next
    }

    /**
     * Depth-first, listing a view before its descendants, so `first` picks the outermost list in
     * tree order; a RecyclerView nested in a row is found too, because a RecyclerView is a
     * ViewGroup.
     */
    private fun lists(v: View): List<RecyclerView> =
        (if (v is RecyclerView) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())

    /** The first row of the shown list whose adapter is a [type], once it has one. */
    private fun firstRow(a: Activity, type: Class<*> = StationAdapter::class.java): View {
        // Looked up again each time because the list may be filled, or shown, only after later
        // layout; it must be visible, have an adapter of the given type and already have at least
        // one child laid out.
        fun list() = lists(a.window.decorView).firstOrNull { it.isShown && type.isInstance(it.adapter) && it.childCount > 0 }
        pass { list() != null }
        // The `!!` fails the test here if no such list appeared within pass's 3 s.
        return list()!!.getChildAt(0)
    }

    private fun type(edit: EditText, text: String) {
        // setText fires the field's text watchers, as typing would.
        edit.setText(text)
        // The condition is never true, so this always waits the full 500 ms, letting any debounce
        // on the text elapse.
        pass(500)
    }

    private fun searchScreen(before: (Activity) -> Unit = {}): Activity {
        // The main screen is built from the application held by Koin; the `before` hook is not
        // applied to it.
        val main = build<MainActivity>(Intent(GlobalContext.get().get<android.app.Application>(), MainActivity::class.java))
        // The direction button is expected to start the search screen.
        main.findViewById<View>(R.id.directionButton).performClick()
        // `before` runs on the search screen ahead of its onCreate, so a test can prepare system
        // services, such as location, that the screen reads at start.
        return build(next(main)!!, before)
    }

    /** Types [from] and [to] on the search screen and picks the first station found for each. */
    private fun search(from: String, to: String): Intent {
        // Both stations are picked from the first visible StationAdapter list, so the expected ids
        // depend on the server's search order.
        val search = searchScreen()
        val b = UserScreens.binding<SearchScreenBinding2>(search)
        type(b.firstEditText, from)
        firstRow(search).performClick()
        type(b.secondEditText, to)
        firstRow(search).performClick()
        // Picking the second station starts the results screen; its intent is returned without
        // being built.
        return next(search)!!
    }

    @Test
    fun typedFromAndToOpenTheResultsBetweenThePickedStations() {
        val results = search("Maadi", "Tahrir")

        assertEquals(SearchResultActivity::class.java.name, results.component!!.className)
        // PickupKey and DropOffKey carry the picked stations as parcelables.
        assertEquals("101", results.getParcelableExtra<LinesStation>("PickupKey")!!.id)
        assertEquals("104", results.getParcelableExtra<LinesStation>("DropOffKey")!!.id)
    }

    @Test
    fun pickLocationListsTheStationsNearestTheDevice() {
        // The location is simulated in `before`, so it is already set when the search screen is
        // created.
        val search = searchScreen { a ->
            shadowOf(a.getSystemService(LocationManager::class.java))
                .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.0375; longitude = 31.231 })
        }
        // Tapping the first-field image lists stations by closeness to that location, and the
        // first row's first text is the expected station name.
        UserScreens.binding<SearchScreenBinding2>(search).firstToSearchImage.performClick()

        assertEquals("Garden City", AppScreens.texts(firstRow(search)).first())
    }

    @Test
    fun aFailedStationSearchShowsTheError() {
        val search = searchScreen()
        // The server stops only after the screen has opened, so opening succeeds and only the
        // typed search fails.
        server.shutdown()
        type(UserScreens.binding<SearchScreenBinding2>(search).firstEditText, "Maadi")

        pass { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The search screen's saved-place row with [text]. */
    private fun savedPlace(search: Activity, text: String): View {
        // This lookup does not poll, so the saved list is given 500 ms to fill first; `first`
        // throws if no row holds the text.
        pass(500)
        return lists(search.window.decorView).first { it.adapter is SavedDestinationsAdapter }.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppScreens.texts(it) }
        }
    }

    @Test
    fun savedHomeShowsOnTheSearchScreenIsCachedAndListsTheStationsNearIt() {
        // Logged in, Add Home opens the add screen directly; the logged-out case goes to login
        // first (see the test below).
        UserScreens.logIn()
        val search = searchScreen()
        savedPlace(search, search.getString(R.string.add_home)).performClick()
        val addIntent = next(search)!!
        assertEquals("home", addIntent.getStringExtra("type"))
        val add = build<AddDestinationActivity>(addIntent)
        val b = UserScreens.binding<AddDestinationBinding>(add)

        // Saving before a place is picked must keep the screen open and send nothing to the
        // server.
        b.saveBtn.performClick()
        pass(300)
        assertFalse(add.isFinishing)
        assertTrue(server.savedPlacesOf(PHONE).isEmpty())

        type(b.destinationET, "Cairo Tower")
        firstRow(add, AutoPlacesAdapter::class.java).performClick()
        b.saveBtn.performClick()
        // Saving with a picked place finishes the screen with RESULT_OK, stores one home on the
        // server and caches exactly one row locally (`single` throws otherwise).
        pass { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assertEquals(listOf("home" to "30.0459"), server.savedPlacesOf(PHONE).map { it["type"] to it["lat"] })
        val cached = GlobalContext.get().get<AppRepository>().getDestinations().blockingFirst().single()
        assertEquals("home" to "30.0459", cached.type to cached.lat)

        // Returns the add screen's OK result to the search screen, as the real return would, so it
        // reloads its saved places.
        shadowOf(search).receiveResult(addIntent, Activity.RESULT_OK, null)
        savedPlace(search, "Home").performClick()
        pass(500)
        // Tapping the saved Home then lists stations near it.
        assertEquals("Tahrir Square", AppScreens.texts(firstRow(search)).first())

        // Home changed: the one cached home row now holds the new place, on the search screen and the home card
        val again = build<AddDestinationActivity>(addIntent)
        // The same intent, type home, is reused, so the home is replaced rather than added;
        // `single` below checks that only one row remains.
        type(UserScreens.binding<AddDestinationBinding>(again).destinationET, "Cairo University")
        firstRow(again, AutoPlacesAdapter::class.java).performClick()
        UserScreens.binding<AddDestinationBinding>(again).saveBtn.performClick()
        pass { again.isFinishing }
        val home = GlobalContext.get().get<AppRepository>().getDestinations().blockingFirst().single().address
        assertTrue(home, home.startsWith("Cairo University"))
        // A newly opened search screen and main screen must both show the new address.
        assertTrue(AppScreens.texts(savedPlace(searchScreen(), "Home")).contains(home))
        val main = build<MainActivity>(Intent(GlobalContext.get().get<android.app.Application>(), MainActivity::class.java))
        pass(500)
        assertTrue(AppScreens.texts(main.window.decorView).contains(home))
    }

    @Test
    fun theProfilesTripsAreSavedAndASavedTripOpensItsResults() {
        UserScreens.logIn()
        // Tomorrow's 07:00 Maadi Degla → Corniche El Maadi, a route none of the first page of past trips takes
        val repo = GlobalContext.get().get<AppRepository>()
        // Bookings go straight through the repository with the stored token, so the trip exists on
        // the server before any screen loads.
        val auth = repo.getStoredUserToken()!!.getAuthorization()
        // BASIC_ISO_DATE gives yyyyMMdd, so the id reads L1-yyyyMMdd-0700 for tomorrow.
        val trip = "L1-" + LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "-0700"
        val request = repo.initBooking(auth, InitBookingRequest(originStationId = 101, destinationStationId = 102, tripId = trip, economySeats = 1, paymentMethodId = 4))
        // initBooking's request id feeds makeBooking; both blockingFirst calls finish the booking
        // before the screens open.
        repo.makeBooking(auth, MakeBookingRequest(request.blockingFirst().data!!.bookingRequestID!!)).blockingFirst()
        val route = listOf("Maadi Degla", "Corniche El Maadi")
        // A row matches when its texts include both station names, in any order.
        fun routeRow(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppScreens.texts(it).containsAll(route) }

        val main = build<MainActivity>(Intent(GlobalContext.get().get<android.app.Application>(), MainActivity::class.java))
        UserScreens.binding<MainScreenBinding>(main).profileImage.performClick()
        val profile = build<FragmentActivity>(next(main)!!)
        // The upcoming-trips list of the profile's SavedTripsFragment must show the booked route.
        val saved = profile.supportFragmentManager.fragments.first { it is SavedTripsFragment }.view!!.findViewById<RecyclerView>(R.id.upComingTripsRecyclerView)
        pass { routeRow(saved) != null }
        assertTrue(routeRow(saved) != null)

        val search = searchScreen()
        // The search screen's saved-trips list loads separately, so it is polled again.
        pass { routeRow(lists(search.window.decorView).first { it.adapter is SavedTripsAdapter }) != null }
        routeRow(lists(search.window.decorView).first { it.adapter is SavedTripsAdapter })!!.performClick()
        val results = next(search)!!
        assertEquals(SearchResultActivity::class.java.name, results.component!!.className)
        // The results open between the booked stations, 101 to 102, as passed to initBooking.
        assertEquals("101" to "102", results.getParcelableExtra<LinesStation>("PickupKey")!!.id to results.getParcelableExtra<LinesStation>("DropOffKey")!!.id)
    }

    @Test
    fun loggedOutAddHomeLogsInFirstThenOpensTheAddScreen() {
        val search = searchScreen()
        savedPlace(search, search.getString(R.string.add_home)).performClick()
        // Logged out, Add Home starts the login screen instead.
        val login = next(search)!!
        assertEquals(LoginActivity::class.java.name, login.component!!.className)

        UserScreens.logIn()
        // After logging in, an OK result from the login resumes the add-home action.
        shadowOf(search).receiveResult(login, Activity.RESULT_OK, null)
        val add = next(search)!!
        assertEquals(AddDestinationActivity::class.java.name, add.component!!.className)
        assertEquals("home", add.getStringExtra("type"))
    }

    @Test
    fun aChosenDayListsItsTripsAndATimeOpensTheBooking() {
        val results = build<SearchResultActivity>(search("Maadi", "Tahrir"))
        // Waits for at least two day rows, so index 1 exists.
        pass { lists(results.window.decorView).any { it.adapter is DayAdapter && it.childCount > 1 } }
        val days = lists(results.window.decorView).first { it.adapter is DayAdapter }
        days.getChildAt(1).performClick()
        // The day row holds exactly one text, its label.
        val day = AppScreens.texts(days.getChildAt(1)).single()
        pass(500)

        firstRow(results, TripTimeAdapter::class.java).performClick()
        val booking = next(results)!!
        assertEquals(BookingTripActivity::class.java.name, booking.component!!.className)
        val time = booking.getParcelableExtra<TripTime>("trip_time")!!
        // Splitting the trip id on "-" gives the yyyyMMdd part at index 1; formatted as weekday,
        // day and month in English, it must match the chosen day's label.
        assertEquals(day, LocalDate.parse(time.tripId!!.split("-")[1], DateTimeFormatter.BASIC_ISO_DATE)
            .format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH)))
        val trip = booking.getParcelableExtra<TripResponse>("booked_trip")!!
        assertEquals("101" to "104", trip.fromStation!!.id to trip.toStation!!.id)
        // The default is true, so the assertion passes only when the extra is present and false.
        assertEquals(false, booking.getBooleanExtra("IsFromPlanKey", true))
    }

    @Test
    fun resultsWithoutNetworkShowTheErrorAndLetTheUserLeave() {
        val intent = search("Maadi", "Tahrir")
        // The results intent is taken while the server runs; it stops before the results screen is
        // built, so only that screen's own loading fails.
        server.shutdown()
        val results = build<SearchResultActivity>(intent)
        val error = results.findViewById<View>(R.id.networkErrorContainer)
        pass { error.isShown }
        assertTrue(error.isShown)
        // The network error must not disable back, so the user can leave.
        assertFalse((results as BaseActivity<*>).isBackDisabled)
    }

    @Test
    fun aSearchWithoutTripsSuggestsTheLineAndTheSuggestionReachesTheServer() {
        UserScreens.logIn()
        val results = build<SearchResultActivity>(search("Tahrir", "Maadi"))
        // With no trips found, the results screen starts the suggestion screen and finishes
        // itself.
        val suggest = next(results)!!
        assertTrue(results.isFinishing)
        val screen = build<SuggestNewLineActivity>(suggest)

        // optionTwo is expected to be sent as persons = 2.
        screen.findViewById<RadioButton>(R.id.optionTwo).performClick()
        screen.findViewById<View>(R.id.suggestNewLineBtn).performClick()
        pass { screen.isFinishing }
        // Only from, to and persons are compared; other fields the server records are ignored.
        assertEquals(listOf(mapOf("from" to "30.0444,31.2357", "to" to "29.9602,31.2569", "persons" to 2)),
            server.lineSuggestions().map { it.filterKeys { k -> k in setOf("from", "to", "persons") } })
        assertEquals(screen.getString(R.string.will_contact_you_shortly), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSuggestionTheServerRefusesShowsTheErrorAndStays() {
        // Built directly with the origin and destination extras and without UserScreens.logIn(),
        // unlike the test above.
        val screen = build<SuggestNewLineActivity>(Intent(GlobalContext.get().get<android.app.Application>(), SuggestNewLineActivity::class.java)
            .putExtra("lat_lng_o", "30.0444,31.2357").putExtra("lat_lng_d", "29.9602,31.2569"))
        screen.findViewById<View>(R.id.suggestNewLineBtn).performClick()

        pass { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(screen.isFinishing)
        // Nothing may be recorded when the server refuses.
        assertTrue(server.lineSuggestions().isEmpty())
    }

    companion object {
        /**
         * The phone number whose saved places savedPlacesOf reads.
         */
        const val PHONE = "+201000000001"
    }
}
