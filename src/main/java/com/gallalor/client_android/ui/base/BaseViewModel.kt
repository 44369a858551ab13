package com.gallalor.client_android.ui.base

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.facebook.appevents.AppEventsLogger
import com.gallalor.client_android.callbacks.OnCloseListener
import com.gallalor.client_android.model.ErrorBody
import com.gallalor.client_android.model.RefreshTokenBodyModel
import com.gallalor.client_android.model.UserTokenResponse
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.NetworkErrorState
import com.gallalor.client_android.util.RefreshTokenException
import com.gallalor.client_android.util.getAuthorization
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Shared state of every screen model: its subscriptions, the analytics holders its screen hands
 * in, the stored session and the retry / token-refresh steps of the remote calls.
 */
open class BaseViewModel(private val dataSourceRepository: AppRepository) : ViewModel() {

    private val disposables = CompositeDisposable()
    private var onCloseListener: OnCloseListener? = null

    lateinit var mixpanelApi: MixpanelAPI
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var appEventsLogger: AppEventsLogger

    /** Title of the top bar (layout_activity_top). */
    val label = ObservableField<String>()

    fun addDisposable(block: () -> Disposable) {
        disposables.add(block())
    }

    fun getDisposables(): CompositeDisposable = disposables

    fun clear() = disposables.clear()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun setOnCloseListener(listener: OnCloseListener) {
        onCloseListener = listener
    }

    open fun onBackClick() {
        onCloseListener?.onClose()
    }

    fun getUserToken(): UserTokenResponse? = dataSourceRepository.getStoredUserToken()

    /**
     * The Authorization header of the logged-in user, for example "Bearer abc"; empty when nobody
     * is logged in.
     */
    fun accessToken(): String = getUserToken()?.getAuthorization() ?: ""

    /**
     * Used by retryWhen: a network failure shows the network error state and the request is sent
     * again after a pause; any other failure gives up and reaches the subscriber (or the
     * token refresh that follows).
     */
    fun retryOnError(errors: Observable<Throwable>, state: MutableLiveData<BaseResult>): Observable<Long> =
        errors.flatMap { retryDelay(it, state).toObservable() }

    fun retryOnError(errors: Flowable<Throwable>, state: MutableLiveData<BaseResult>): Flowable<Long> =
        errors.flatMap { retryDelay(it, state) }

    private fun retryDelay(error: Throwable, state: MutableLiveData<BaseResult>): Flowable<Long> =
        if (error is IOException) {
            state.postValue(NetworkErrorState)
            Flowable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS)
        } else Flowable.error(error)

    /**
     * A 401 refreshes the session with the stored refresh token and emits the new credentials,
     * so the caller can send its request again; a refresh that fails ends the session with a
     * RefreshTokenException. Any other error is passed on.
     */
    fun refreshLogin(throwable: Throwable): Observable<UserTokenResponse> {
        val credentials = getUserToken()
        if (throwable !is HttpException || throwable.code() != 401 || credentials == null)
            return Observable.error(throwable)
        return dataSourceRepository.refreshToken(RefreshTokenBodyModel(credentials.refreshToken))
            .map { it.userToken }
            .doOnNext { dataSourceRepository.saveUserToken(it) }
            .onErrorResumeNext { _: Throwable -> Observable.error(RefreshTokenException()) }
    }

    /**
     * Ends the session: the stored session and settings, then, off the main thread, the cached
     * places and trips of the user.
     */
    open fun logout() {
        dataSourceRepository.clearStoredSettings()
        dataSourceRepository.clearSession()
        Schedulers.io().scheduleDirect {
            dataSourceRepository.clearCache()
            dataSourceRepository.clearDatabase()
        }
    }

    /**
     * Sends a failed request and the server's answer to the error log.
     */
    fun saveResponse(request: String, response: String) {
        addDisposable {
            dataSourceRepository.sendErrorLog(accessToken(), ErrorBody(request, response))
                .subscribe({}, {})
        }
    }

    companion object {
        const val RETRY_DELAY_SECONDS = 3L
    }
}
