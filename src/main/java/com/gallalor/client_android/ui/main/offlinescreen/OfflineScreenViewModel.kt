package com.gallalor.client_android.ui.main.offlinescreen

import android.net.NetworkInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.MyTripsResponseCoreModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.NetworkErrorState
import com.gallalor.client_android.util.SuccessResult
import com.gallalor.client_android.util.changeNumbersLocalization
import com.gallalor.client_android.util.createCountDownTimer
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Offline tab: the next trip saved on the device with its countdown, and the connectivity state;
 * a connected network is reported as SuccessResult, no network as NetworkErrorState.
 */
class OfflineScreenViewModel(dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {

    val trip = MutableLiveData<MyTripsResponseCoreModel>(dataSourceRepository.getStoredNextTrip())
    val timer = MutableLiveData<String>()

    private val internetState = MutableLiveData<BaseResult>()
    private var connectivity: Observable<Connectivity> = Observable.empty()

    init {
        // Counts down to the pick-up itself: the interval saved with the trip dates from the last online load
        trip.value?.pickupTime?.let {
            createCountDownTimer(tripTime(it).time - System.currentTimeMillis(), timer).start()
        }
    }

    fun offlineTrip(): LiveData<MyTripsResponseCoreModel> = trip

    fun internetState(): LiveData<BaseResult> = internetState

    fun initObservable(observable: Observable<Connectivity>) {
        connectivity = observable
    }

    fun subscribeInternetState() = addDisposable {
        connectivity.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setConnected(it.state() == NetworkInfo.State.CONNECTED) }, { Timber.e(it) })
    }

    fun checkInternetState() = addDisposable {
        ReactiveNetwork.checkInternetConnectivity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setConnected(it) }, { Timber.e(it) })
    }

    fun onTripClicked() = checkInternetState()

    /**
     * A trip time ("yyyy-MM-dd'T'HH:mm:ss") as the clock time, e.g. "07:40 AM", in the app's digits.
     */
    fun getFormattedTime(time: String?): LiveData<String> = MutableLiveData(time?.let {
        SimpleDateFormat("hh:mm a", Locale.getDefault()).format(tripTime(it)).changeNumbersLocalization()
    })

    /** A trip time ("yyyy-MM-dd'T'HH:mm:ss") on the phone's clock. */
    private fun tripTime(time: String) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(time)!!

    private fun setConnected(connected: Boolean) {
        internetState.value = if (connected) SuccessResult(connected) else NetworkErrorState
    }
}
