/*
 * Backs the guest login screen, which signs in with a mobile number and a one-time code. sendOtp
 * asks the repository to send the code, and login trades the mobile and code for a token. Each
 * request runs on the IO scheduler and reports on the main thread. It publishes EmptyResult when
 * it starts, then either SuccessResult with the response or Failed with the error and a label of
 * the call.
 */
package com.gallalor.client_android.ui.guest_screen.guest_login_screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.GuestLoginRequestModel
import com.gallalor.client_android.model.SendOtpRequestModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GuestLoginScreen(private val dataSourceRepository: AppRepository) :
    BaseViewModel(dataSourceRepository) {

    private val _otpState = MutableLiveData<BaseResult>()
    val otpState: LiveData<BaseResult> get() = _otpState

    private val _loginState = MutableLiveData<BaseResult>()
    val loginState: LiveData<BaseResult> get() = _loginState

    fun sendOtp(mobile: String) {
        // doOnSubscribe comes after subscribeOn, so it runs on the thread that calls sendOtp.
        // Setting LiveData.value there requires that thread to be the main thread.
        addDisposable {
            dataSourceRepository.sendOtp(SendOtpRequestModel(mobile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _otpState.value = EmptyResult }
                .subscribe({
                    _otpState.value = SuccessResult(it)
                }, {
                    _otpState.value = Failed(it, "api/customer/send_otp $mobile")
                })
        }
    }

    fun login(mobile: String, code: String) {
        addDisposable {
            dataSourceRepository.guestLogin(GuestLoginRequestModel(mobile, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _loginState.value = EmptyResult }
                .subscribe({
                    // The token is stored before loginState turns to success, so an observer that
                    // reacts to SuccessResult finds it already saved.
                    dataSourceRepository.saveToken(it.userToken.accessToken!!)
                    _loginState.value = SuccessResult(it)
                }, {
                    _loginState.value = Failed(it, "api/customer/guest/login $mobile")
                })
        }
    }
}
