package com.gallalor.client_android

import android.os.Looper
import android.widget.ListView
import android.widget.SeekBar
import com.gallalor.client_android.model.GuestAddStationRequest
import com.gallalor.client_android.model.GuestLoginRequestModel
import com.gallalor.client_android.model.SendOtpRequestModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.guest_screen.guest_add_station_screen.GuestRouteRepository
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** J27: a voice note of a guest station plays from the server's URL in the player dialog. */
@RunWith(RobolectricTestRunner::class)
class VoiceNoteTest {

    private val server = AppScreens.startServer()

    @After
    fun tearDown() {
        stopKoin()
        runCatching { server.shutdown() }
    }

    @Test
    fun aStationsVoiceNotePlaysFromItsUrl() {
        val url = stationWithVoiceNote()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(4000, 0))
        val player = openPlayer(url)

        val media = shadowOf(player.mediaPlayer)
        assertEquals(DataSource.toDataSource(url), media.dataSource)
        assertTrue(player.mediaPlayer.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(50, player.findViewById<SeekBar>(R.id.seekBarProgress).progress)
    }

    /** A guest adds a station with a voice note; the server keeps the note and gives its URL. */
    private fun stationWithVoiceNote(): String {
        val repo = GlobalContext.get().get<AppRepository>()
        repo.sendOtp(SendOtpRequestModel(PHONE)).blockingFirst()
        repo.saveToken(repo.guestLogin(GuestLoginRequestModel(PHONE, server.lastCodeFor(PHONE)!!)).blockingFirst().userToken.accessToken!!)
        val note = File.createTempFile("note", ".mp3").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        GlobalContext.get().get<GuestRouteRepository>().addGuestStation(GuestAddStationRequest("Nasr City", "30.05,31.34", "g1"), note).blockingAwait()
        return server.guestStationsOf("g1").last()["voice"] as String
    }

    /** The route screen lists the station; a tap on it opens the player. */
    private fun openPlayer(url: String): VoicePlayerDialogActivity {
        val route = Robolectric.buildActivity(GuestTripDirectionActivity::class.java).setup().get()
        val list = route.findViewById<ListView>(R.id.guestPointsList)
        AppScreens.settle(3000) { list.count == 4 }
        list.performItemClick(null, 2, 0)
        val intent = AppScreens.awaitNextActivity(route)!!
        assertEquals(url, intent.getStringExtra("voice_data"))
        return AppScreens.open(intent) as VoicePlayerDialogActivity
    }

    companion object {
        const val PHONE = "+201222333555"
    }
}
