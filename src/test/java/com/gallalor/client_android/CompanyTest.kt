/*
 * Tests joining a company or proposing a new one, reached from the profile header of the logged-in
 * seed user. Each test starts the server, logs in through UserScreens, builds the profile screen,
 * taps its company button and builds whatever that starts. filter types a query and polls until
 * the names of the laid-out result rows equal the expected list, and rows lays a list out by hand
 * so its rows exist. The proposal test then checks what the server recorded.
 */
package com.gallalor.client_android

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.databinding.AddCompanyBinding
import com.gallalor.client_android.databinding.ProfileFragmentBinding
import com.gallalor.client_android.databinding.SearchCompanyBinding
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.ui.profilescreen.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** J22: from the profile header, join a listed company or propose one. */
@RunWith(RobolectricTestRunner::class)
class CompanyTest {

    /**
     * Started in the initializer, so it runs before the first activity is built.
     */
    private val server = AppScreens.startServer()
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Each destroy is wrapped on its own, so one controller that fails does not stop the rest
        // from being torn down.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
        runCatching { server.shutdown() }
    }

    /**
     * Built without an intent, then given a fixed 1000 ms to load after setup.
     */
    private fun build(type: Class<out Activity>): Activity =
        Robolectric.buildActivity(type).also { started += it }.setup().get().also { AppScreens.settle(1000) }

    /**
     * Builds the class named by the next started intent with a new default intent, so the started
     * intent's extras do not reach the new screen.
     */
    private fun next(from: Activity) = build(Class.forName(shadowOf(from).nextStartedActivity.component!!.className) as Class<Activity>)

    private fun rows(list: RecyclerView): List<View> {
        // measure(0, 0) is an UNSPECIFIED spec; the 1000 × 2000 layout makes the list create as
        // many rows as fit, and only those are returned.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The logged-in user's company search, opened from the profile header. */
    private fun companySearch(): Activity {
        UserScreens.logIn()
        val header = build(ProfileActivity::class.java)
        // In the profile header, the company button shows only while the user has no company.
        UserScreens.binding<ProfileFragmentBinding>(header).companyButton.performClick()
        return next(header)
    }

    private fun filter(screen: Activity, query: String, expected: List<String>) {
        val form = UserScreens.binding<SearchCompanyBinding>(screen)
        // A row's name is its first visible text.
        val names = { rows(form.resultsList).map { AppScreens.texts(it).first() } }
        form.queryInput.setText(query)
        // Waits up to 3000 ms for the filtered rows; the assertion after it gives a readable
        // failure if they never match.
        AppScreens.settle(3000) { names() == expected }
        assertEquals(expected, names())
    }

    @Test
    fun filteringAndJoiningShowsTheCompanyInTheProfileHeader() {
        val screen = companySearch()
        filter(screen, "", listOf("Smart Village Tech", "Nile Bank", "Delta Foods"))
        // Padding and case are expected not to matter: "  BANK " keeps only "Nile Bank".
        filter(screen, "  BANK ", listOf("Nile Bank"))
        filter(screen, "smart", listOf("Smart Village Tech"))
        // Tapping the first row asks for confirmation in a dialog, which is accepted next.
        rows(UserScreens.binding<SearchCompanyBinding>(screen).resultsList)[0].findViewById<View>(R.id.searchCompanyItemRoot).performClick()
        AppScreens.settle(3000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveBtn).performClick()

        // Joining returns to the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // A new profile screen shows the joined company in place of the company button.
        val header = UserScreens.binding<ProfileFragmentBinding>(build(ProfileActivity::class.java))
        assertEquals("Smart Village Tech", header.companyTextView.text.toString())
        assertTrue(header.companyTextView.isShown)
        assertFalse(header.companyButton.isShown)
    }

    @Test
    fun noMatchOffersToProposeOneAndABlankNameIsRefused() {
        val screen = companySearch()
        filter(screen, "Pyramids Soft", emptyList())
        // With no match the screen offers to propose a company.
        assertTrue(screen.findViewById<View>(R.id.companyNotFoundedContainer).isShown)
        screen.findViewById<View>(R.id.addCompanyButton).performClick()
        val add = next(screen)
        val form = UserScreens.binding<AddCompanyBinding>(add)
        form.nameInput.setText("Garden")
        // Typing into nameInput searches places; the first one found is picked.
        AppScreens.settle(3000) { rows(form.companyList).isNotEmpty() }
        rows(form.companyList)[0].findViewById<View>(R.id.stationLayout).performClick()

        // statusView submits the proposal; with phoneInput still empty nothing reaches the server
        // and the screen stays open.
        form.statusView.performClick()
        AppScreens.settle(500)
        assertTrue(server.proposedCompanies().isEmpty())
        assertFalse(add.isFinishing)

        // phoneInput takes the proposed company's name.
        form.phoneInput.setText("Pyramids Soft")
        form.statusView.performClick()
        AppScreens.settle(3000) { add.isFinishing }
        assertEquals(listOf("Pyramids Soft", "Garden CityDowntown"), server.proposedCompanies().single().let { listOf(it["name"], it["address"]) })
        // The user's company is now the proposed one, waiting as pending.
        assertEquals("Pyramids Soft" to "pending", server.companyOf("+201000000001"))
    }
}
