package com.gallalor.client_android.stations

import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.callbacks.OnStationChosenListener
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.util.LocaleHelper

/**
 * Stations View Model handles all Logic and operations behind environment of @StationsFragment
 */
class StationsViewModel(dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository),
    OnStationChosenListener {

    /**
     * Item bindings and item clicks both route back to this view model.
     */
    val adapter = StationAdapter(this, this)
    /**
     * The property itself is nullable, so callers go through ?.
     */
    var stationsList: MutableLiveData<ArrayList<LinesStation>>? = MutableLiveData()
    val pickUpVisibility = MutableLiveData(false)
    val selectedPickupStation = MutableLiveData<LinesStation?>()
    /**
     * The default false routes clicks to the pickup selection.
     */
    val isFromDropOff = MutableLiveData(false)
    val isEmptyList = MutableLiveData(false)
    val onStationClicked = MutableLiveData<LinesStation?>()
    val pickUpStation = MutableLiveData<String?>()
    val pickUpArea = MutableLiveData<String?>()
    val isRtl = MutableLiveData<Boolean?>()


    /**
     * This method checks if the string TEXT is blank, which means not null and empty or only whitespace
     *
     * String? text - A String that will be checked
     * @return Boolean
     */
    fun isBlankText(text: String?): Boolean = text?.isBlank() ?: false


    /**
     * This method passes the stations list on to the adapter.
     *
     *  stationsList  - List of stations to be displayed
     */
    fun setStations(stationsList: ArrayList<LinesStation>?) = adapter.setStations(stationsList)


    /**
     * This method sets the direction flag based on the language locale and fills the pickup
     * station name and area from the selected pickup station.
     */
    fun updateState() {
        isRtl.value = LocaleHelper.isArabic()
        adapter.setPickupVisibility(pickUpVisibility.value)
        // Both fields become null when no pickup station was restored.
        pickUpStation.value = selectedPickupStation.value?.name
        pickUpArea.value = selectedPickupStation.value?.areaName
    }


    /**
     * A station in the pick-up's own area shows no area label.
     */
    fun isAreaSelected(areaName: String?): Boolean = areaName != null && areaName == pickUpArea.value


    override fun onStationChosen(station: LinesStation) {
        // This value stays set until the fragment resets it to null.
        onStationClicked.value = station
    }


}
