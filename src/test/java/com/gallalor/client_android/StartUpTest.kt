/*
 * Robolectric tests launch SplashActivity against a fresh AppScreens server and check where
 * start-up goes after the server's answer: onboarding, the main screen, an update dialog, or the
 * network error. `splash` builds a new activity each time and records its controller, so tearDown
 * can destroy every one. AppScreens.awaitNextActivity returns the intent the splash started, or
 * null if it started none. Tests vary the server's app versions or shut it down before launching.
 */
package com.gallalor.client_android

import android.view.View
import android.widget.Button
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.ui.onboardingscreen.OnBoardingActivity
import com.gallalor.client_android.ui.splashscreen.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** J1: the launcher asks the server whether the app may run and moves on from its answer. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    private val server = AppScreens.startServer()
    /**
     * Every splash built is added here, so tearDown can take it down.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Activities are destroyed before Koin stops.
        started.forEach { it.pause().stop().destroy() }
        stopKoin()
        // Wrapped because one test has already shut the server down.
        runCatching { server.shutdown() }
    }

    /**
     * Each call creates a new SplashActivity, so one test can run start-up twice.
     */
    private fun splash(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java).also { started += it }.setup().get()

    @Test
    fun upToDateAppOpensOnboardingOnFirstRunAndMainAfterIt() {
        assertEquals(OnBoardingActivity::class.java.name, AppScreens.awaitNextActivity(splash())?.component?.className)
        val repository = GlobalContext.get().get<AppRepository>()
        // The start-up run also caches the three cancellation reasons the server returns.
        assertEquals(3, repository.getCancellationReasons().blockingFirst().size)

        // With this flag cleared, a second start-up goes to the main screen instead of onboarding.
        repository.setStoredFlagG(false)
        assertEquals(MainActivity::class.java.name, AppScreens.awaitNextActivity(splash())?.component?.className)
    }

    @Test
    fun forcedUpdateShowsTheDialogAndNothingMovesOn() {
        // Latest equals minimum, which makes the update forced.
        server.setAppVersions(latest = 40000, minimum = 40000)
        val activity = splash()

        assertNull(AppScreens.awaitNextActivity(activity))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.negativeBtn).performClick()
        // Even after the negative button, nothing starts within 300 ms.
        assertNull(AppScreens.awaitNextActivity(activity, 300))
    }

    @Test
    fun optionalUpdateDeclinedMovesOn() {
        // A minimum of 1 with a higher latest version makes the update optional.
        server.setAppVersions(latest = 40000, minimum = 1)
        val activity = splash()

        assertNull(AppScreens.awaitNextActivity(activity))
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.negativeBtn).performClick()
        // Declining continues start-up to onboarding.
        assertEquals(OnBoardingActivity::class.java.name, AppScreens.awaitNextActivity(activity)?.component?.className)
    }

    @Test
    fun unreachableServerShowsTheNetworkError() {
        // With the server stopped before launch, the version check itself fails.
        server.shutdown()
        val activity = splash()

        AppScreens.settle { activity.findViewById<View>(R.id.networkErrorContainer).isShown }
        assertTrue(activity.findViewById<View>(R.id.networkErrorContainer).isShown)
        // The error screen stays open: no activity starts within 300 ms.
        assertNull(AppScreens.awaitNextActivity(activity, 300))
    }
}
