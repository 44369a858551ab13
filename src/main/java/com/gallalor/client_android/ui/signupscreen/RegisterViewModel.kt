/*
 * Drives account sign-up: text fields hold the form input, and register() builds a registration
 * body from them and runs one chain of calls. The chain registers the user, logs in with the same
 * phone and password, stores the returned user token, waits for the device token emitted by the
 * Observable in token, and sends it with the access token to update the device. Analytics events
 * are logged after registration and after login. Progress and the final outcome are published
 * through registerState as EmptyResult, SuccessResult or Failed.
 */
package com.gallalor.client_android.ui.signupscreen

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.UpdateDeviceResponseModel
import com.gallalor.client_android.model.LoginResponse
import com.gallalor.client_android.model.RegisterBodyModel
import com.gallalor.client_android.model.RegisterResponseModel
import com.gallalor.client_android.model.UpdateDeviceBodyModel
import com.gallalor.client_android.model.UserModel
import com.gallalor.client_android.model.UserTokenBody
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.FacebookEvents
import com.gallalor.client_android.util.SuccessResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RegisterViewModel(private val dataSourceRepository: AppRepository) :
    BaseViewModel(dataSourceRepository) {
    val countryCodeWithPlusObservable = ObservableField("")
    val countryCodeNameObservable = ObservableField("")
    val activationCodeObservable = ObservableField("")
    val firstNameObservable = ObservableField("")
    val passwordObservable = ObservableField("")
    val lastNameObservable = ObservableField("")
    val mobileObservable = ObservableField("")
    val emailObservable = ObservableField("")

    /**
     * Must hold an Observable before register() reaches the device-update step, because the chain
     * flat-maps into whatever it holds at that moment.
     */
    val token = ObservableField<Observable<String>>()

    private val _registerState = MutableLiveData<BaseResult>()
    val registerState: LiveData<BaseResult> get() = _registerState

    /**
     * Sends the logged-in user's profile to the analytics tracker, then identifies the user with
     * it.
     */
    private fun saveUser(user: UserModel?) {
        AnalyticsTracker2.updateUserProfile(mixpanelApi, user)
        AnalyticsTracker2.identifyUser(mixpanelApi, user)
    }

    /**
     * Tracks the sign-up with the registration response data, then logs a completed-registration
     * event.
     */
    private fun storeRegisterResponse(response: RegisterResponseModel) {
        AnalyticsTracker2.trackSignUp(
            mixpanelApi,
            firebaseAnalytics,
            appEventsLogger, response.data
        )

        FacebookEvents.logCompleteRegistration(appEventsLogger)
    }

    fun register() {
        // The mobile number is the country code joined to the number, e.g. "+1" and "5550100" give
        // "+15550100"; each field read with !! throws if it has been set to null.
        val registerBodyModel = RegisterBodyModel(
            mobile = countryCodeWithPlusObservable.get() + mobileObservable.get(),
            countryCodeName = countryCodeNameObservable.get()!!,
            email = emailObservable.get()!!,
            firstName = firstNameObservable.get()!!,
            passwordHash = passwordObservable.get()!!,
            lastName = lastNameObservable.get()!!,
            code = activationCodeObservable.get()!!
        )

        // Summary of the request, attached to the failure result
        val request = JsonObject().apply {
            // The password is left out of this summary, which is only used in the failure message.
            addProperty("Mobile", countryCodeWithPlusObservable.get() + mobileObservable.get())
            addProperty("CountryCodeName", countryCodeNameObservable.get())
            addProperty("Code", activationCodeObservable.get())
            addProperty("Email", emailObservable.get())
            addProperty("firstName", firstNameObservable.get())
            addProperty("lastName", lastNameObservable.get())
        }
        // Register, log in with the new credentials, store the token, then register the device
        addDisposable {
            dataSourceRepository.registerUser(registerBodyModel)
                .retryWhen {
                    // Placed right after the registration call, so retries resubscribe only to
                    // registration, not to the later login or device steps.
                    retryOnError(it, _registerState)
                }
                .doOnNext {
                    storeRegisterResponse(it)
                }
                .doOnSubscribe {
                    // Marks the request as in progress as soon as the chain is subscribed.
                    _registerState.value = EmptyResult
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    dataSourceRepository.loginWithToken(
                        UserTokenBody(
                            countryCodeWithPlusObservable.get() + mobileObservable.get(),
                            passwordObservable.get()!!,
                            countryCodeName = countryCodeNameObservable.get()!!
                        )
                    )
                }
                .doOnNext { saveUser(it.userToken.userModel) }
                .flatMap {
                    // The result of this call is ignored; Unit is emitted so the chain goes on to
                    // the device step.
                    dataSourceRepository.saveUserToken(it.userToken)
                    Observable.just(Unit)
                }
                .flatMap {
                    token.get()
                }
                .flatMap {
                    // Runs after the user token has been saved, so accessToken() is read only once
                    // the new login is stored.
                    dataSourceRepository.updateDevice(
                        accessToken(),
                        UpdateDeviceBodyModel(it)
                    )
                }
                .doOnNext {
                    // Keeps the data returned by the device update.
                    dataSourceRepository.setStoredInt(it.data)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Switched to the main thread above, as LiveData.value must be set there.
                        _registerState.value = SuccessResult(it)

                    },
                    {
                        // A failure at any step ends here, tagged with the register endpoint and
                        // the request summary as JSON.
                        _registerState.value =
                            Failed(it, "api/customer/register ${Gson().toJson(request)}")
                    })
        }
    }
}
