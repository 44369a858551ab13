/*
 * Shows place search results as a list of rows, each showing a title and a description. The
 * ViewModel replaces the whole list through setStations. Tapping a row passes that station's
 * coordinates, title and description back to the listener.
 */
package com.gallalor.client_android.ui.adddestinationscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnLocationPickedListener
import com.gallalor.client_android.model.StationsResult

class AutoPlacesAdapter(
    private val onSelectStationClickListener: OnLocationPickedListener
) : RecyclerView.Adapter<AutoPlacesAdapter.AutoPlaceViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setStations is called.
     */
    private var stations: List<StationsResult> = ArrayList()

    fun setStations(stationResult: List<StationsResult>) {
        // The given list is stored by reference and all rows are redrawn; later changes to that
        // list show only after another notify.
        this.stations = stationResult
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AutoPlaceViewHolder, position: Int) {
        holder.bind(stations[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoPlaceViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_search_station,
                    parent,
                    false
                )
        return AutoPlaceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return stations.size
    }

    /**
     * Inner so that bind can reach the adapter's listener.
     */
    inner class AutoPlaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(station: StationsResult) {
            itemView.findViewById<TextView>(R.id.addressTV).text = station.title
            itemView.findViewById<TextView>(R.id.fullAddressTV).text = station.description
            // Each bind sets a new click listener, so a recycled row reports the station it
            // currently shows.
            itemView.findViewById<ConstraintLayout>(R.id.stationLayout)
                .setOnClickListener {
                    onSelectStationClickListener.onLocationPicked(
                        station.lat,
                        station.lng,
                        station.title,
                        station.description
                    )
                }
        }
    }
}
