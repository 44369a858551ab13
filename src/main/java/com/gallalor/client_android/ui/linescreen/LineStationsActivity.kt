/*
 * Walks the user through picking a pick-up and then a drop-off station of one line. The chosen
 * pick-up is held in LineScreenViewModel.pickupStation. showStations swaps in a new
 * StationsFragment for the current step: a null pick-up shows the pick-up list, a station shows
 * the drop-offs after it. Picking a drop-off while a pick-up is held starts the search results.
 * Back from the drop-off step returns to the pick-up step.
 */
package com.gallalor.client_android.ui.linescreen

import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.LineScreenBinding3
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.stations.StationsFragment
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.searchresultscreen.SearchResultParams
import org.koin.android.ext.android.inject

/**
 * The stations of a line in the bottom sheet: the pick-up first, then the drop-off, which opens
 * the search results for the two.
 */
class LineStationsActivity : BaseActivity<LineScreenBinding3>(R.layout.activity_line_stations) {

    private val viewModel: LineScreenViewModel by inject()
    /**
     * Read from the launching intent on first use, which is in initViews.
     */
    private val line by lazy { LineStationsScreen.fromIntent(intent).line }
    private var stationsFragment: StationsFragment? = null

    override fun initViewModel() {
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
    }

    override fun initViews() {
        mBinding.backButton.setOnClickListener { onBackPressed() }
        viewModel.setLine(line)
        // The screen always starts on the pick-up step.
        showStations(null)
    }

    override fun onBackPressed() {
        // Back from the drop-off list returns to the pick-up list.
        if (viewModel.pickupStation.value != null) {
            viewModel.pickupStation.value = null
            showStations(null)
        } else
            super.onBackPressed()
    }

    private fun showStations(pickup: LinesStation?) {
        // The old fragment is unregistered before it is replaced, so its selections stop reaching
        // this activity.
        stationsFragment?.unregisterHost(this)
        // A line without stations gets an empty list rather than null.
        stationsFragment = StationsFragment.newInstance(line.stations ?: arrayListOf(), pickup)
        supportFragmentManager.beginTransaction()
            .replace(R.id.bottomSheetFrameLayout, stationsFragment!!)
            .commitNow()
        stationsFragment?.registerHost(this)
    }

    fun registerStationsFragment(fragment: StationsFragment) {
        fragment.selectedPickupStation.observe(this, Observer {
            // A null selection is ignored, so clearing a selection does not rebuild the list.
            it ?: return@Observer
            viewModel.pickupStation.value = it
            showStations(it)
        })
        fragment.selectedDropOffStation.observe(this, Observer {
            val pickup = viewModel.pickupStation.value
            // A drop-off is ignored until a pick-up is held.
            if (it == null || pickup == null) return@Observer
            SearchResultParams(pickup, it, 0.0, 0.0, false, isFromLine = true).start(this)
        })
    }

    fun unregisterStationsFragment(fragment: StationsFragment) {
        fragment.selectedPickupStation.removeObservers(this)
        fragment.selectedDropOffStation.removeObservers(this)
    }
}
