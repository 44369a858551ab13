package com.gallalor.client_android

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gallalor.client_android.ui.splashscreen.SplashActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer

/**
 * The app's start (README): the stand-in server on 127.0.0.1, the launcher activity built through
 * the manifest's application, and each screen it reaches printed with its visible texts. It is a
 * start, not a test: it asserts nothing. Run with
 * `mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val server = AppScreens.startServer()
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        for (step in 1..MAX_SCREENS) {
            val next = AppScreens.awaitNextActivity(activity)
            AppScreens.print(activity)
            activity = AppScreens.open(next ?: break)
        }
        server.shutdown()
    }

    companion object {
        const val MAX_SCREENS = 5
    }
}

/** Drives and reads screens the way a person would see them. */
object AppScreens {

    /** The stand-in server on 127.0.0.1, with the app's REST, socket and help addresses set to it. */
    fun startServer(): StandInServer = StandInServer().also {
        System.setProperty("api.base.url", it.start())
        System.setProperty("socket.url", it.socketUrl())
        System.setProperty("help.url", it.helpUrl())
    }

    /** Lets the main thread run what the background work posts, for up to [millis]. */
    fun settle(millis: Long = 1500, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    fun awaitNextActivity(activity: Activity, millis: Long = 5000): Intent? {
        var next: Intent? = null
        settle(millis) {
            next = shadowOf(activity).nextStartedActivity
            next != null || ShadowDialog.getLatestDialog()?.isShowing == true
        }
        return next
    }

    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent)
            .setup().get()

    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun print(activity: Activity) {
        println("screen: ${activity.javaClass.simpleName} ${texts(activity.window.decorView)}")
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog?.isShowing == true) println("  dialog: ${texts(dialog.window!!.decorView)}")
    }
}
