/*
 * Hosts the plans list. It observes the view model's selected plan and launches it through
 * PlanLauncher. It also observes the plans state and passes loaded plans back to the view model,
 * or reveals an empty placeholder. onViewReady binds the view model and starts loading, and
 * onDestroy asks the view model to refresh plans.
 */
package com.gallalor.client_android.ui.main.planscreen

import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.ui.base.BaseBindingFragment
import com.gallalor.client_android.databinding.BasePlanBinding
import com.gallalor.client_android.model.PlanItems
import com.gallalor.client_android.ui.planscreen.PlanLauncher
import com.gallalor.client_android.util.showView
import android.view.View
import org.koin.android.ext.android.inject

class PlansFragment : BaseBindingFragment<BasePlanBinding>(R.layout.fragment_plans) {

    private val viewModel: MainPlanScreenViewModel by inject()

    override fun setupViews() {
        observeSelectedPlan()
        observePlans()
    }

    override fun onViewReady() {
        binding.viewModel = viewModel
        binding.setLifecycleOwner(this)
        // Loading starts each time the view becomes ready.
        viewModel.loadPlans()
    }

    private fun observeSelectedPlan() =
        viewModel.selectedPlan().observe(this, Observer {
            // Each emitted plan is launched with the hosting activity.
            PlanLauncher(it).start(activity)
        })

    override fun onDestroy() {
        super.onDestroy()
        viewModel.refreshPlans()
    }

    private fun observePlans() {
        viewModel.plansState().observe(this, Observer {
            // success handler only; the error handler keeps its default
            handleUiState(it, {
                // Assumes the success payload is a list of PlanItems; an empty list shows
                // emptyPlanContainer.
                val plans = it as ArrayList<PlanItems>
                if (plans.isNotEmpty())
                    viewModel.onPlansLoaded(plans)
                else
                    binding.root.findViewById<View>(R.id.emptyPlanContainer).showView()
            })
        })
    }
}
