package com.gallalor.client_android.ui.splashscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.ValidateAppKeyData
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.OnPostOperation
import com.gallalor.client_android.util.SuccessResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Asks the server whether this app may run, keeps the answer in the AppValidation table (and the
 * lists that come with it in the local cache), and
 * tells the splash screen where to go: on (SuccessResult), an update dialog, the offline main
 * screen or the network error.
 */
class SplashViewModel(private val dataSourceRepository: AppRepository) :
    BaseViewModel(dataSourceRepository) {

    private val _networkState = MutableLiveData<BaseResult>()
    val networkState: LiveData<BaseResult>
        get() = _networkState

    val appUrl = MutableLiveData<String>()

    init {
        validateAppKey()
    }

    fun isGuest(): Boolean = !dataSourceRepository.getStoredString().isNullOrEmpty()

    /**
     * True until onboarding is skipped or finished, which ends the first session.
     */
    fun shouldShowOnboarding(): Boolean = dataSourceRepository.isStoredFlagS()

    private fun validateAppKey() {
        addDisposable {
            dataSourceRepository.validateAppKey()
                .subscribeOn(Schedulers.io())
                // Without the network a saved next trip is shown offline; otherwise the network
                // error shows until the server answers.
                .retryWhen { errors ->
                    retryOnError(errors.flatMap {
                        if (it is IOException && dataSourceRepository.isSessionValid())
                            Observable.error(it) else Observable.just(it)
                    }, _networkState)
                }
                .map { it.data!! }
                .doOnNext { cacheAppData(it) }
                .map { dataSourceRepository.mapAppKeyValidation(it) }
                .doOnNext { dataSourceRepository.saveValidation(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    appUrl.value = it.url
                    _networkState.value = when (it.status) {
                        OPTIONAL_UPDATE -> OnPostOperation("optional_dialog")
                        FORCED_UPDATE -> OnPostOperation("update_dialog")
                        else -> SuccessResult(it)
                    }
                }, {
                    _networkState.value =
                        if (it is IOException) OnPostOperation("offline")
                        else Failed(it, "api/customer/validate_app_key")
                })
        }
    }

    /**
     * The reasons, ratings and pages that come with the check are kept for the screens that read
     * them from the local cache.
     */
    private fun cacheAppData(data: ValidateAppKeyData) {
        data.cancellationReasons?.let {
            dataSourceRepository.saveCancellationReasons(dataSourceRepository.mapCancellationReasons(it).toMutableList())
        }
        data.ratings?.let { dataSourceRepository.saveRatings(dataSourceRepository.mapRatings(it).toMutableList()) }
        data.event?.let { dataSourceRepository.saveEvent(dataSourceRepository.mapWebPageEvent(it)) }
        data.whatsNew?.let { dataSourceRepository.saveWhatsNew(dataSourceRepository.mapWhatsNew(it)) }
    }

    companion object {
        const val OPTIONAL_UPDATE = 1
        const val FORCED_UPDATE = 2
    }
}
