/*
 * Supplies Google Maps with a custom info window for station markers. getInfoWindow returns null,
 * so the map keeps its default frame and asks getInfoContents for the content inside it.
 * getInfoContents inflates a fresh row layout on every call and fills it from the LinesStation
 * stored in the marker's tag.
 */
package com.gallalor.client_android.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.BaseTimeRowBinding
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.util.hideView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MapInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    override fun getInfoContents(marker: Marker?): View? {
        val infoMakerView: BaseTimeRowBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.map_custom_infowindow,
                null,
                true
            )

        // Caps the address width at half the screen, so long names wrap instead of widening the
        // bubble.
        infoMakerView.addressText.maxWidth = context.resources.displayMetrics.widthPixels / 2

        marker?.let {

            // the marker's tag holds the station it stands for
            val station = it.tag as LinesStation

            infoMakerView.addressText.text = station.name.orEmpty()
            infoMakerView.timeText.text = station.scheduleTime.orEmpty()

            // A blank or missing schedule time hides the time line, leaving only the station name.
            if (station.scheduleTime.orEmpty().isBlank()) infoMakerView.timeText.hideView()
        }

        return infoMakerView.root
    }

    override fun getInfoWindow(marker: Marker?) = null

}
