/*
 * Shows recommended plans as a RecyclerView list, with one data-bound row per plan. setPlans
 * replaces the whole list and redraws every row. Each row gets the shared PlanViewModel and its
 * own Plan, and reports a tap on the row to the listener passed to the adapter.
 */
package com.gallalor.client_android.ui.main.planscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnPlanActionListener
import com.gallalor.client_android.databinding.PlanBinding2
import com.gallalor.client_android.model.Plan

class RecommendedPlansAdapter(val viewModel: PlanViewModel, private val onRecommendedPlanClickHandler: OnPlanActionListener) : RecyclerView.Adapter<RecommendedPlansAdapter.RecommendedPlanViewHolder>() {

    private var plans: List<Plan> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedPlanViewHolder {
        // Inflates item_recommended_plan without attaching it to the parent, because RecyclerView
        // adds the row view itself.
        val binding =
            DataBindingUtil.inflate<PlanBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.item_recommended_plan,
                parent,
                false
            ) as PlanBinding2

        return RecommendedPlanViewHolder(binding)

    }

    override fun onBindViewHolder(holder: RecommendedPlanViewHolder, position: Int) {
        holder.bind(plans[position])
    }

    fun setPlans(plans: List<Plan>) {
        this.plans = plans
        // The new list is kept by reference and no diff is worked out, so every visible row is
        // rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = plans.size

    inner class RecommendedPlanViewHolder(private val binding: PlanBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(plan: Plan) {
            // The holder is an inner class so it can hand the adapter's viewModel to every row.
            binding.viewModel = viewModel
            binding.plan = plan
            binding.executePendingBindings()
            // The listener is set again on each bind, so a recycled row reports the plan it shows
            // now and not the one it showed before.
            itemView.setOnClickListener { onRecommendedPlanClickHandler.onPlanAction(plan) }
        }
    }

}
