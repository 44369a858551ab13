/*
 * Lists the times of one trip inside a TripAdapter row. Each item binds a TripTime and the shared
 * view model. A tap passes the time to the listener together with the trip given at construction,
 * so the receiver knows which trip the time belongs to.
 */
package com.gallalor.client_android.ui.searchresultscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnTripTimeSelectedListener
import com.gallalor.client_android.databinding.TripTimeItemBinding
import com.gallalor.client_android.model.TripResponse
import com.gallalor.client_android.model.TripTime

/**
 * tripResponse is fixed for each adapter instance, and TripAdapter creates one adapter for each
 * bound trip.
 */
class TripTimeAdapter(private val viewModel: SearchResultViewModel, private val tripResponse: TripResponse, private val onTimeClickHandler: OnTripTimeSelectedListener) : RecyclerView.Adapter<TripTimeAdapter.TripTimeViewHolder>() {
    private var times = mutableListOf<TripTime>()

    override fun onBindViewHolder(holder: TripTimeViewHolder, position: Int) {
        holder.bind(times[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripTimeViewHolder {
        val binding = DataBindingUtil.inflate<TripTimeItemBinding>(LayoutInflater.from(parent.context), R.layout.item_times, parent, false)
        return TripTimeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return times.size
    }

    /**
     * Keeps the caller's list by reference, not a copy, and redraws all rows.
     */
    fun setTimes(timesList: MutableList<TripTime>) {
        times = timesList
        notifyDataSetChanged()
    }

    inner class TripTimeViewHolder(private val binding: TripTimeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tripTime: TripTime) {
            binding.viewModel = viewModel
            binding.tripTime = tripTime
            binding.executePendingBindings()
            // The listener receives the TripTime captured when this holder was last bound.
            itemView.setOnClickListener {onTimeClickHandler.onTripTimeSelected(tripTime, tripResponse)  }
        }
    }

}
