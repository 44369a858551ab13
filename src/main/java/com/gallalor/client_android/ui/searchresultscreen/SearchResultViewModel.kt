/*
 * Loads search results between the two stations in searchParams and drives the day and trip lists.
 * loadSearchResults calls either the plan search or the days endpoint and posts EmptyResult,
 * SuccessResult or Failed to searchResults. onSearchResponse fills dayAdapter and either shows the
 * response's trips or picks the first day. Every day choice, from there or from DayAdapter, goes
 * through the selectedDay subject, so loadTrips must already be subscribed for it to load
 * anything. Each day's trips end in showTrips, which sets headerVisible and suggestNewLine.
 */
package com.gallalor.client_android.ui.searchresultscreen

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.callbacks.OnDaySelectedListener
import com.gallalor.client_android.callbacks.OnTripTimeSelectedListener
import com.gallalor.client_android.model.Day
import com.gallalor.client_android.model.SearchResponse
import com.gallalor.client_android.model.TripResponse
import com.gallalor.client_android.model.TripTime
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Search results between two stations: the days with trips (a plan's own trips when the search
 * comes from a plan), then the trips of the chosen day with their times. A chosen time is
 * published on tripSelection; a search or a day without trips shows "no trips" (headerVisible)
 * and asks for a new line instead.
 */
class SearchResultViewModel(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository),
    OnDaySelectedListener, OnTripTimeSelectedListener {

    val searchParams = MutableLiveData<SearchResultParams>()
    val userLocation = MutableLiveData<Location>()
    val dayAdapter = DayAdapter(this, this)
    val tripAdapter = TripAdapter(this, this)
    val headerText = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()
    val headerVisible = MutableLiveData(false)
    val detailsVisible = MutableLiveData(false)
    val footerVisible = MutableLiveData(false)

    private val _searchResults = MutableLiveData<BaseResult>()
    val searchResults: LiveData<BaseResult> get() = _searchResults
    private val _tripSelection = MutableLiveData<Pair<TripTime?, TripResponse>>()
    val tripSelection: LiveData<Pair<TripTime?, TripResponse>> get() = _tripSelection
    private val _suggestNewLine = MutableLiveData<Boolean>()
    val suggestNewLine: LiveData<Boolean> get() = _suggestNewLine

    /**
     * A PublishSubject replays nothing, so a day chosen before loadTrips subscribes is never
     * loaded.
     */
    private val selectedDay = PublishSubject.create<Day>()

    fun loadSearchResults() = addDisposable {
        // searchParams must be set before this call; with no value the !! throws a
        // NullPointerException.
        val params = searchParams.value!!
        headerText.value = params.pickupStation.name
        subtitleText.value = params.dropOffStation.name
        (if (params.isFromPlan)
            dataSourceRepository.searchTripsByPlan(accessToken(), params.pickupStation.id, params.dropOffStation.id, params.planId ?: "")
        else
            dataSourceRepository.getDays(accessToken(), "", 0.0, params.pickupStation.id.toDouble(),
                params.dropOffStation.id.toDouble(), 1.0, PAGE_SIZE, 0.0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen { retryOnError(it, _searchResults) }
            .doOnSubscribe { _searchResults.value = EmptyResult }
            .subscribe({ _searchResults.value = SuccessResult(it) },
                { _searchResults.value = Failed(it, "api/customer/trips/days") })
    }

    /**
     * Each chosen day loads its trips; a newer choice replaces a call still running.
     */
    fun loadTrips() = addDisposable {
        // searchParams is read again for each chosen day, so the query uses whatever stations are
        // set at that moment. An error that survives retryOnError ends the whole stream and posts
        // Failed; after that, no later day loads until loadTrips subscribes again.
        selectedDay.switchMap { day ->
            val params = searchParams.value!!
            dataSourceRepository.searchTripsByDay(accessToken(), "", day.id ?: "", mutableListOf(), 1.0, PAGE_SIZE, 0.0,
                params.dropOffStation.id.toDouble(), 0.0, params.pickupStation.id.toDouble())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen { retryOnError(it, _searchResults) }
        }.subscribe({ showTrips(it.trips) }, { _searchResults.value = Failed(it, "api/customer/trips/search") })
    }

    /**
     * Example: days [d1, d2] with no trips fills the day list, sets detailsVisible to true and
     * selects d1. If trips are present, they are shown directly. If there are neither days nor
     * trips, showTrips(null) clears the list.
     */
    fun onSearchResponse(response: SearchResponse) {
        val days = response.days ?: emptyList()
        dayAdapter.setDays(days.toMutableList())
        detailsVisible.value = days.isNotEmpty()
        if (response.trips.isNullOrEmpty() && days.isNotEmpty())
            onDaySelected(days[0])
        else
            showTrips(response.trips)
    }

    private fun showTrips(trips: List<TripResponse>?) {
        tripAdapter.setTrips(trips?.toMutableList() ?: mutableListOf())
        // A null or empty list empties the adapter and sets headerVisible to true. Example:
        // showTrips(null) sets an empty list, headerVisible true and suggestNewLine true.
        headerVisible.value = trips.isNullOrEmpty()
        // This class only ever sets suggestNewLine to true; it is never reset here.
        if (trips.isNullOrEmpty()) _suggestNewLine.value = true
    }

    /**
     * Goes through the subject rather than loading directly, so loadTrips' switchMap can drop an
     * older day's call.
     */
    override fun onDaySelected(day: Day) = selectedDay.onNext(day)

    /**
     * tripTime may be null; the pair is posted as it is.
     */
    override fun onTripTimeSelected(tripTime: TripTime?, tripResponse: TripResponse) {
        _tripSelection.value = Pair(tripTime, tripResponse)
    }

    companion object {
        /**
         * Used as the page size for both the days query and the per-day trips search.
         */
        const val PAGE_SIZE = 20.0
    }
}
