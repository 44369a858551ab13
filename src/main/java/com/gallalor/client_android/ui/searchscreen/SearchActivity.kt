/*
 * Binds SearchViewModel to the layout and keeps search_container showing either
 * SavedPlacesFragment or a StationsFragment. Text typed into either field becomes a station query,
 * unless it equals the name of the station already chosen, so filling a field from a selection
 * does not search again. Each station list replaces the container with a StationsFragment. Picking
 * a station fills its field; once pickup and drop-off are both set, the results screen starts and
 * the container returns to saved places. The last GPS position becomes the default centre of every
 * query.
 */
package com.gallalor.client_android.ui.searchscreen

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.SearchScreenBinding2
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.stations.StationsFragment
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.searchresultscreen.SearchResultParams
import com.gallalor.client_android.ui.searchscreen.savedlist.SavedPlacesFragment
import com.gallalor.client_android.util.Failed
import com.github.florent37.rxgps.RxGps
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Search of a trip. Below the two fields the saved places show until a text is typed; then the
 * stations found for it, and a tap fills the field. A saved place (destination) lists the
 * stations near it for "to". "PickupKey" / "DropOffKey" prefill the fields: a station without an
 * id only gives its name as the text to search.
 */
class SearchActivity : BaseActivity<SearchScreenBinding2>(R.layout.activity_search) {

    private val viewModel: SearchViewModel by inject()
    /**
     * Public; a non-null value fills "to" with the place name and lists the stations near its
     * coordinates.
     */
    val destination = MutableLiveData<LinesStation?>()

    override fun initViewModel() {
        mBinding.setSearchViewModel(viewModel)
        mBinding.lifecycleOwner = this
    }

    override fun initViews() {
        mBinding.firstListTitle.setOnClickListener { finish() }
        // Started before anything can call search, because queries is a PublishSubject and a query
        // sent before the subscription would be lost.
        viewModel.startSearching()
        viewModel.addDisposable {
            // Until a location arrives, userLatitude and userLongitude keep 0.0, and queries sent
            // meanwhile use those values.
            RxGps(this).lastLocation().subscribe({
                viewModel.userLatitude = it.latitude
                viewModel.userLongitude = it.longitude
            }, { Timber.e(it) })
        }
        showFragment(SavedPlacesFragment())
        observeViewModel()
        SearchNavigation.fromIntent(intent).run {
            pickup?.let { prefill(it, true) }
            dropOff?.let { prefill(it, false) }
        }
    }

    private fun prefill(station: LinesStation, fromField: Boolean) {
        // A station with an id is selected outright; its name then equals pickup/dropOff's name,
        // so the text observer does not search it.
        if (station.id.isNotBlank()) viewModel.selectStation(station, fromField)
        else if (fromField) viewModel.fromText.value = station.name
        else viewModel.toText.value = station.name
    }

    private fun observeViewModel() {
        viewModel.fromText.observe(this, Observer {
            // Example: after selectStation sets fromText to "Central", pickup's name is also
            // "Central" and no query goes out; typing "Cen" queries for the pickup field.
            if (it != null && it != viewModel.pickup.value?.name) viewModel.search(it, true)
        })
        viewModel.toText.observe(this, Observer {
            // Also skips the destination's name, because the destination observer sets toText to
            // it and sends its own coordinate search with empty text.
            if (it != null && it != viewModel.dropOff.value?.name && it != destination.value?.name) viewModel.search(it, false)
        })
        viewModel.isFromField.observe(this, Observer {
            viewModel.searchTitle.value = getString(if (it) R.string.choose_pickup else R.string.choose_dropoff)
        })
        // isFromField is set just before stations in the view model's subscriber, so it names the
        // field the list was asked for.
        viewModel.stations.observe(this, Observer { showStations(it, viewModel.isFromField.value ?: true) })
        viewModel.stationsState.observe(this, Observer { if (it is Failed) handleFailure(it) })
        viewModel.back.observe(this, Observer { finish() })
        destination.observe(this, Observer { place ->
            place ?: return@Observer
            viewModel.toText.value = place.name
            // Empty text searches by position alone; a place without coordinates falls back to
            // 0.0, 0.0.
            viewModel.search("", false, place.lat ?: 0.0, place.lng ?: 0.0)
        })
    }

    private fun showStations(stations: ArrayList<LinesStation>, fromField: Boolean) {
        val fragment = StationsFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("stations", stations)
                putParcelable("selectedPickup", viewModel.pickup.value)
                putBoolean("showPickUpItem", false)
                putBoolean("isFromDopOff", !fromField)
            }
        }
        showFragment(fragment)
        // The field chosen when the list arrived decides whether the pickup or the drop-off
        // selection is observed.
        val selection = if (fromField) fragment.selectedPickupStation else fragment.selectedDropOffStation
        selection.observe(this, Observer { station ->
            station ?: return@Observer
            viewModel.selectStation(station, fromField)
            val pickup = viewModel.pickup.value
            val dropOff = viewModel.dropOff.value
            if (pickup != null && dropOff != null)
                // Starts the results only when both ends are chosen; otherwise the other field
                // stays to be filled.
                SearchResultParams(pickup, dropOff, viewModel.userLatitude, viewModel.userLongitude, false).start(this)
            showFragment(SavedPlacesFragment())
        })
    }

    private fun showFragment(fragment: Fragment) {
        // commitNow applies the replace at once, so the container already holds the new fragment
        // when the caller continues.
        supportFragmentManager.beginTransaction().replace(R.id.search_container, fragment).commitNow()
    }
}
