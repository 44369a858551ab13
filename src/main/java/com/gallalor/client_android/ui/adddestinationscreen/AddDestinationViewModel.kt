/*
 * Holds the add-destination screen's state as LiveData fields that the view observes, and runs a
 * place search and a save request. Search results go into autoPlacesAdapter. When a row is tapped,
 * the adapter calls back into this ViewModel as its OnLocationPickedListener, which fills the
 * address, name and LatLng fields. onSaveClick then either signals the view to shake or sends the
 * save, whose outcome is published through saveDestinationState. Search failures appear in
 * searchStationsState.
 */
package com.gallalor.client_android.ui.adddestinationscreen

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.callbacks.OnLocationPickedListener
import com.gallalor.client_android.model.SaveDestinationRequest
import com.gallalor.client_android.model.StationsResult
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.adddestinationscreen.source.DestinationSource
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.SuccessResult
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AddDestinationViewModel(
    val dataSourceRepository: AppRepository
) : BaseViewModel(dataSourceRepository),
    OnLocationPickedListener {

    /**
     * The adapter is given this ViewModel as its listener, so tapping a row calls onLocationPicked
     * below.
     */
    val autoPlacesAdapter = AutoPlacesAdapter(onSelectStationClickListener = this)
    val shakeDestinationAddress = MutableLiveData<Boolean>()
    val shakeDestinationLatLng = MutableLiveData<Boolean>()
    val destinationTextChanger = MutableLiveData<String>()
    val shakeDestinationName = MutableLiveData<Boolean>()

    val destinationAddress = MutableLiveData<String>()
    val destinationLatLng = MutableLiveData<LatLng>()
    val destinationName = MutableLiveData<String>()
    val type = MutableLiveData<String>()
    val destinationNavigation = MutableLiveData<DestinationSource>()
    val destinationHasFilled = MutableLiveData<Boolean>()

    /**
     * Keeps the latest search subscription so the next searchAutoPlaces call can dispose it before
     * starting another.
     */
    private var searchDisposable: Disposable? = null

    private val _searchStationsState = MutableLiveData<BaseResult>()
    val searchStationsState: LiveData<BaseResult>
        get() = _searchStationsState

    private val _saveDestinationState = MutableLiveData<BaseResult>()
    val saveDestinationState: LiveData<BaseResult>
        get() = _saveDestinationState

    private fun updateStations(stationResult: List<StationsResult>) {
        autoPlacesAdapter.setStations(stationResult)
    }

    private fun saveDestination() {
        // Arguments go in the order longitude, type, latitude. A null type is passed through as
        // is, and a null LatLng would become the text "null", which onSaveClick prevents by
        // checking it first.
        val destinationRequest = SaveDestinationRequest(
            destinationLatLng.value?.longitude.toString(),
            type.value, destinationLatLng.value?.latitude.toString()
        )

        // Errors that pass through retryWhen reach onErrorResumeNext. It sends the same request
        // again for each token refreshLogin emits.
        addDisposable {
            dataSourceRepository.saveDestination(accessToken(), destinationRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen { throwables ->
                    retryOnError(throwables, _saveDestinationState)
                }
                .observeOn(Schedulers.io())
                // once a valid token is obtained, the request is sent again
                .onErrorResumeNext { throwable: Throwable ->
                    refreshLogin(throwable).flatMap {
                        dataSourceRepository.saveDestination(
                            accessToken(),
                            destinationRequest
                        )
                    }
                }
                .doOnNext { response ->
                    dataSourceRepository.cacheSavedDestination(response.data!!)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Resets the state to EmptyResult when subscribing, which happens on the
                    // thread that called onSaveClick.
                    _saveDestinationState.value = EmptyResult
                }
                .subscribe({ response ->
                    _saveDestinationState.value = SuccessResult(response)
                }, {
                    // The failure carries the endpoint path plus the request as JSON, so the view
                    // can report which call failed and with what body.
                    val url = "api/customer/saved-destinations " + Gson().toJson(
                        destinationRequest
                    )
                    _saveDestinationState.value = Failed(
                        it,
                        url
                    )
                })
        }
    }

    /**
     * The defaults mean a call without arguments searches at 0,0 with a blank query, which the
     * filter below drops entirely.
     */
    fun searchAutoPlaces(lat: Double = 0.0, lng: Double = 0.0, text: String = "") {
        // Disposing the previous search stops its results from reaching the adapter after a newer
        // query has started.
        searchDisposable?.dispose()
        addDisposable {
            dataSourceRepository.getSearchResults(accessToken(), lat, lng, text)
                .debounce(
                    300L,
                    TimeUnit.MILLISECONDS,
                    AndroidSchedulers.mainThread()
                )
                //keep searching once query is not empty
                .filter {
                    // Tests the text given to this call, not the response, so a blank query lets
                    // nothing through and the adapter keeps its old list.
                    text.isNotBlank()
                }
                .distinctUntilChanged()
                //not send empty results to caller
                .filter {
                    // Empty results are dropped, so the adapter keeps showing the last non-empty
                    // list.
                    it.stationResult.isNotEmpty()
                }
                .subscribe({ response ->
                    updateStations(response.stationResult)
                    // Set only when a non-empty result list was shown.
                    destinationHasFilled.value = true
                }, {
                    val url = "api/customer/autocomplete " +
                            "lat = $lat" + ", lng = $lng" + ", text = $text"

                    // For example, a failed call with lat 1.0, lng 2.0 and text "a" reports
                    // "api/customer/autocomplete lat = 1.0, lng = 2.0, text = a".
                    _searchStationsState.value = Failed(it, url)
                }).also { searchDisposable = it }
        }
    }

    fun onClearClick(view: View) {
        destinationTextChanger.value = ""
    }

    fun onCurrentLocationClick(view: View) {
        destinationNavigation.value =
            DestinationSource.CurrentLocation
    }

    fun onSaveClick(view: View) {
        // Only the coordinates are checked; a missing name or address does not block the save.
        if (destinationLatLng.value == null) {
            shakeDestinationLatLng.value = true
        } else {
            saveDestination()
        }
    }


    /**
     * Called from the adapter's row click. It clears the search text and stores the picked place,
     * after which onSaveClick will send the save.
     */
    override fun onLocationPicked(
        lat: Double,
        lng: Double,
        addressName: String,
        description: String
    ) {
        destinationTextChanger.value = ""
        destinationAddress.value = description
        destinationName.value = addressName
        destinationLatLng.value =
            LatLng(
                lat,
                lng
            )
    }
}
