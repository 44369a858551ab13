/*
 * Drives a station search for choosing a bus-hire destination and publishes the outcome through
 * LiveData for the screen to observe. loadStations sends the typed text to AppRepository and posts
 * a SuccessResult or Failed into stationsState. The screen then hands the stations to
 * showStations, which loads them into the shared AutoPlacesAdapter. That adapter is given this
 * view model as its OnLocationPickedListener, so a picked place comes back through
 * onLocationPicked and fills the destination fields.
 */
package com.gallalor.client_android.ui.hirebussearchscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.callbacks.OnLocationPickedListener
import com.gallalor.client_android.model.StationsResult
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.adddestinationscreen.AutoPlacesAdapter
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import com.gallalor.client_android.util.toStationResults
import com.google.android.gms.maps.model.LatLng

class HireBusSearchViewModel(
    private val dataSourceRepository: AppRepository
) : BaseViewModel(dataSourceRepository), OnLocationPickedListener {

    /**
     * Passing this lets the adapter report a picked place back through onLocationPicked.
     */
    val autoPlacesAdapter: AutoPlacesAdapter = AutoPlacesAdapter(this)
    val pickupClearVisibility: MutableLiveData<Boolean> = MutableLiveData(false)
    val progress: MutableLiveData<Boolean> = MutableLiveData(false)
    val destinationAddress: MutableLiveData<String> = MutableLiveData("")
    val destinationName: MutableLiveData<String> = MutableLiveData("")
    val shakeDestinationAddress: MutableLiveData<Boolean> = MutableLiveData()
    val shakeDestinationName: MutableLiveData<Boolean> = MutableLiveData()
    val hideKeyBoard: MutableLiveData<Boolean> = MutableLiveData(false)
    val destinationHasFilled: MutableLiveData<Boolean> = MutableLiveData()
    val destinationLatLng: MutableLiveData<LatLng> = MutableLiveData()
    val destinationText: MutableLiveData<String> = MutableLiveData()
    val inputEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    private val _stationsState: MutableLiveData<BaseResult> = MutableLiveData()
    val stationsState: LiveData<BaseResult>
        get() = _stationsState

    fun clearDestinationText() {
        destinationText.value = ""
    }

    fun loadStations(text: String) {
        addDisposable {
            // Only the text varies between calls, since both coordinate arguments are fixed at
            // 0.0.
            dataSourceRepository.searchStations(
                accessToken(),
                0.0,
                0.0,
                text
            )
                .retryWhen { errors ->
                    retryOnError(errors, _stationsState)
                }
                .doOnSubscribe {
                    // The spinner shows and the clear button hides from the moment the request
                    // subscribes.
                    progress.value = true
                    pickupClearVisibility.value = false
                }
                .doFinally {
                    // doFinally runs after success, after a final error and after disposal, so the
                    // spinner never stays on.
                    progress.value = false
                    pickupClearVisibility.value = true
                }
                .map { it.toStationResults() }
                .subscribe({ searchResponse ->
                    _stationsState.value = SuccessResult(searchResponse)
                }, { throwable ->
                    _stationsState.value = Failed(
                        throwable,
                        "api/customer/autocomplete $text"
                    )
                })
        }
    }

    fun showStations(list: List<StationsResult>) {
        autoPlacesAdapter.setStations(list)
        // Marks the destination as filled as soon as any list is shown, even an empty one.
        destinationHasFilled.value = true
    }

    override fun onLocationPicked(lat: Double, lng: Double, addressName: String, description: String) {
        // Clears the search text once a place is chosen.
        destinationText.value = ""
        // The parts are joined with no separator, so "Main St" and "City" become "Main StCity".
        destinationAddress.value = addressName + description
        destinationLatLng.value = LatLng(lat, lng)

        hideKeyBoard.value = true
    }
}
