package com.gallalor.client_android.ui.searchscreen

import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.Failed
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Search of a trip: "from" and "to" are typed (two-way bound) and each text asks the server for
 * the stations matching it, nearest first; the list answers the field it was asked for. A chosen
 * station fills its field; with both chosen the screen opens the results.
 */
class SearchViewModel(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {

    val fromText = MutableLiveData<String>()
    val toText = MutableLiveData<String>()
    val searchTitle = MutableLiveData<String>()
    val isReallyShowOnSearch = MutableLiveData(true)
    val isSearchingFromPlaces = MutableLiveData(false)
    val isSearchingToPlaces = MutableLiveData(false)
    val isPickLocation = MutableLiveData(true)
    val isReallyShowOnMap = MutableLiveData(true)
    val isSearchingMap = MutableLiveData(true)

    val pickup = MutableLiveData<LinesStation?>()
    val dropOff = MutableLiveData<LinesStation?>()
    val isFromField = MutableLiveData(true)
    val stations = MutableLiveData<ArrayList<LinesStation>>()
    val stationsState = MutableLiveData<BaseResult>()
    val back = MutableLiveData<Boolean>()
    var userLatitude = 0.0
    var userLongitude = 0.0

    private val queries = PublishSubject.create<Query>()

    private class Query(val text: String, val fromField: Boolean, val lat: Double, val lng: Double)

    /**
     * The last query typed within 300 ms is sent; a newer one replaces a call still running.
     */
    fun startSearching() = addDisposable {
        queries.debounce(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .switchMap { query ->
                val searching = if (query.fromField) isSearchingToPlaces else isSearchingFromPlaces
                searching.value = true
                dataSourceRepository.searchStations(accessToken(), query.lat, query.lng, query.text)
                    .toObservable()
                    .map { response -> Pair(query.fromField, response.stationResult ?: emptyList()) }
                    .doFinally { searching.value = false }
                    .onErrorResumeNext { error: Throwable ->
                        stationsState.value = Failed(error, "api/customer/autocomplete ${query.text}")
                        Observable.empty()
                    }
            }
            .subscribe { (fromField, result) ->
                isFromField.value = fromField
                stations.value = result.mapTo(ArrayList()) {
                    LinesStation(id = it.id?.toString() ?: "", lat = it.lat, lng = it.lng, name = it.name,
                        areaName = it.areaName, isGallalorStation = it.isGallalorStation)
                }
            }
    }

    fun search(text: String, fromField: Boolean, lat: Double = userLatitude, lng: Double = userLongitude) =
        queries.onNext(Query(text, fromField, lat, lng))

    /**
     * Fills the field the stations were listed for; the other field comes next.
     */
    fun selectStation(station: LinesStation, fromField: Boolean) {
        if (fromField) {
            pickup.value = station
            fromText.value = station.name
        } else {
            dropOff.value = station
            toText.value = station.name
        }
        isFromField.value = !fromField
    }

    fun onFromTextSearchViewClick() {
        isFromField.value = true
    }

    fun onToTextClick() {
        isFromField.value = false
    }

    /**
     * Lists the stations nearest to the device for the field being filled.
     */
    fun onPickLocationClick() = search("", isFromField.value ?: true)

    override fun onBackClick() {
        back.value = true
    }
}
