/*
 * Tests a guest's path: logging in with the phone and the code the server issued for it, then
 * reading and adding to a route's points. loginAsGuest drives the login screen's guest link, the
 * guest phone screen and its code dialog, and returns whichever screen the code opens, or null
 * when none does. The route's points are read as the string forms of the list adapter's items.
 * Activities built here are not torn down; only Koin and the server are stopped after each test.
 */
package com.gallalor.client_android

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.gallalor.client_android.ui.guest_screen.guest_trip_direction_screen.GuestTripDirectionActivity
import com.gallalor.client_android.ui.loginscreen.LoginActivity
import com.gallalor.client_android.ui.splashscreen.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J7: a guest logs in with a code sent to the phone, sees the route's stations and tolls, and adds to them. */
@RunWith(RobolectricTestRunner::class)
class GuestRoutesTest {

    private val server = AppScreens.startServer()

    @After
    fun tearDown() {
        stopKoin()
        runCatching { server.shutdown() }
    }

    @Test
    fun guestLogsInSeesTheRouteAndAddsAStation() {
        // The code is read from the server only once the dialog is up, since sending the phone is
        // what makes the server issue it.
        val route = loginAsGuest(PHONE) { server.lastCodeFor(PHONE)!! }!! as GuestTripDirectionActivity
        val list = route.findViewById<ListView>(R.id.guestPointsList)
        // Waits up to 3000 ms for the route's three points.
        AppScreens.settle(3000) { list.count == 3 }
        assertEquals(listOf("Korba gate (30.0911,31.3227)", "Abbas El Akkad (30.0566,31.3386)", "Toll 10 (30.0101,31.3050)"), items(list))

        route.findViewById<EditText>(R.id.guestNameEditText).setText("Nasr City")
        route.findViewById<EditText>(R.id.guestCoordinatesEditText).setText("30.05,31.34")
        route.findViewById<Button>(R.id.addStationButton).performClick()
        AppScreens.settle(3000) { list.count == 4 }
        // The new station is listed third, ahead of the toll, so the list holds four items.
        assertEquals("Nasr City (30.05,31.34)", items(list)[2])
        // The server keeps the guest's stations under guest id "g1".
        assertEquals("Nasr City", server.guestStationsOf("g1").last()["name"])

        // The guest is remembered: the next start goes straight to the route
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A fresh splash screen sends the remembered guest straight to the route screen.
        assertEquals(GuestTripDirectionActivity::class.java.name, AppScreens.awaitNextActivity(splash)?.component?.className)
    }

    @Test
    fun aWrongCodeAndATollWithoutAmountAreRefused() {
        // A wrong code opens no screen, so loginAsGuest returns null.
        assertNull(loginAsGuest(PHONE) { "0000" })
        assertEquals("The code is not correct", ShadowToast.getTextOfLatestToast())

        // A second login on the same phone, this time with the real code.
        val route = loginAsGuest(PHONE) { server.lastCodeFor(PHONE)!! }!!
        val list = route.findViewById<ListView>(R.id.guestPointsList)
        AppScreens.settle(3000) { list.count == 3 }
        route.findViewById<EditText>(R.id.guestCoordinatesEditText).setText("30.05,31.34")
        // The toll is added with only coordinates filled in.
        route.findViewById<Button>(R.id.addTollButton).performClick()
        // The earlier toast is still the latest one, so the wait is for a different text.
        AppScreens.settle(3000) { ShadowToast.getTextOfLatestToast() != "The code is not correct" }
        assertEquals(route.getString(R.string.network_error_4), ShadowToast.getTextOfLatestToast())
        // The refused toll leaves the list at three points.
        assertEquals(3, list.count)
    }

    /** From the login screen's guest link: phone, code dialog, then the screen that opens (null if none). */
    private fun loginAsGuest(phone: String, code: () -> String): Activity? {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The guest link is found by its text, and a clickable ancestor of it is tapped.
        clickText(login.window.decorView, login.getString(R.string.guest_login))
        val guestLogin = AppScreens.open(AppScreens.awaitNextActivity(login)!!)
        guestLogin.findViewById<EditText>(R.id.guestPhoneEditText).setText(phone)
        guestLogin.findViewById<Button>(R.id.guestLoginButton).performClick()
        // Used only as a wait: it returns once the code dialog shows, and the intent it returns is
        // ignored.
        AppScreens.awaitNextActivity(guestLogin)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.firstPinView).setText(code())
        dialog.findViewById<Button>(R.id.positiveBtn).performClick()
        // Up to 3000 ms for the screen the code opens; none within that time gives null.
        return AppScreens.awaitNextActivity(guestLogin, 3000)?.let { AppScreens.open(it) }
    }

    /**
     * Each item's toString, such as "Korba gate (30.0911,31.3227)".
     */
    private fun items(list: ListView) = (0 until list.count).map { list.adapter.getItem(it).toString() }

    companion object {
        const val PHONE = "+201222333444"

        /**
         * Finds the first TextView whose whole text equals text, searching depth first, then taps
         * the nearest clickable view among it and its ancestors, since the label may sit inside a
         * clickable container. If no text matches, or nothing on the way up is clickable, first
         * throws.
         */
        fun clickText(root: View, text: String) {
            fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            generateSequence(find(root)) { it.parent as? View }.first { it.isClickable }.performClick()
        }
    }
}
