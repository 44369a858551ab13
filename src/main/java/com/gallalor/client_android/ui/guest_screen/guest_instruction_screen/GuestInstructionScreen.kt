/*
 * Loads a guest route's stations and tolls together and publishes them as one Pair in points.
 * Adding a station or a toll, either of which may carry a voice file, goes through a shared
 * helper. That helper posts to added and, on success, reloads the route's points. The class keeps
 * its own subscription container, because it extends ViewModel directly rather than BaseViewModel.
 */
package com.gallalor.client_android.ui.guest_screen.guest_instruction_screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallalor.client_android.model.GetRouteStationsModel
import com.gallalor.client_android.model.GetRouteTollsModel
import com.gallalor.client_android.model.GuestAddStationRequest
import com.gallalor.client_android.model.GuestAddTollRequest
import com.gallalor.client_android.ui.guest_screen.guest_add_station_screen.GuestRouteRepository
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The stations and tolls of the guest's route, and adding one of each with an optional voice note.
 */
class GuestInstructionScreen(private val guestRouteRepository: GuestRouteRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    // Success data: the stations and the tolls, as a Pair
    val points = MutableLiveData<BaseResult>()
    val added = MutableLiveData<BaseResult>()

    fun loadPoints(routeId: String) {
        // zip waits for both lists: if either request fails, points gets Failed and the other
        // result is dropped.
        disposables.add(
            Single.zip(
                guestRouteRepository.getRouteStations(routeId),
                guestRouteRepository.getRouteTolls(routeId),
                BiFunction { stations: GetRouteStationsModel, tolls: GetRouteTollsModel -> Pair(stations, tolls) })
                .doOnSubscribe { points.value = EmptyResult }
                .subscribe({
                    points.value = SuccessResult(it)
                }, {
                    points.value = Failed(it, "api/customer/guest/routes/$routeId")
                })
        )
    }

    /**
     * voice may be null when no note was recorded.
     */
    fun addStation(name: String, coordinates: String, routeId: String, voice: File?) =
        add(guestRouteRepository.addGuestStation(GuestAddStationRequest(name, coordinates, routeId), voice), routeId)

    fun addToll(amount: String, coordinates: String, routeId: String, voice: File?) =
        add(guestRouteRepository.addGuestToll(GuestAddTollRequest(amount, coordinates, routeId), voice), routeId)

    // After adding, the route's lists are loaded again
    private fun add(request: Completable, routeId: String) {
        // The request runs on the IO scheduler and its state is posted on the main thread.
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { added.value = EmptyResult }
                .subscribe({
                    // The success carries only the route id; the fresh lists arrive through
                    // points.
                    added.value = SuccessResult(routeId)
                    // The reload posts EmptyResult to points again before the new lists arrive.
                    loadPoints(routeId)
                }, {
                    added.value = Failed(it, "api/customer/guest/$routeId")
                })
        )
    }

    /**
     * Drops the running requests but keeps the container, so later loads still work.
     */
    fun clear() = disposables.clear()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
