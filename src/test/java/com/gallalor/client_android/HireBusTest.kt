/*
 * Tests hiring a bus from the profile menu and holds UserScreens, the helpers shared with the
 * company tests. The hire screen is reached from the profile's more button and its dialog. Each
 * place field starts a search screen for a result: pickPlace types a query, taps the first place
 * and hands that screen's result back to the hire screen by hand. pickTime accepts the time
 * picker's default. The tests then read the request the server recorded and the dialog the screen
 * shows.
 */
package com.gallalor.client_android

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.gallalor.client_android.databinding.HireBusBinding
import com.gallalor.client_android.databinding.HireBusSearchBinding
import com.gallalor.client_android.model.UserTokenBody
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.profilescreen.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** J21: hire a bus from the profile menu, the places picked on the hire-bus search screen. */
@RunWith(RobolectricTestRunner::class)
class HireBusTest {

    /**
     * Started in the initializer; its state is read again in the assertions.
     */
    private val server = AppScreens.startServer()
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Each controller's tear-down is wrapped alone, so one failure does not skip the others.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
        runCatching { server.shutdown() }
    }

    /**
     * Takes a controller rather than a class, so callers can pass the started intent with its
     * extras.
     */
    private fun build(controller: ActivityController<out Activity>): Activity = controller.also { started += it }.setup().get()

    private fun classOf(intent: android.content.Intent) = Class.forName(intent.component!!.className) as Class<Activity>

    /** The logged-in user's profile menu → "hire a bus". */
    private fun hireBusScreen(): Activity {
        UserScreens.logIn()
        val profile = build(Robolectric.buildActivity(ProfileActivity::class.java))
        // The more button opens a dialog menu whose hire-bus entry starts the hire screen.
        profile.findViewById<View>(R.id.IB_more).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.BT_hireBus).performClick()
        return build(Robolectric.buildActivity(classOf(shadowOf(profile).nextStartedActivity)))
    }

    /** Taps a place field, types [query] on the search screen, picks the first place and hands the result back. */
    private fun pickPlace(hire: Activity, field: View, query: String) {
        field.performClick()
        // The request keeps the intent the field started, which stands for the request when the
        // result is delivered.
        val request = shadowOf(hire).nextStartedActivityForResult
        val search = build(Robolectric.buildActivity(classOf(request.intent), request.intent))
        val form = UserScreens.binding<HireBusSearchBinding>(search)
        form.searchInput.setText(query)
        // Waits up to 5000 ms for the search to list at least one place.
        AppScreens.settle(5000) { (form.resultsList.adapter?.itemCount ?: 0) > 0 }
        // Lays the list out by hand so its first row exists to be tapped.
        form.resultsList.measure(0, 0); form.resultsList.layout(0, 0, 1000, 1000)
        form.resultsList.getChildAt(0).findViewById<View>(R.id.stationLayout).performClick()
        // The search screen's result code and data are delivered to the hire screen by hand.
        shadowOf(hire).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    private fun pickTime(hire: Activity, field: View) {
        field.performClick()
        AppScreens.settle(300)
        // The picker is the material date-time picker's DialogFragment, found under the tag
        // "Timepickerdialog" after a 300 ms settle.
        val picker = (hire as FragmentActivity).supportFragmentManager.findFragmentByTag("Timepickerdialog") as DialogFragment
        // Tapping OK accepts whatever time the picker opened on.
        picker.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
    }

    private fun dialogTexts() = AppScreens.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun completeRequestReachesTheServerWithBothPlaces() {
        val hire = hireBusScreen()
        val form = UserScreens.binding<HireBusBinding>(hire)
        // phoneInput takes the passenger count: the server records this 14 as passengerNumber.
        form.phoneInput.setText("14")
        UserScreens.clickText(hire, R.string.one_time)
        pickTime(hire, form.countInput)
        // promoInput picks the pickup place and nameInput the drop-off, as the recorded request
        // shows.
        pickPlace(hire, form.promoInput, "Maadi Degla")
        pickPlace(hire, form.nameInput, "Smart Village")
        UserScreens.clickText(hire, R.string.submit_request)
        // The request must have reached the server and the dialog must be showing before the
        // assertions read either.
        AppScreens.settle(5000) { server.hireBusRequests().isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }

        val sent = server.hireBusRequests().single()
        // single fails unless exactly one request was sent.
        assertEquals(listOf("14", "one-time", "+201000000001"), listOf(sent["passengerNumber"], sent["type"], sent["phone"]))
        assertEquals(listOf("Maadi DeglaMaadi", "29.9602", "Smart Village6th of October", "31.017"),
            listOf(sent["pickUpAddress"], sent["pickUpLat"], sent["dropOffAddress"], sent["dropOffLng"]))
        assertTrue(dialogTexts().contains(hire.getString(R.string.will_contact_you_shortly)))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveBtn).performClick()
        // Confirming the dialog closes the hire screen.
        assertTrue(hire.isFinishing)
    }

    @Test
    fun missingFieldShowsTheDialogAndSendsNothing() {
        val hire = hireBusScreen()
        UserScreens.clickText(hire, R.string.submit_request)
        // 500 ms is enough for the check, which sends nothing.
        AppScreens.settle(500)

        assertTrue(dialogTexts().contains(hire.getString(R.string.complete_missing_data)))
        assertTrue(server.hireBusRequests().isEmpty())
    }
}

/** What the J21 / J22 tests share: the seed user logged in, a screen's binding, a tap on a text. */
object UserScreens {
    /**
     * Logs in the seed user, blocking on the first response, and stores the token for screens
     * built afterwards.
     */
    fun logIn() {
        val repository = GlobalContext.get().get<AppRepository>()
        repository.saveUserToken(repository.loginWithToken(UserTokenBody("+201000000001", "secret123", "EG")).blockingFirst().userToken)
    }

    /**
     * getBinding returns a binding only for the root view of a data-bound layout; !! fails if the
     * content's first child is not one.
     */
    fun <B : ViewDataBinding> binding(activity: Activity): B =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    fun clickText(activity: Activity, text: Int) {
        val found = ArrayList<View>()
        // findViewsWithText matches any view whose text contains the string, ignoring case; single
        // fails unless exactly one view matches.
        activity.window.decorView.findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
    }
}
