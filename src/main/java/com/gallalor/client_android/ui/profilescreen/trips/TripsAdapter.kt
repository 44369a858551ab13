/*
 * Backs the past and upcoming trip lists with one mutable list of trips, bound to each row through
 * data binding together with the ProfileScreen. Pages are appended with addTrips, a single trip is
 * dropped with removeTrip, and a tap on a row reports the trip and its current position to the
 * OnTripActionListener, which the fragments use to open trip details.
 */
package com.gallalor.client_android.ui.profilescreen.trips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnTripActionListener
import com.gallalor.client_android.databinding.ProfileBinding
import com.gallalor.client_android.model.MyTripsResponseCoreModel
import com.gallalor.client_android.ui.profilescreen.ProfileScreen

/**
 * This class is an adapter for the Recycler view where past
 * and upcoming trips are going to be displayed
 */

class TripsAdapter(private val list: ArrayList<MyTripsResponseCoreModel>, private val viewModel: ProfileScreen, private val onTripClickListener: OnTripActionListener) : RecyclerView.Adapter<TripsAdapter.TripViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        return TripViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_trip, parent, false)
        )
    }

    override fun onBindViewHolder(holder: TripViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    /**
     * Appending redraws every row rather than notifying only the inserted range.
     */
    fun addTrips(list: List<MyTripsResponseCoreModel>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The trip is removed by equality while the animation uses the given index, so position must
     * be that trip's current index for the list and the view to stay in step.
     */
    fun removeTrip(trip: MyTripsResponseCoreModel, position: Int) {
        list.remove(trip)
        notifyItemRemoved(position)
    }


    inner class TripViewHolder(private val binding: ProfileBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(trip: MyTripsResponseCoreModel) {
            binding.myTripsModel = trip
            binding.profileViewModel = viewModel
            binding.executePendingBindings()

            // The holder's current position at click time is passed on, and callers hand it back
            // to removeTrip.
            binding.root.setOnClickListener {
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onTripClickListener.onTripAction(trip, currentPosition)
                }
            }
        }
    }
}
