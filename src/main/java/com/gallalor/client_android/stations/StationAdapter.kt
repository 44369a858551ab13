/*
 * Shows a list of LinesStation rows in a RecyclerView, inflating each row from item_station
 * through data binding and binding it to the shared StationsViewModel and its own station.
 * setStations swaps in a whole new list and redraws every row. A tap on a row passes that row's
 * station to the OnStationChosenListener given at construction.
 */
package com.gallalor.client_android.stations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnStationChosenListener
import com.gallalor.client_android.databinding.StationItemBinding
import com.gallalor.client_android.model.LinesStation

class StationAdapter(val viewModel : StationsViewModel, val onStationSelectedHandler: OnStationChosenListener) : RecyclerView.Adapter<StationAdapter.StationViewHolder>() {

    /**
     * May be null after setStations(null); getItemCount then reports 0, so onBindViewHolder's
     * non-null assertion is not reached.
     */
    private var stations: ArrayList<LinesStation>? = ArrayList()

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        holder.bind(stations!![position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder =
        StationViewHolder(DataBindingUtil.inflate<StationItemBinding>(LayoutInflater.from(parent.context), R.layout.item_station, parent, false))


    override fun getItemCount(): Int = stations?.size ?: 0


    fun setStations(stations: ArrayList<LinesStation>?) {
        this.stations = ArrayList()
        this.stations = stations
        // No diff is computed, so every visible row is rebound, even for a small change.
        notifyDataSetChanged()
    }


    fun setPickupVisibility(isVisible: Boolean?) {}


    inner class StationViewHolder(private val binding: StationItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(station: LinesStation) {
            binding.viewModel = viewModel
            binding.station = station
            binding.executePendingBindings()
            // The click listener is reset on each bind, so a recycled view reports the station it
            // was most recently bound to.
            itemView.setOnClickListener {
                onStationSelectedHandler.onStationChosen(station)
            }
        }
    }
}
