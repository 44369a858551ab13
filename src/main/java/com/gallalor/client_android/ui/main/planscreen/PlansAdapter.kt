/*
 * Feeds a RecyclerView a mixed list of rows whose view type is each item's type field: 0 is the
 * recommended title, 1 is recommended plans, 2 is the plans title, and any other value is a single
 * plan. Items are only ever appended through addPlans. Binding the last position calls the
 * bottom-reached listener so more can be loaded. Header rows bind only the shared view model. Plan
 * rows also bind their Plan, forward clicks to the plan listener, and get a larger bottom margin
 * at the highlighted position.
 */
package com.gallalor.client_android.ui.main.planscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnPlanSelectedListener
import com.gallalor.client_android.callbacks.OnRefreshListener
import com.gallalor.client_android.databinding.PlanBinding3
import com.gallalor.client_android.databinding.PlanItemBinding
import com.gallalor.client_android.databinding.PlanScreenBinding
import com.gallalor.client_android.databinding.PlanScreenBinding2
import com.gallalor.client_android.model.Plan
import com.gallalor.client_android.model.PlanItems
import com.gallalor.client_android.model.PlansItems

class PlansAdapter(
    private val viewModel: PlanViewModel,
    private val onBottomReachedListener: OnRefreshListener,
    private val onPlanClickHandler: OnPlanSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Grows across addPlans calls and is never cleared in this class.
     */
    private var plans = ArrayList<PlanItems>()
    /**
     * Stays -1 until setHighlightIndex is called, so by default no row matches the highlight
     * check.
     */
    private var highlightIndex = -1


    fun addPlans(newPlanItems: ArrayList<PlanItems>) {
        plans.addAll(newPlanItems)
        // A whole-list refresh rebinds every visible row, so the bottom-reached check in
        // onBindViewHolder can fire again.
        notifyDataSetChanged()
    }

    fun setHighlightIndex(index: Int) {
        // Stored as index + 3, and PlanViewHolder compares against highlightIndex - 1. Index 5
        // stores 8 and highlights adapter position 7. Nothing is notified here, so only rows bound
        // later show the change.
        highlightIndex = index + 3
    }

    override fun getItemCount(): Int {
        return plans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Fires on every bind of the last row, including rebinds. With an empty list the target is
        // -1, so it never fires.
        if (position == plans.size - 1)
            onBottomReachedListener.onRefresh()

        when (holder) {
            is RecommendedTitleViewHolder -> {
                holder.bind()
            }
            is RecommendedPlanViewHolder -> {
                holder.bind()
            }
            is PlansTitleViewHolder -> {
                holder.bind()
            }
            is PlanViewHolder -> {
                // Any item with a type other than 0, 1 or 2 must be a PlansItems, or this cast
                // throws.
                val plansItem = plans[position] as PlansItems
                holder.bind(plansItem.plan)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type decides which holder onCreateViewHolder builds, so it has to match the item's
        // class as onBindViewHolder expects.
        return plans[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> RecommendedTitleViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_recommended_title,
                    parent,
                    false
                )
            )
            1 -> RecommendedPlanViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_recommended_plan_items,
                    parent,
                    false
                )
            )
            2 -> PlansTitleViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_plans_title,
                    parent,
                    false
                )
            )

            else -> PlanViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_plan_items,
                    parent,
                    false
                )
            )
        }
    }


    /**
     * The three header holders differ only in their binding class, and each binds just the shared
     * view model.
     */
    inner class RecommendedPlanViewHolder(private val binding: PlanBinding3) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }


    inner class RecommendedTitleViewHolder(private val binding: PlanScreenBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }

    inner class PlansTitleViewHolder(private val binding: PlanScreenBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }

    inner class PlanViewHolder(private val binding: PlanItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(plan: Plan) {
            binding.viewModel = viewModel
            binding.plan = plan
            binding.executePendingBindings()
            // The listener is set on every bind, so a recycled view reports the plan it shows now.
            itemView.setOnClickListener { onPlanClickHandler.onPlanSelected(plan) }

            if (adapterPosition == highlightIndex - 1) {
                // Both branches build fresh FrameLayout params that keep the current width and
                // height, with 8dp start and end margins. Only the bottom margin differs, so a
                // recycled row that was highlighted goes back to the normal 8dp.
                itemView.layoutParams = FrameLayout.LayoutParams(
                    itemView.layoutParams.width,
                    itemView.layoutParams.height
                ).apply {
                    marginStart = itemView.context.resources.getDimensionPixelOffset(
                        R.dimen.dimen_8dp
                    )
                    marginEnd = itemView.context.resources.getDimensionPixelOffset(
                        R.dimen.dimen_8dp
                    )
                    bottomMargin = itemView.context.resources.getDimensionPixelOffset(
                        R.dimen.last_item_margin
                    )
                }
            } else {
                itemView.layoutParams = FrameLayout.LayoutParams(
                    itemView.layoutParams.width,
                    itemView.layoutParams.height
                ).apply {
                    marginStart = itemView.context.resources.getDimensionPixelOffset(
                        R.dimen.dimen_8dp
                    )
                    marginEnd = itemView.context.resources.getDimensionPixelOffset(
                        R.dimen.dimen_8dp
                    )
                    bottomMargin = itemView.context.resources.getDimensionPixelOffset(
                        R.dimen.dimen_8dp
                    )
                }
            }
        }
    }
}
