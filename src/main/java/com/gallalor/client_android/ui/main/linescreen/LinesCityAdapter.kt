/*
 * Shows LinesCity entries in a RecyclerView as data-bound item_city rows. setCities swaps in a
 * whole new list and redraws every row. Each bound row gets the view model as its binding listener
 * and forwards a click anywhere on the row to the OnCitySelectedListener passed in.
 */
package com.gallalor.client_android.ui.main.linescreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnCitySelectedListener
import com.gallalor.client_android.databinding.LineItemBinding2
import com.gallalor.client_android.model.LinesCity

class LinesCityAdapter(
        val viewModel: LineViewModel,
        val onCityClickedHandler: OnCitySelectedListener
) : RecyclerView.Adapter<LinesCityAdapter.CityViewHolder>() {

    private var cities = listOf<LinesCity>()

    fun setCities(cities: List<LinesCity>) {
        // Holds the caller's list as given; an empty list shows no rows.
        this.cities = cities
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.bind(cities[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        return CityViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_city,
                        parent,
                        false
                )
        )
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    inner class CityViewHolder(private val binding: LineItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(linesCity: LinesCity) {
            binding.listener = viewModel
            binding.line = linesCity
            binding.executePendingBindings()
            // Reset on every bind so a recycled row reports its current city rather than the one
            // it showed before.
            itemView.setOnClickListener {
                onCityClickedHandler.onCitySelected(linesCity)
            }
        }
    }
}
