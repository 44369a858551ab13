/*
 * Shows saved trips in a RecyclerView by binding each SavedTripsEntity into a SearchItemBinding
 * row, with SavedPlacesViewModel as the row's listener. Data enters only through update. The
 * adapter sets no click handler itself, so clicks reach the view model only through what the
 * layout binds to the listener.
 */
package com.gallalor.client_android.ui.searchscreen.savedlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.SearchItemBinding
import com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity

class SavedTripsAdapter(
        val viewModel: SavedPlacesViewModel
) : RecyclerView.Adapter<SavedTripsAdapter.ViewHolder>() {

    private var savedTrips = ArrayList<SavedTripsEntity>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = savedTrips[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_saved_trips,
                parent,
                false
        ) as SearchItemBinding
        return ViewHolder(binding)
    }

    /**
     * Swaps in a fresh copy of the given list and redraws every row. An empty list leaves
     * getItemCount at zero, so no rows are shown.
     */
    fun update(second: List<SavedTripsEntity>) {
        savedTrips = ArrayList()
        savedTrips.addAll(second)
        notifyDataSetChanged()
    }

    override fun getItemCount() = savedTrips.size

    inner class ViewHolder(
            private val binding: SearchItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SavedTripsEntity) {
            // The same view model is set on every bind, so all rows report to one shared listener.
            binding.listener = viewModel
            binding.item = item
            binding.executePendingBindings()
        }
    }
}
