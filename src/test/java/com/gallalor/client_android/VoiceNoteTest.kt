/*
 * Robolectric tests for guest voice notes, each run against its own server from
 * AppScreens.startServer. The first test logs a guest in with the one-time code the server
 * recorded, then records a note on the trip screen by writing bytes into the recording file. It
 * then adds a station that is first refused and then accepted, and checks that the server's voice
 * URL reaches the player dialog and plays there. The second test drives the player dialog
 * directly: it checks deferred loading, release on close, and closing when the source throws.
 * tearDown stops Koin and then shuts the server.
 */
package com.gallalor.client_android

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.SeekBar
import com.gallalor.client_android.model.GuestLoginRequestModel
import com.gallalor.client_android.model.SendOtpRequestModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.guest_screen.guest_trip_direction_screen.GuestTripDirectionActivity
import com.gallalor.client_android.ui.voice_player_dialog.VoicePlayerDialogActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.IOException
import java.time.Duration

/** J7 / J27: a guest records a voice note for a new station (kept through a refused add); the note plays from the server's URL in the player dialog. */
@RunWith(RobolectricTestRunner::class)
class VoiceNoteTest {

    /**
     * Started as the field is initialised; JUnit builds a fresh instance for each test, so each
     * test gets its own server, which tearDown shuts.
     */
    private val server = AppScreens.startServer()

    @After
    fun tearDown() {
        stopKoin()
        runCatching { server.shutdown() }
    }

    @Test
    fun aRecordedVoiceNoteGoesWithTheStationAndPlaysFromItsUrl() {
        val repo = GlobalContext.get().get<AppRepository>()
        // The server keeps the code it sent to PHONE, and lastCodeFor reads it back for
        // guestLogin. The returned access token is saved in the repository before the activity is
        // built. Either !! throws if the server has no code or the login gives no token.
        repo.sendOtp(SendOtpRequestModel(PHONE)).blockingFirst()
        repo.saveToken(repo.guestLogin(GuestLoginRequestModel(PHONE, server.lastCodeFor(PHONE)!!)).blockingFirst().userToken.accessToken!!)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val route = Robolectric.buildActivity(GuestTripDirectionActivity::class.java).setup().get()
        val list = route.findViewById<ListView>(R.id.guestPointsList)
        // AppScreens.settle is given a 3000 limit and waits for the list to hold three rows.
        AppScreens.settle(3000) { list.count == 3 }

        // The recorder writes no sound here: the bytes go where it records, as a microphone would
        val record = route.findViewById<Button>(R.id.guestRecordButton)
        record.performClick()
        assertEquals(route.getString(R.string.guest_stop_recording), record.text.toString())
        // 64 bytes valued 0 through 63 go into the VOICE_NOTE file in the cache folder, so the
        // second click stops recording with content in place.
        File(route.cacheDir, GuestTripDirectionActivity.VOICE_NOTE).writeBytes(ByteArray(64) { it.toByte() })
        record.performClick()
        route.findViewById<EditText>(R.id.guestNameEditText).setText("Nasr City")
        // Refused for want of coordinates, then corrected: the note goes with the retry
        route.findViewById<Button>(R.id.addStationButton).performClick()
        AppScreens.settle(3000) { ShadowToast.getLatestToast() != null }
        route.findViewById<EditText>(R.id.guestCoordinatesEditText).setText("30.05,31.34")
        route.findViewById<Button>(R.id.addStationButton).performClick()
        AppScreens.settle(3000) { list.count == 4 }
        // Reads the last station the server holds for g1; the cast throws if that station has no
        // voice string.
        val url = server.guestStationsOf("g1").last()["voice"] as String

        list.performItemClick(null, 2, 0)
        val intent = AppScreens.awaitNextActivity(route)!!
        assertEquals(url, intent.getStringExtra("voice_data"))
        // MediaInfo(4000, 0) gives the shadow player a 4000 ms note with no preparation delay;
        // without it, ShadowMediaPlayer refuses the URL as a data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(4000, 0))
        val player = AppScreens.open(intent) as VoicePlayerDialogActivity
        assertEquals(DataSource.toDataSource(url), shadowOf(player.mediaPlayer).dataSource)
        assertTrue(player.mediaPlayer.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds into a 4000 ms note is half of it, so the seek bar is expected at 50.
        assertEquals(50, player.findViewById<SeekBar>(R.id.seekBarProgress).progress)
    }

    @Test
    fun thePlayerLoadsInTheBackgroundLetsGoWhenClosedAndClosesOnANoteThatFailsToLoad() {
        val url = server.baseUrl() + "files/note.m4a"
        // Here the note takes 1000 ms to prepare, so playback can only start once the looper has
        // run past that.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(4000, 1000))
        val intent = Intent(RuntimeEnvironment.getApplication(), VoicePlayerDialogActivity::class.java).putExtra("voice_data", url)
        // The dialog comes up at once and plays when the note has loaded
        val before = SystemClock.uptimeMillis()
        val controller = Robolectric.buildActivity(VoicePlayerDialogActivity::class.java, intent).setup()
        val player = controller.get().mediaPlayer
        // Robolectric's clock moves only as the looper is idled, so under 1000 ms means setup
        // returned without waiting out the preparation delay.
        assertTrue(SystemClock.uptimeMillis() - before < 1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(player.isPlaying)
        // Back lets go of the player; as on a device, reading a released player throws
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        // Two more seconds of looper time let anything still posted run; under EMULATE, any read
        // of the released player would throw and fail the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val missing = server.baseUrl() + "files/missing.m4a"
        // addException makes setting this URL as the data source throw the given IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), IOException("Not found"))
        val failed = AppScreens.open(Intent(intent).putExtra("voice_data", missing))
        assertTrue(failed.isFinishing)
    }

    companion object {
        const val PHONE = "+201222333555"
    }
}
