/*
 * Shows the logged-in guest's route on a map and lets the guest list and add stations and tolls on
 * it, each with an optional recorded voice note. onCreate starts loadDirections. When the
 * directions arrive, their route id is kept, the path is drawn and the points of that route are
 * loaded. Loaded points are listed stations first, then tolls. voices is rebuilt in the same
 * order, so a tapped row's position indexes its voice note. The add buttons send the fields, the
 * route id and the current note. A successful add clears the name field and the note.
 */
package com.gallalor.client_android.ui.guest_screen.guest_trip_direction_screen

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.model.EncodedPath
import com.gallalor.client_android.model.GetRouteStationsModel
import com.gallalor.client_android.model.GetRouteTollsModel
import com.gallalor.client_android.ui.guest_screen.guest_instruction_screen.GuestInstructionScreen
import com.gallalor.client_android.ui.guest_screen.guest_login_screen.showGuestState
import com.gallalor.client_android.ui.voice_player_dialog.VoicePlayerDialogActivity
import com.gallalor.client_android.util.drawRoutePath
import com.google.android.gms.maps.SupportMapFragment
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import java.io.File

class GuestTripDirectionActivity : AppCompatActivity() {

    private val directionScreen by inject<GuestTripDirectionScreen>()
    private val instructionScreen by inject<GuestInstructionScreen>()
    private var routeId = ""
    // The voice note URL of each listed station and toll, null where there is none
    private var voices = listOf<String?>()
    private var recorder: MediaRecorder? = null
    // The recorded voice note, sent with each add until a station or toll is added
    private var voice: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guest_trip_direction)
        val pointsList = findViewById<ListView>(R.id.guestPointsList)!!
        val nameText = findViewById<EditText>(R.id.guestNameEditText)!!
        val coordinatesText = findViewById<EditText>(R.id.guestCoordinatesEditText)!!

        // Rows and voices share one order, so position picks the matching note. A row whose voice
        // is null does nothing when tapped.
        pointsList.setOnItemClickListener { _, _, position, _ ->
            voices[position]?.let { startActivity(intentFor<VoicePlayerDialogActivity>().putExtra("voice_data", it)) }
        }
        // A tap starts recording a voice note, the next tap stops it
        val recordButton = findViewById<Button>(R.id.guestRecordButton)!!
        // The permission check comes first. Without RECORD_AUDIO the tap only requests it and
        // records nothing, so the guest must tap again once it is granted.
        recordButton.setOnClickListener {
            // The note always goes to the same cache file, so a new recording overwrites the
            // previous one at that path.
            val note = File(cacheDir, VOICE_NOTE)
            val running = recorder
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 0)
            else if (running != null) {
                running.stop()
                running.release()
                recorder = null
                voice = note
            } else recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(note.path)
                prepare()
                start()
            }
            // The label follows the recorder after the tap. It reads the record text after a stop
            // or a permission request, and the stop text while recording.
            recordButton.setText(if (recorder == null) R.string.guest_record else R.string.guest_stop_recording)
        }
        // The name field holds a station's name or a toll's amount
        findViewById<Button>(R.id.addStationButton)!!.setOnClickListener {
            // voice is null when nothing has been recorded since the last successful add, so the
            // point is sent without a note.
            instructionScreen.addStation(nameText.text.toString(), coordinatesText.text.toString(), routeId, voice)
        }
        findViewById<Button>(R.id.addTollButton)!!.setOnClickListener {
            instructionScreen.addToll(nameText.text.toString(), coordinatesText.text.toString(), routeId, voice)
        }

        directionScreen.directions.observe(this, Observer {
            showGuestState(it) { data ->
                val path = data as EncodedPath
                // routeId is set here before loadPoints, and the add buttons read it from here.
                routeId = path.guestRouteId
                (supportFragmentManager.findFragmentById(R.id.guestMap) as SupportMapFragment)
                    .getMapAsync { map -> map.drawRoutePath(path, this) }
                instructionScreen.loadPoints(routeId)
            }
        })
        instructionScreen.points.observe(this, Observer {
            showGuestState(it) { data ->
                @Suppress("UNCHECKED_CAST")
                val points = data as Pair<GetRouteStationsModel, GetRouteTollsModel>
                val (stations, tolls) = points
                // Example: two stations and one toll give three voices, station, station, toll,
                // lined up with the three rows built below.
                voices = stations.data.map { station -> station.voice } + tolls.data.map { toll -> toll.voice }
                val lines = stations.data.map { "${it.name} (${it.coordinates})" } +
                        tolls.data.map { "${getString(R.string.guest_toll)} ${it.amount} (${it.coordinates})" }
                pointsList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, lines)
            }
        })
        instructionScreen.added.observe(this, Observer {
            showGuestState(it) {
                // Only the name and the note are reset. The coordinates field keeps its text.
                nameText.text = null
                voice = null
            }
        })

        // The observers are attached before loading starts.
        directionScreen.loadDirections()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A recording still running when the activity ends is released without being kept as the
        // note.
        recorder?.release()
        directionScreen.clear()
        instructionScreen.clear()
    }

    companion object {
        const val VOICE_NOTE = "voice_note.m4a"
    }
}
