package com.gallalor.client_android

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.gallalor.client_android.GuestRoutesTest.Companion.clickText
import com.gallalor.client_android.databinding.SearchScreenBinding2
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.loginscreen.LoginActivity
import com.gallalor.client_android.ui.main.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** J28: the stories from the server, opened from the home tab, show one after the other. */
@RunWith(RobolectricTestRunner::class)
class StoriesTest {

    private val server = AppScreens.startServer()

    /** Frames advance only in [frames] (16 ms each), so a story stays until it is skipped. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun tearDown() {
        stopKoin()
        runCatching { server.shutdown() }
    }

    @Test
    fun storiesFromTheServerShowAndAdvance() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        clickText(main.window.decorView, main.getString(R.string.swipe_up))
        val stories = AppScreens.open(AppScreens.awaitNextActivity(main)!!)
        val description = { stories.findViewById<TextView>(R.id.description) }

        frames { description()?.isShown == true }
        assertEquals("Get 20% off with WELCOME20", description().text.toString())
        stories.findViewById<View>(R.id.skip).performClick()
        frames { description().isShown }
        assertEquals("New line: Maadi to Tahrir", description().text.toString())
        stories.findViewById<View>(R.id.skip).performClick()
        assertTrue(stories.isFinishing)
    }

    @Test
    fun swipingUpOnAStoryOpensWhatItsActionNames() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        clickText(main.window.decorView, main.getString(R.string.swipe_up))
        val stories = AppScreens.open(AppScreens.awaitNextActivity(main)!!)
        val action = { stories.findViewById<View>(R.id.action_container) }
        frames { action()?.isShown == true }

        // A promo code is kept for the user, who logs in first when nobody is logged in
        swipeUp(action())
        val login = shadowOf(stories).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(login.getBooleanExtra("isFromStory", false))
        assertEquals("WELCOME20", GlobalContext.get().get<AppRepository>().getStoredReferralPromo().code)

        // Back from the login the story goes on; the next one's ride opens the search with its places
        shadowOf(stories).receiveResult(login, Activity.RESULT_OK, null)
        stories.findViewById<View>(R.id.skip).performClick()
        frames { action().isShown }
        swipeUp(action())
        val intent = shadowOf(stories).nextStartedActivity
        val search = UserScreens.binding<SearchScreenBinding2>(AppScreens.open(intent))
        assertEquals("Maadi Degla" to "Tahrir Square", search.firstEditText.text.toString() to search.secondEditText.text.toString())

        // Back from the search the story resumes, and the last story ends the stories
        shadowOf(stories).receiveResult(intent, Activity.RESULT_CANCELED, null)
        frames(400) { stories.isFinishing }
        assertTrue(stories.isFinishing)
    }

    private fun swipeUp(view: View) = listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f)
        .forEach { (action, y) -> view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0)) }

    private fun frames(count: Int = 250, until: () -> Boolean) {
        for (i in 1..count) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (until()) return
            Thread.sleep(20)
        }
    }
}
