package com.gallalor.client_android.ui.guest_screen.guest_trip_direction_screen

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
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

class GuestTripDirectionActivity : AppCompatActivity() {

    private val directionScreen by inject<GuestTripDirectionScreen>()
    private val instructionScreen by inject<GuestInstructionScreen>()
    private var routeId = ""
    // The voice note URL of each listed station and toll, null where there is none
    private var voices = listOf<String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guest_trip_direction)
        val pointsList = findViewById<ListView>(R.id.guestPointsList)!!
        val nameText = findViewById<EditText>(R.id.guestNameEditText)!!
        val coordinatesText = findViewById<EditText>(R.id.guestCoordinatesEditText)!!

        pointsList.setOnItemClickListener { _, _, position, _ ->
            voices[position]?.let { startActivity(intentFor<VoicePlayerDialogActivity>().putExtra("voice_data", it)) }
        }
        // The name field holds a station's name or a toll's amount
        findViewById<Button>(R.id.addStationButton)!!.setOnClickListener {
            instructionScreen.addStation(nameText.text.toString(), coordinatesText.text.toString(), routeId, null)
        }
        findViewById<Button>(R.id.addTollButton)!!.setOnClickListener {
            instructionScreen.addToll(nameText.text.toString(), coordinatesText.text.toString(), routeId, null)
        }

        directionScreen.directions.observe(this, Observer {
            showGuestState(it) { data ->
                val path = data as EncodedPath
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
                voices = stations.data.map { station -> station.voice } + tolls.data.map { toll -> toll.voice }
                val lines = stations.data.map { "${it.name} (${it.coordinates})" } +
                        tolls.data.map { "${getString(R.string.guest_toll)} ${it.amount} (${it.coordinates})" }
                pointsList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, lines)
            }
        })
        instructionScreen.added.observe(this, Observer { showGuestState(it) { nameText.text = null } })

        directionScreen.loadDirections()
    }

    override fun onDestroy() {
        super.onDestroy()
        directionScreen.clear()
    }
}
