/*
 * Lists saved trips in a RecyclerView through data binding, giving each row its SavedTripsEntity
 * and the ProfileScreen passed to the constructor. setSavedTrips swaps in a whole new list and
 * redraws every row.
 */
package com.gallalor.client_android.ui.profilescreen.trips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.ProfileItemBinding
import com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity
import com.gallalor.client_android.ui.profilescreen.ProfileScreen

class SavedTripsAdapter(val profileViewModel: ProfileScreen) : RecyclerView.Adapter<SavedTripsAdapter.SavedTripViewHolder>() {

    private var savedTrips: ArrayList<SavedTripsEntity> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedTripViewHolder {
        return SavedTripViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_saved_trip, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SavedTripViewHolder, position: Int) {
        holder.bind(savedTrips[position])
    }

    /**
     * The adapter holds the caller's list itself rather than a copy of it.
     */
    fun setSavedTrips(list: ArrayList<SavedTripsEntity>) {
        this.savedTrips = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = savedTrips.size

    inner class SavedTripViewHolder(private val binding: ProfileItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(savedTrip: SavedTripsEntity) {
            binding.profile = savedTrip
            binding.screen = profileViewModel
            // executePendingBindings applies the new values now, so the row shows this trip before
            // it is drawn instead of after the next frame.
            binding.executePendingBindings()
        }
    }
}
