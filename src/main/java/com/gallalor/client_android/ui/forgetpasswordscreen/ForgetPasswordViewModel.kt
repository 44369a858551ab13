/*
 * Resets the password after the phone code is verified. The screen fills the phone, country and
 * code fields, the password and an FCM token stream. onConfirmClick then chains several steps: the
 * reset, a login with the new password, storing the token, and registering the device with that
 * token. The final state, or the failure, is published through navigation for the screen to
 * follow.
 */
package com.gallalor.client_android.ui.forgetpasswordscreen

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.ReferralPromo
import com.gallalor.client_android.model.ResetPasswordBodyModel
import com.gallalor.client_android.model.UpdateDeviceBodyModel
import com.gallalor.client_android.model.UserTokenBody
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ForgetPasswordViewModel(private val dataSourceRepository: AppRepository) :
    BaseViewModel(dataSourceRepository) {

    private val countryCodeName = MutableLiveData<String>()
    private val countryCodeWithPlus = MutableLiveData<String>()
    private val mobileNumber = MutableLiveData<String>()
    private val code = MutableLiveData<String>()
    /**
     * Holds the stream that yields the FCM token; the screen must set it before confirming.
     */
    private val fcmToken = ObservableField<Observable<String>>()

    val password = ObservableField("")
    // The new password field shows while this holds true
    val visibility = ObservableField(true)

    private val _navigation = MutableLiveData<BaseResult>()

    fun countryCodeNameData() = countryCodeName
    fun countryCodeWithPlusData() = countryCodeWithPlus
    fun mobileNumberData() = mobileNumber
    fun codeData() = code
    fun fcmTokenData() = fcmToken
    fun navigation(): LiveData<BaseResult> = _navigation

    /**
     * The referral promo saved on this device.
     */
    fun phoneInfo(): ReferralPromo = dataSourceRepository.getStoredReferralPromo()

    fun onCodeVerified() {
        dataSourceRepository.clearPreferences()
    }

    // Store the new password, log in with it, keep the token, then register the device
    fun onConfirmClick(view: View) {
        // Combines the country prefix and the local number. For example, "+20" and "1001234567"
        // give "+201001234567".
        val phone = countryCodeWithPlus.value + mobileNumber.value
        // The code, password and country name must be set; a null one throws here, before any
        // request is sent.
        val body = ResetPasswordBodyModel(phone, code.value!!, password.get()!!, countryCodeName.value!!)
        // Used only to label a failure in the log, and it leaves out the password.
        val request = JsonObject().apply {
            addProperty("Mobile", phone)
            addProperty("Code", code.value)
            addProperty("CountryCodeName", countryCodeName.value)
        }
        addDisposable {
            // Loading is posted once on subscribe; network errors of the reset are retried after a
            // pause, while other errors end in Failed.
            dataSourceRepository.resetPassword(body)
                .retryWhen { retryOnError(it, _navigation) }
                .doOnSubscribe { _navigation.value = EmptyResult }
                .observeOn(Schedulers.io())
                .flatMap {
                    dataSourceRepository.loginWithToken(
                        UserTokenBody(phone, password.get()!!, countryCodeName = countryCodeName.value!!)
                    )
                }
                .flatMap {
                    dataSourceRepository.saveUserToken(it.userToken)
                    // A missing token stream makes this step throw inside flatMap, so the chain
                    // ends in Failed instead of crashing.
                    fcmToken.get()!!
                }
                .flatMap { dataSourceRepository.updateDevice(accessToken(), UpdateDeviceBodyModel(it)) }
                .doOnNext { dataSourceRepository.setStoredInt(it.data) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _navigation.value = SuccessResult(it)
                }, {
                    _navigation.value = Failed(it, "api/customer/reset_password ${Gson().toJson(request)}")
                })
        }
    }
}
