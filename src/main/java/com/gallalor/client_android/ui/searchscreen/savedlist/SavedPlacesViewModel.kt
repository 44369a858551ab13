/*
 * Reads the saved destinations and saved trips once each from the repository and posts them as one
 * pair on savedPlacesData, as SuccessResult or Failed; loading starts in init. Assigning
 * savedSearchItems pushes the two lists into savedAdapter and recentAdapter. Taps on the two
 * presets set homeWorkAction according to whether a user token exists, and withLoginCheck gates
 * the edit actions on that token again. Taps on a saved place or a saved trip are turned into
 * LinesStation values on oneTimeEvent or savedTripSearchAction.
 */
package com.gallalor.client_android.ui.searchscreen.savedlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.datamodel.local.db.entity.SavedDestinationsEntity
import com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.LocaleHelper
import com.gallalor.client_android.util.SuccessResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Saved home / work places and saved trips of the search screen, read from the local cache.
 * homeWorkAction: -1 idle, 0 / 2 edit home / work, 1 / 3 log in first for home / work.
 * oneTimeEvent carries a tapped saved place, savedTripSearchAction a tapped saved trip.
 */
class SavedPlacesViewModel(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {

    val savedAdapter = SavedDestinationsAdapter(this)
    val recentAdapter = SavedTripsAdapter(this)
    val selected = MutableLiveData(false)
    val homeWorkAction = MutableLiveData(-1)
    val oneTimeEvent = MutableLiveData<LinesStation?>()
    val savedTripSearchAction = MutableLiveData<Pair<LinesStation, LinesStation>?>()

    private val _savedPlacesData = MutableLiveData<BaseResult>()
    val savedPlacesData: LiveData<BaseResult> get() = _savedPlacesData

    /**
     * Setting the pair updates both adapters at once; for example, Pair(places, emptyList()) shows
     * the places and clears the recent trips.
     */
    var savedSearchItems: Pair<List<SavedDestinationsEntity>, List<SavedTripsEntity>> = Pair(emptyList(), emptyList())
        set(value) {
            field = value
            savedAdapter.update(value.first)
            recentAdapter.update(value.second)
        }

    init {
        getSavedPlaces()
    }

    fun getSavedPlaces() = addDisposable {
        // take(1) on each source makes zip emit exactly one pair and complete; later cache changes
        // are not shown until getSavedPlaces runs again.
        Observable.zip(dataSourceRepository.getDestinations().take(1), dataSourceRepository.getSavedTrips().take(1),
            BiFunction<List<SavedDestinationsEntity>, List<SavedTripsEntity>, Pair<List<SavedDestinationsEntity>, List<SavedTripsEntity>>> { places, trips -> Pair(places, trips) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _savedPlacesData.value = SuccessResult(it) }, { _savedPlacesData.value = Failed(it, "get saved data") })
    }

    /**
     * The edit actions (0, 2) run only for a logged-in user; the login actions (1, 3) always run.
     */
    fun withLoginCheck(block: () -> Unit) {
        val action = homeWorkAction.value
        // Example: action 0 with no token skips the block, while action 3 runs it with or without
        // a token.
        if (action == 1 || action == 3 || getUserToken() != null) block()
    }

    /**
     * "home" and "work" get a title in the language LocaleHelper reports; any other type is shown
     * as stored, and a null item gives null.
     */
    fun getTitle(item: SavedDestinationsEntity?): String? = when (item?.type) {
        "home" -> if (LocaleHelper.isArabic() == true) "المنزل" else "Home"
        "work" -> if (LocaleHelper.isArabic() == true) "العمل" else "Work"
        else -> item?.type
    }

    fun onFirstPresetClicked() {
        // The first preset is home: 0 (edit) with a token, 1 (log in) without. The second preset
        // maps the same way to 2 and 3.
        homeWorkAction.value = if (getUserToken() != null) 0 else 1
    }

    fun onSecondPresetClicked() {
        homeWorkAction.value = if (getUserToken() != null) 2 else 3
    }

    fun onSavedDestinationClicked(item: SavedDestinationsEntity) {
        // Coordinates are stored as strings; text that cannot be parsed becomes null. No id is
        // passed, only the coordinates and the address as the name.
        oneTimeEvent.value = LinesStation(lat = item.lat.toDoubleOrNull(), lng = item.lng.toDoubleOrNull(), name = item.address)
    }

    fun onTripClick(item: SavedTripsEntity?) {
        // A null item is ignored.
        item ?: return
        // Both ends are rebuilt with their ids as strings, so each can be selected as a station
        // directly.
        savedTripSearchAction.value = Pair(
            LinesStation(id = item.originStationId.toString(), lat = item.originStationLat.toDoubleOrNull(),
                lng = item.originStationLng.toDoubleOrNull(), name = item.originStationName, areaName = item.originStationAreaName),
            LinesStation(id = item.destinationStationId.toString(), lat = item.destinationStationLat.toDoubleOrNull(),
                lng = item.destinationStationLng.toDoubleOrNull(), name = item.destinationStationName,
                areaName = item.destinationStationAreaName))
    }
}
