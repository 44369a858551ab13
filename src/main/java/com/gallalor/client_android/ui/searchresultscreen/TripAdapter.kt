/*
 * Lists trip results, and each row holds its own nested list of times. setTrips replaces the rows.
 * Binding a row sets the view model and trip on its layout, then attaches a new TripTimeAdapter to
 * that row's time list and passes the time-tap listener down to it.
 */
package com.gallalor.client_android.ui.searchresultscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnTripTimeSelectedListener
import com.gallalor.client_android.databinding.TripResultBinding
import com.gallalor.client_android.model.TripResponse

class TripAdapter(private val viewModel: SearchResultViewModel, private val onTimeClickHandler: OnTripTimeSelectedListener) : RecyclerView.Adapter<TripAdapter.TripViewHolder>() {
    private var trips = mutableListOf<TripResponse>()

    override fun onBindViewHolder(holder: TripViewHolder, position: Int) {
        holder.bind(trips[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        val binding = DataBindingUtil.inflate<TripResultBinding>(LayoutInflater.from(parent.context), R.layout.item_search_result_trip, parent, false)
        return TripViewHolder(binding)
    }

    /**
     * The adapter keeps the given list by reference and redraws every row.
     */
    fun setTrips(tripsList: MutableList<TripResponse>) {
        trips = mutableListOf()
        trips = tripsList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return trips.size
    }

    inner class TripViewHolder(private val binding: TripResultBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tripResponse: TripResponse) {
            binding.viewModel = viewModel
            binding.trip = tripResponse
            binding.executePendingBindings()
            // A new inner adapter is built on every bind, so a recycled row never shows the times
            // of the trip it held before.
            val timeAdapter = TripTimeAdapter(viewModel, tripResponse, onTimeClickHandler)
            binding.timeRecyclerView.adapter = timeAdapter
            // A trip with null times gets an empty list and shows no time entries.
            timeAdapter.setTimes(tripResponse.times ?: mutableListOf())
        }
    }

}
