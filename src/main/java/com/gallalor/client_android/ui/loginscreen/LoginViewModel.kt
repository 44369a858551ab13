/*
 * Backs the phone login screen. Its single button, and the keyboard's Done or Next, runs one of
 * two steps chosen by isLoginedIn. The phone step checks the number and authenticates it. The
 * password step logs in, stores the token, then registers the device with the messaging token
 * before reporting success. Each step publishes EmptyResult, SuccessResult or Failed on its own
 * LiveData. Guest login and forgot-password taps are only published for the screen to act on.
 */
package com.gallalor.client_android.ui.loginscreen

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.AuthenticatePhoneBodyModel
import com.gallalor.client_android.model.ReferralPromo
import com.gallalor.client_android.model.UpdateDeviceBodyModel
import com.gallalor.client_android.model.UserTokenBody
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginViewModel(private val dataSourceRepository: AppRepository) :
    BaseViewModel(dataSourceRepository), TextView.OnEditorActionListener {

    val phoneObservable = ObservableField("")
    val passwordObservable = ObservableField("")
    // Each true value shakes its container (ViewBindingAdapters.showViewIf).
    val errorObservable = ObservableField(false)
    val passwordVisibleObservable = ObservableField(false)
    val languageObservable = ObservableField<Boolean>()

    val countryCodeWithPlusLiveData = MutableLiveData<String>()
    val countryCodeNameLiveData = MutableLiveData<String>()
    val fcmToken = MutableLiveData<Observable<String>>()

    /**
     * True while the phone step shows, false on the password step.
     */
    val isLoginedIn = MutableLiveData<Boolean>(true)

    private val _isGuestLogin = MutableLiveData<Boolean>()
    val isGuestLogin: LiveData<Boolean> get() = _isGuestLogin

    private val _authenticateUser = MutableLiveData<BaseResult>()
    val authenticateUser: LiveData<BaseResult> get() = _authenticateUser

    private val _forgotPassword = MutableLiveData<BaseResult>()
    val forgotPassword: LiveData<BaseResult> get() = _forgotPassword

    private val _loginSucess = MutableLiveData<BaseResult>()
    val loginSucess: LiveData<BaseResult> get() = _loginSucess

    val promoCode: ReferralPromo get() = dataSourceRepository.getStoredReferralPromo()

    /**
     * Hands this view model to data binding as the editor action listener.
     */
    val editorActionListener: LoginViewModel get() = this

    /**
     * Example: country code "+1" and phone "5550100" give "+15550100".
     */
    private val phone get() = countryCodeWithPlusLiveData.value + phoneObservable.get()

    fun updateCountryName(countryCodeName: String, countryCodeWithPlus: String) {
        countryCodeNameLiveData.value = countryCodeName
        countryCodeWithPlusLiveData.value = countryCodeWithPlus
    }

    fun removePromoCode() {
        dataSourceRepository.clearPreferences()
    }

    fun onLoginClick() {
        _isGuestLogin.value = true
    }

    // The one button moves on from the phone step, then logs in from the password step
    fun onSignupClick() {
        if (isLoginedIn.value == true) authenticatePhone() else login()
    }

    fun onForgotPasswordClick() {
        // The code itself is sent by the verification screen
        _forgotPassword.value = SuccessResult(phone)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions return false, so the TextView keeps its default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_NEXT) return false
        onSignupClick()
        return true
    }

    private fun authenticatePhone() {
        // A null or blank phone stops the step here before any request is made.
        errorObservable.set(phoneObservable.get().isNullOrBlank())
        if (errorObservable.get() == true) return
        // updateCountryName must have run first, or the !! throws.
        val body = AuthenticatePhoneBodyModel(phone, countryCodeNameLiveData.value!!)
        addDisposable {
            dataSourceRepository.authenticatePhone(body)
                .retryWhen { retryOnError(it, _authenticateUser) }
                .doOnSubscribe { _authenticateUser.value = EmptyResult }
                .subscribe({
                    // Existing users get the password field shown. New users get it hidden.
                    passwordVisibleObservable.set(!it.data.isNewUser)
                    _authenticateUser.value = SuccessResult(it)
                }, {
                    _authenticateUser.value =
                        Failed(it, "api/customer/AuthenticatePhone ${Gson().toJson(body)}")
                })
        }
    }

    // Log in, store the token, then register this device for notifications
    private fun login() {
        // Used only in the failure label; it leaves out the password.
        val request = JsonObject().apply {
            addProperty("Mobile", phone)
            addProperty("CountryCodeName", countryCodeNameLiveData.value)
        }
        addDisposable {
            // Threads switch in stages. The login call runs on IO, and saving and tracking run on
            // main. The chain returns to IO for the FCM token and the device update, then to main
            // for the result. fcmToken must be set before the login response arrives, or its !!
            // throws.
            dataSourceRepository.loginWithToken(
                UserTokenBody(phone, passwordObservable.get()!!, countryCodeName = countryCodeNameLiveData.value!!)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen { retryOnError(it, _loginSucess) }
                .doOnSubscribe { _loginSucess.value = EmptyResult }
                .doOnNext {
                    // The token is saved before updateDevice runs further down the same chain.
                    dataSourceRepository.saveUserToken(it.userToken)
                    AnalyticsTracker2.trackLogin(mixpanelApi, firebaseAnalytics, appEventsLogger, it.userToken.userModel)
                }
                .observeOn(Schedulers.io())
                .flatMap { fcmToken.value!! }
                .flatMap { dataSourceRepository.updateDevice(accessToken(), UpdateDeviceBodyModel(it)) }
                .doOnNext { dataSourceRepository.setStoredInt(it.data) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The value here is the updateDevice response, so success is reported only
                    // after the device is registered.
                    _loginSucess.value = SuccessResult(it)
                }, {
                    // A failure of the login, the FCM token or the device update all land here
                    // under the login label.
                    _loginSucess.value = Failed(it, "api/customer/login ${Gson().toJson(request)}")
                })
        }
    }
}
