/*
 * Plays a voice clip whose URL arrives in the "voice_data" intent extra, inside an activity that
 * closes on a touch outside it. onCreate sets up the player and its listeners, then starts an
 * async prepare. onPrepared reads the duration, starts playback and begins a once-a-second loop
 * that maps the position onto the seek bar as a percent. Completion, back and a failed setup each
 * finish the activity, and the player is stopped on pause and stop and released on destroy.
 */
package com.gallalor.client_android.ui.voice_player_dialog

import android.media.MediaPlayer
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.gallalor.client_android.R
import timber.log.Timber
import zendesk.messaging.MessagingActivityModule_HandlerFactory

class VoicePlayerDialogActivity : AppCompatActivity(), View.OnTouchListener, MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {


    lateinit var mediaPlayer: MediaPlayer
    private var mediaFileLengthInMilliseconds: Int = 0
    lateinit var voiceUrl: String
    /**
     * Lazy so the lookup runs after setContentView; touched earlier it would find no view and the
     * !! would throw.
     */
    private val seekBarProgress by lazy { findViewById<SeekBar>(R.id.seekBarProgress)!! }


    private fun initPlayer() {
        voiceUrl = intent.extras?.getString("voice_data")!!
        // The bar holds a percent of the clip's length, matching the factor of 100 used in onTouch
        // and updateProgress.
        seekBarProgress.max = 99
        seekBarProgress.setOnTouchListener(this)
        mediaPlayer = MediaPlayer()
        mediaPlayer.setOnBufferingUpdateListener(this)
        mediaPlayer.setOnCompletionListener(this)
        mediaPlayer.setOnPreparedListener(this)
    }

    private fun startPlayback() {
        try {
            mediaPlayer.apply {
                setDataSource(voiceUrl)
                // Loads off the main thread; onPrepared plays it, and a failed load ends in onCompletion
                prepareAsync()
            }
        } catch (e: Exception) {
            Timber.e(e)
            finish()
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {
        mediaFileLengthInMilliseconds = mediaPlayer.duration // gets the song length in milliseconds from URL

        mediaPlayer.start()

        updateProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_player_dialog)
        setFinishOnTouchOutside(true)
        title = ""
        initPlayer()
        startPlayback()
    }


    override fun onBackPressed() {
        mediaPlayer.stop()
        finish()
    }

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // we are seeking
        if (mediaPlayer.isPlaying) {
            val sb = view as SeekBar
            // Division runs before the multiply: 95,000 ms at progress 40 gives 950 * 40 = 38,000
            // ms, and clips under 100 ms always seek to 0.
            val playPositionInMilliseconds = mediaFileLengthInMilliseconds / 100 * sb.progress
            mediaPlayer.seekTo(playPositionInMilliseconds)
        }
        // False leaves the event to the SeekBar, so its thumb still moves.
        return false
    }

    private fun updateProgress() {
        // Example: 30,000 ms into a 120,000 ms clip sets progress 25.
        seekBarProgress.progress = ((mediaPlayer.currentPosition.toFloat() / mediaFileLengthInMilliseconds.toFloat()) * 100).toInt()
        if (mediaPlayer.isPlaying) {
            // Re-posts itself every second only while playing, so the loop ends after a stop or
            // completion, and skips a player released by onDestroy.
            MessagingActivityModule_HandlerFactory.handler().postDelayed({ if (!isDestroyed) updateProgress() }, 1000)
        }
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        seekBarProgress.secondaryProgress = percent
    }

    override fun onCompletion(mp: MediaPlayer?) {
        finish()
    }


    override fun onStop() {
        mediaPlayer.stop()
        super.onStop()
    }

    override fun onPause() {
        mediaPlayer.stop()
        super.onPause()
    }

    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }
}
