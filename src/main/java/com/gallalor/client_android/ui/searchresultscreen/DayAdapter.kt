/*
 * Shows a list of Day items as chips in a RecyclerView and keeps one chip highlighted as the
 * selection. setDays supplies the list, and each holder binds a Day and the shared view model
 * through data binding. A tap records the tapped position, reports the Day to the listener and
 * redraws every row so the highlight moves to the tapped chip.
 */
package com.gallalor.client_android.ui.searchresultscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnDaySelectedListener
import com.gallalor.client_android.databinding.DayItemBinding
import com.gallalor.client_android.model.Day

class DayAdapter(private val viewModel: SearchResultViewModel, private val onDayClickHandler: OnDaySelectedListener) : RecyclerView.Adapter<DayAdapter.DayViewHolder>() {
    private var days = mutableListOf<Day>()
    /**
     * Index of the highlighted chip; it starts at 0 and setDays does not reset it.
     */
    private var selectedPosition = 0

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(days[position], position)
        // This runs after bind, so this comparison sets the final chip state and overrides the
        // position 0 activation made inside bind.
        holder.itemView.findViewById<TextView>(R.id.dayChip).isActivated = position == selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val binding = DataBindingUtil.inflate<DayItemBinding>(LayoutInflater.from(parent.context), R.layout.item_day, parent, false)
        return DayViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return days.size
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws all rows.
     */
    fun setDays(daysList: MutableList<Day>) {
        days = daysList
        notifyDataSetChanged()
    }

    inner class DayViewHolder(private val binding: DayItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(day: Day, position: Int) {
            binding.presenter = viewModel
            binding.day = day
            binding.executePendingBindings()
            itemView.findViewById<TextView>(R.id.dayChip).background = AppCompatResources.getDrawable(itemView.context, R.drawable.selector_chip_bkground_drawable)
            if (position == 0) itemView.findViewById<TextView>(R.id.dayChip).isActivated = true
            itemView.setOnClickListener {
                selectedPosition = position
                onDayClickHandler.onDaySelected(day)
                notifyDataSetChanged()
            }
        }
    }
}
