/*
 * Holds the phone form state for sign-up, password reset and code verification, and sends it
 * through AppRepository. A click on Next goes through submitPhone, which calls either the
 * forget-password request or the phone authentication request depending on two flags.
 * verifyPhoneNumber sends the entered code. Each of the three requests publishes to its own
 * LiveData: EmptyResult when it is subscribed, then SuccessResult with the response, or Failed
 * with the error and the endpoint plus the request body as JSON.
 */
package com.gallalor.client_android.ui.mobileverificationscreen

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.AuthenticatePhoneBodyModel
import com.gallalor.client_android.model.ForgetPasswordBodyModel
import com.gallalor.client_android.model.VerifyPhoneBodyModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.SuccessResult
import com.google.gson.Gson

class MobileVerificationViewModel internal constructor(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {

    /**
     * Every request builds the phone by joining countryCodeWithPlus and mobileNumber, so "+1" and
     * "5550100" give "+15550100".
     */
    val countryCodeWithPlus = MutableLiveData<String>()
    val countryCodeName = MutableLiveData<String>()
    val mobileNumber = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val isForgetPassword = MutableLiveData<Boolean>()
    val isUpdateNumber = MutableLiveData<Boolean>()

    val isUpdatePass=MutableLiveData<Boolean>()

    private val _verifyPhone = MutableLiveData<BaseResult>()
    val verifyPhone: LiveData<BaseResult>
        get() = _verifyPhone

    private val _fromSignUp = MutableLiveData<BaseResult>()
    val fromSignUp: LiveData<BaseResult>
        get() = _fromSignUp

    private val _fromForgetPassword = MutableLiveData<BaseResult>()
    val fromForgetPassword: LiveData<BaseResult>
        get() = _fromForgetPassword


    // Forgotten or updated passwords go through the reset request, otherwise the phone is authenticated
    private fun submitPhone() {
        // Both flags must be set before a click, because !! throws NullPointerException on a null
        // value.
        if (isForgetPassword.value!!||isUpdatePass.value!!)
            requestPasswordReset()
        else
            authenticatePhone()

    }

    private fun requestPasswordReset() {
        val phone = countryCodeWithPlus.value + mobileNumber.value
        val countryCodeName = countryCodeName.value!!
        val forgetPasswordBody = ForgetPasswordBodyModel(phone, countryCodeName)
        addDisposable {
            // Observers of fromForgetPassword first get EmptyResult, then one SuccessResult or one
            // Failed. The Failed value holds the forget_password path and the body in JSON form
            // for reporting.
            dataSourceRepository.sendForgetPassword(forgetPasswordBody)
                .retryWhen { retryOnError(it, _fromForgetPassword) }
                .doOnSubscribe { _fromForgetPassword.setValue(EmptyResult) }
                .subscribe({ t ->
                    _fromForgetPassword.value = SuccessResult(t)
                }, { t ->
                    _fromForgetPassword.value = Failed(t,"api/customer/forget_password ${Gson().toJson(forgetPasswordBody)}")
                })
        }
    }


    private fun authenticatePhone() {
        val phone = countryCodeWithPlus.value + mobileNumber.value
        val countryCodeName = countryCodeName.value!!

        val authenticatePhoneBody = AuthenticatePhoneBodyModel(phone, countryCodeName)
        addDisposable {
            // Publishes to fromSignUp in the same order: EmptyResult first, then one final
            // SuccessResult or Failed.
            dataSourceRepository.authenticatePhone(authenticatePhoneBody)
                .retryWhen { retryOnError(it, _fromSignUp) }
                .doOnSubscribe { _fromSignUp.setValue(EmptyResult) }
                .subscribe({ t ->
                    _fromSignUp.value = SuccessResult(t)
                }, { t ->
                    _fromSignUp.value = Failed(t,"api/customer/AuthenticatePhone ${Gson().toJson(authenticatePhoneBody)}")
                })
        }

    }

    /**
     * Click handler bound to the Next button that starts the request chosen by submitPhone.
     */
    fun onNextClick(view: View) {
        submitPhone()
    }


    /**
     * Sends the entered code with the same joined phone and country name; code and countryCodeName
     * must be non-null. The result arrives on verifyPhone in the same EmptyResult, then
     * SuccessResult or Failed order.
     */
    fun verifyPhoneNumber() {
        val phone = countryCodeWithPlus.value + mobileNumber.value
        val code = code.value!!
        val countryCodeName = countryCodeName.value!!

        val verifyPhoneBody = VerifyPhoneBodyModel(phone, code, countryCodeName)
        addDisposable {
            dataSourceRepository.verifyPhone(verifyPhoneBody)
                .retryWhen { retryOnError(it, _verifyPhone) }
                .doOnSubscribe { _verifyPhone.setValue(EmptyResult) }
                .subscribe({ coreReponse ->
                    _verifyPhone.setValue(SuccessResult(coreReponse))
                }, { t ->
                    _verifyPhone.setValue(Failed(t,"api/customer/verify_phone ${Gson().toJson(verifyPhoneBody)}"))
                })
        }
    }

}
