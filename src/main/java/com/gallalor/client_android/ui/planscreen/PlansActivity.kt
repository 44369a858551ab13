/*
 * Takes the user through a plan's booking steps, driven by the stop value in PlanScreenViewModel.
 * Every change of stop rebuilds the bottom sheet. Pick-up and drop-off get a fresh
 * StationsFragment, and confirm gets the card bound to PlanDetailScreen. Stations picked in the
 * fragment are written to the view model and move stop forward. Taps on the confirm card come back
 * through detailScreen.action, and back moves stop one step earlier before leaving the screen.
 */
package com.gallalor.client_android.ui.planscreen

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.PlanBinding
import com.gallalor.client_android.databinding.PlanScreenBaseBinding
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.stations.StationsFragment
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.planscreen.detail.PlanDetailScreen
import com.gallalor.client_android.ui.searchresultscreen.SearchResultParams
import org.koin.android.ext.android.inject

/**
 * A plan's stations in the bottom sheet: pick-up, then drop-off, then the confirm card, which
 * opens the plan's trips between the two stations for booking.
 */
class PlansActivity : BaseActivity<PlanScreenBaseBinding>(R.layout.activity_plans) {

    private val viewModel: PlanScreenViewModel by inject()
    private val detailScreen: PlanDetailScreen by inject()
    /**
     * The plan is read from the intent on first use, which happens in initViews.
     */
    private val plan by lazy { PlanLauncher.fromIntent(intent).line }
    private var stationsFragment: StationsFragment? = null

    override fun initViewModel() {
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
    }

    override fun initViews() {
        mBinding.thirdTextView.setOnClickListener { onBackPressed() }
        viewModel.setPlan(plan)
        viewModel.stop.observe(this, Observer { showStop(it) })
        detailScreen.action.observe(this, Observer {
            when (it) {
                // Both stations are set by this point, because stop only reaches CONFIRM after the
                // drop-off is picked, and the drop-off step follows the pick-up.
                PlanStop.CONFIRM -> SearchResultParams(viewModel.pickupStation.value!!, viewModel.dropOffStation.value!!,
                    0.0, 0.0, true, planId = plan.id).start(this)
                // null is the reset value written below, so it is skipped.
                null -> return@Observer
                else -> viewModel.stop.value = it
            }
            // Resetting keeps the last tap from being handled again, since LiveData redelivers its
            // latest value to an observer that attaches again.
            detailScreen.action.value = null
        })
    }

    override fun onBackPressed() {
        when (viewModel.stop.value) {
            // Confirm goes back to drop-off and drop-off goes back to pick-up. From pick-up, back
            // closes the screen.
            PlanStop.CONFIRM -> viewModel.stop.value = PlanStop.DROPOFF
            PlanStop.DROPOFF -> viewModel.stop.value = PlanStop.PICKUP
            else -> super.onBackPressed()
        }
    }

    private fun showStop(stop: PlanStop) {
        // The previous fragment is unregistered and removed synchronously, so its selections no
        // longer move stop once the sheet changes.
        stationsFragment?.let {
            it.unregisterHost(this)
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        stationsFragment = null
        // This also drops a confirm card that was inflated on an earlier CONFIRM.
        mBinding.bottomSheetFrame.removeAllViews()
        if (stop == PlanStop.CONFIRM) {
            // With attachToParent set to true, the card is added straight into the frame.
            val binding = DataBindingUtil.inflate<PlanBinding>(layoutInflater, R.layout.fragment_confirm_line, mBinding.bottomSheetFrame, true)
            binding.setViewModel(detailScreen)
            binding.lifecycleOwner = this
            // Both stations are non-null here because CONFIRM is only set after a drop-off has
            // been chosen.
            detailScreen.setStops(plan, viewModel.pickupStation.value!!, viewModel.dropOffStation.value!!)
        } else
            showStations(if (stop == PlanStop.DROPOFF) viewModel.pickupStation.value else null)
    }

    private fun showStations(pickup: LinesStation?) {
        // On drop-off the chosen pick-up is passed to the fragment, and on pick-up null is passed.
        // A plan without stations gets an empty list.
        stationsFragment = StationsFragment.newInstance(plan.stations ?: arrayListOf(), pickup)
        // commitNow adds the fragment before registerHost runs on it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.bottomSheetFrameLayout, stationsFragment!!)
            .commitNow()
        stationsFragment?.registerHost(this)
    }

    /**
     * The observers are tied to this activity's lifecycle, and a null selection is ignored. Each
     * selection moves stop forward, and the stop observer then rebuilds the sheet through
     * showStop.
     */
    fun registerStationsFragment(fragment: StationsFragment) {
        fragment.selectedPickupStation.observe(this, Observer {
            it ?: return@Observer
            viewModel.pickupStation.value = it
            viewModel.stop.value = PlanStop.DROPOFF
        })
        fragment.selectedDropOffStation.observe(this, Observer {
            it ?: return@Observer
            viewModel.dropOffStation.value = it
            viewModel.stop.value = PlanStop.CONFIRM
        })
    }

    /**
     * removeObservers(this) removes every observer this activity placed on the two selections.
     */
    fun unregisterStationsFragment(fragment: StationsFragment) {
        fragment.selectedPickupStation.removeObservers(this)
        fragment.selectedDropOffStation.removeObservers(this)
    }
}
