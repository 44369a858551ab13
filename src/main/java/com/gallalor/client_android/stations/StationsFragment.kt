/*
 * Lets the user pick a pickup or drop-off station from a list, taking its inputs from the Bundle
 * built by newInstance and copying them into the injected StationsViewModel. setupViews restores
 * those arguments and then calls updateState. onResume starts observing the station list, which is
 * pushed to the adapter, and the clicked station; onPause removes both observers. A chosen
 * station, arriving through either onStationClicked or onStationSelected, goes to
 * selectedDropOffStation when isFromDropOff is true and to selectedPickupStation when it is false.
 * Hosts of type PlansActivity or LineStationsActivity are told about this fragment through
 * registerHost and unregisterHost.
 */
package com.gallalor.client_android.stations

import android.os.Bundle
import androidx.core.content.ContextCompat.getColor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnStationSelectedListener
import com.gallalor.client_android.databinding.RecyclerCardBinding
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.ui.base.BaseBindingFragment
import com.gallalor.client_android.ui.linescreen.LineStationsActivity
import com.gallalor.client_android.ui.planscreen.PlansActivity
import org.koin.android.ext.android.inject

class StationsFragment : BaseBindingFragment<RecyclerCardBinding>(R.layout.fragment_stations),
    OnStationSelectedListener {

    private val viewModel: StationsViewModel by inject()
    val selectedPickupStation = MutableLiveData<LinesStation?>()
    val selectedDropOffStation = MutableLiveData<LinesStation?>()


    // Drops the observers added in onResume and clears the clicked station
    override fun onPause() {
        super.onPause()
        resetObservers()
    }


    // Starts observing the stations list and the clicked station
    override fun onResume() {
        super.onResume()
        observeStations()
        observeSelectedStation()
    }


    override fun setupViews() {
        // "background" holds a color resource id, and 0 means none is set. newInstance never puts
        // it, so the content keeps its layout background unless a caller adds that key.
        arguments?.let { if (it.getInt("background", 0) != 0) binding.contentLayout.setBackgroundColor(getColor(context!!, arguments!!.getInt("background"))) }
        binding.itemsRecyclerView.isNestedScrollingEnabled = false
        // Must run before updateState, which reads the selectedPickupStation and pickUpVisibility
        // values set here.
        restoreArguments()
        viewModel.updateState()
    }


    override fun onViewReady() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }


    fun restoreArguments() {
        // For example, newInstance(stations, null) yields a null pickup with both flags false, so
        // clicks fill selectedPickupStation. With a pickup given, both flags are true and clicks
        // fill selectedDropOffStation.
        viewModel.selectedPickupStation.value = arguments?.getParcelable("selectedPickup")
        viewModel.pickUpVisibility.value = arguments?.getBoolean("showPickUpItem")
        viewModel.stationsList?.value = arguments?.getParcelableArrayList("stations")
        // The key "isFromDopOff" must match the spelling used in newInstance, or the flag reads
        // false.
        viewModel.isFromDropOff.value = arguments?.getBoolean("isFromDopOff")
        // Stays null when no list was passed, because the chain short-circuits.
        viewModel.isEmptyList.value = viewModel.stationsList?.value?.isEmpty()
    }


    /**
     * Any host other than the two matched types is ignored.
     */
    fun <T> registerHost(activity: T) {
        when (activity) {
            is PlansActivity -> activity.registerStationsFragment(this)
            is LineStationsActivity -> activity.registerStationsFragment(this)
        }
    }


    fun <T> unregisterHost(activity: T) {
        when (activity) {
            is PlansActivity -> activity.unregisterStationsFragment(this)
            is LineStationsActivity -> activity.unregisterStationsFragment(this)
        }
    }


    override fun onStationSelected(station: LinesStation) {
        when (viewModel.isFromDropOff.value) {
            true -> selectedDropOffStation.value = station
            false -> selectedPickupStation.value = station
            // With no side known, the station is dropped.
            null -> {}
        }
    }


    private fun resetObservers() {
        // Nulling this before removing observers means the next onResume does not re-deliver the last
        // click. LiveData hands its current value to every new observer.
        viewModel.onStationClicked.value = null
        viewModel.onStationClicked.removeObservers(this)
        viewModel.stationsList?.removeObservers(this)
    }


    private fun observeStations() {
        // If stationsList has been set to null, nothing is observed and the adapter keeps its last
        // list.
        viewModel.stationsList?.observe(this, Observer {
            viewModel.setStations(it)
        })
    }


    private fun observeSelectedStation() = viewModel.onStationClicked.observe(this, Observer {
        // Skips the null value that resetObservers writes on pause.
        it?.let {
            when (viewModel.isFromDropOff.value) {
                true -> selectedDropOffStation.value = it
                false -> selectedPickupStation.value = it
                null -> {}
            }
        }
    })

    companion object {
        /** Lists [stations]; with a chosen [pickup] it asks for the drop-off. */
        fun newInstance(stations: ArrayList<LinesStation>, pickup: LinesStation?) = StationsFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("stations", stations)
                putParcelable("selectedPickup", pickup)
                // Both flags follow from the same pickup check, so the pickup row shows only while
                // picking the drop-off.
                putBoolean("showPickUpItem", pickup != null)
                putBoolean("isFromDopOff", pickup != null)
            }
        }
    }
}
