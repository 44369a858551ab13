/*
 * Shows saved destinations in a RecyclerView, binding each SavedDestinationsEntity and the shared
 * SavedPlacesViewModel into a BaseSearchResultBinding row. The list changes only through update.
 * Every row click goes back to the view model, either as one of two preset clicks or as a
 * saved-destination click.
 */
package com.gallalor.client_android.ui.searchscreen.savedlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.BaseSearchResultBinding
import com.gallalor.client_android.datamodel.local.db.entity.SavedDestinationsEntity

class SavedDestinationsAdapter(
    val viewModel: SavedPlacesViewModel
) : RecyclerView.Adapter<SavedDestinationsAdapter.ViewHolder>() {

    /**
     * Adapter-owned copy of the last list passed to update; adapter positions index straight into
     * it.
     */
    private var savedDestinations = ArrayList<SavedDestinationsEntity>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = savedDestinations[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_saved_destination,
            parent,
            false
        ) as BaseSearchResultBinding
        return ViewHolder(binding)
    }

    /**
     * Copies the given list into a new ArrayList, so later additions or removals on the caller's
     * list do not reach the adapter. It then redraws every row, since no diff is computed.
     */
    fun update(first: List<SavedDestinationsEntity>) {
        savedDestinations = ArrayList()
        savedDestinations.addAll(first)
        notifyDataSetChanged()
    }


    override fun getItemCount() = savedDestinations.size

    inner class ViewHolder(
        private val binding: BaseSearchResultBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SavedDestinationsEntity) {
            // executePendingBindings applies the view model and item at once, so a recycled row
            // does not briefly show its previous item.
            binding.searchViewModel = viewModel
            binding.searchResult = item
            binding.executePendingBindings()

            // Ids -1 and -2 mark preset entries rather than saved destinations
            itemView.setOnClickListener {
                // Any other id, including zero or other negative values, is treated as a saved
                // destination.
                if (item.id == -1)
                    viewModel.onFirstPresetClicked()
                else if (item.id == -2)
                    viewModel.onSecondPresetClicked()
                else
                    viewModel
                            .onSavedDestinationClicked(item)
            }
        }
    }
}
