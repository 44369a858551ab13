/*
 * Loads the directions of the logged-in guest's route and publishes them on directions as
 * EmptyResult, SuccessResult or Failed. The request takes the string the repository has stored. It
 * runs on the IO scheduler and reports on the main thread. Errors first go to BaseViewModel's
 * retryOnError, given _directions. The Failed branch runs only when that retry handling ends with
 * an error.
 */
package com.gallalor.client_android.ui.guest_screen.guest_trip_direction_screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GuestTripDirectionScreen(private val dataSourceRepository: AppRepository) :
    BaseViewModel(dataSourceRepository) {

    private val _directions = MutableLiveData<BaseResult>()
    val directions: LiveData<BaseResult> get() = _directions

    // The route of the logged-in guest, drawn as an encoded path
    fun loadDirections() {
        addDisposable {
            dataSourceRepository.getRouteDirections(dataSourceRepository.getStoredString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen { retryOnError(it, _directions) }
                .doOnSubscribe { _directions.value = EmptyResult }
                .subscribe({
                    _directions.value = SuccessResult(it)
                }, {
                    _directions.value = Failed(it, "api/customer/routes/directions")
                })
        }
    }
}
