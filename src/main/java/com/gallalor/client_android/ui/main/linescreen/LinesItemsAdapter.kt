/*
 * Feeds a RecyclerView with a mixed list of LinesItem rows whose type field picks one of four
 * data-bound layouts: the enter-city title and items rows, the in-city title and the in-city line
 * row. Items only accumulate through addItems until clear empties the list, and both redraw
 * everything. Binding the final position calls the OnRefreshListener so more items can be
 * requested. setLastLineIndex marks which line row gets the larger last_item_margin bottom margin
 * instead of the usual 8dp.
 */
package com.gallalor.client_android.ui.main.linescreen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnLineSelectedListener
import com.gallalor.client_android.callbacks.OnRefreshListener
import com.gallalor.client_android.databinding.BaseLineBinding
import com.gallalor.client_android.databinding.LineBinding
import com.gallalor.client_android.databinding.LineItemBinding
import com.gallalor.client_android.databinding.LineScreenBinding4
import com.gallalor.client_android.model.InCityItems
import com.gallalor.client_android.model.InCityTitleItem
import com.gallalor.client_android.model.Line
import com.gallalor.client_android.model.LinesItem

class LinesItemsAdapter(
        val viewModel: LineViewModel,
        val onLineClickedHandler: OnLineSelectedListener,
        private val onBottomReachedListener: OnRefreshListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<LinesItem>()
    /**
     * -1 means no marker yet: the margin check in InCityItemViewHolder then looks for position -2,
     * which never occurs, so every line row keeps the 8dp bottom margin.
     */
    private var lastLineIndex = -1

    fun setLastLineIndex(i: Int) {
        // Stores i + 3, and InCityItemViewHolder compares positions against lastLineIndex - 1, so
        // the row at i + 2 gets the last-item margin; e.g. i = 5 stores 8 and position 7 is
        // styled. The change shows only when that row is next bound, since no notify call is made
        // here.
        lastLineIndex = i + 3
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addItems(newLinesItems: ArrayList<LinesItem>) {
        // Appends rather than replaces, so each batch lands after the existing rows; a full redraw
        // follows.
        items.addAll(newLinesItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The model's own type field is the view type, matched against the companion constants in
        // onCreateViewHolder.
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Fires on every bind of the last position, including rebinds after scrolling back, so the
        // listener may be called more than once for the same end of list.
        if (position == items.size - 1) onBottomReachedListener.onRefresh()
        if (holder is EnterCityTitleViewHolder) {
            holder.bind()
        } else if (holder is EnterCityItemsViewHolder) {
            holder.bind()
        } else if (holder is InCityTitleViewHolder) {
            // The holder class was chosen from this item's type, so the item is expected to be an
            // InCityTitleItem here.
            val cityName = (items[position] as InCityTitleItem).cityName
            holder.bind(cityName)
        } else if (holder is InCityItemViewHolder) {
            val line = (items[position] as InCityItems).line
            holder.bind(line, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        viewHolder = when (viewType) {
            ENTER_CITY_TITLE_TYPE -> EnterCityTitleViewHolder(
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                            R.layout.item_enter_city_title, parent, false))
            ENTER_CITY_ITEMS_TYPE -> EnterCityItemsViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_enter_city_items, parent, false))
            IN_CITY_TITLE_TYPE -> InCityTitleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_in_city_title, parent, false))
            IN_CITY_ITEM_TYPE -> InCityItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_in_city_item, parent, false))
            else -> InCityItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_in_city_item, parent, false))
        }
        return viewHolder
    }

    internal inner class EnterCityTitleViewHolder(private val binding: BaseLineBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }

    }

    internal inner class EnterCityItemsViewHolder(private val binding: LineScreenBinding4) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }

    }

    internal inner class InCityTitleViewHolder(private val binding: LineBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(cityName: String) {
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }

    }

    internal inner class InCityItemViewHolder(private val binding: LineItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(lineModel: Line, position: Int) {
            binding.listener = viewModel
            binding.line = lineModel
            binding.executePendingBindings()
            itemView.setOnClickListener {
                onLineClickedHandler.onLineSelected(lineModel)
            }
            // Margins are rebuilt on every bind because holders are recycled: a row that once
            // carried last_item_margin must be reset to 8dp when reused at another position.
            if (position == lastLineIndex - 1) {
                val width = itemView.layoutParams.width
                val height = itemView.layoutParams.height
                // New FrameLayout params keep the current width and height but replace any margins
                // set before.
                val itemViewLayoutParams = FrameLayout.LayoutParams(width, height)
                itemViewLayoutParams.marginStart = itemView.context.resources.getDimensionPixelOffset(R.dimen.dimen_8dp)
                itemViewLayoutParams.marginEnd = itemView.context.resources.getDimensionPixelOffset(R.dimen.dimen_8dp)
                itemViewLayoutParams.bottomMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.last_item_margin)
                itemView.layoutParams = itemViewLayoutParams
            } else {
                val width = itemView.layoutParams.width
                val height = itemView.layoutParams.height
                val itemViewLayoutParams = FrameLayout.LayoutParams(width, height)
                itemViewLayoutParams.marginStart = itemView.context.resources.getDimensionPixelOffset(R.dimen.dimen_8dp)
                itemViewLayoutParams.marginEnd = itemView.context.resources.getDimensionPixelOffset(R.dimen.dimen_8dp)
                itemViewLayoutParams.bottomMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.dimen_8dp)
                itemView.layoutParams = itemViewLayoutParams
            }
        }

    }

    /**
     * View type codes matched against LinesItem.type.
     */
    companion object {
        private const val ENTER_CITY_TITLE_TYPE = 0
        private const val ENTER_CITY_ITEMS_TYPE = 1
        private const val IN_CITY_TITLE_TYPE = 2
        private const val IN_CITY_ITEM_TYPE = 3
    }
}
