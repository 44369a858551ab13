/*
 * Holds the bus-hire form as LiveData fields bound by the screen, checks them and sends one
 * HireBusModel through the repository. The init block fills in the phone from the stored user
 * token. submitHireBus posts "showError" to showAlert when a required field is empty. Otherwise it
 * runs the repository call on the io scheduler and posts EmptyResult, then SuccessResult or
 * Failed, to hireBusState on the main thread.
 */
package com.gallalor.client_android.ui.hirebusscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.model.HireBusModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HireBusViewModel(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {

    /**
     * Starts at false because submitHireBus reads it with !!, and a null value there would throw.
     */
    val roundTripObservable = MutableLiveData<Boolean>(false)
    val phoneVisibility = MutableLiveData<Boolean>(false)
    /**
     * The empty-string defaults matter: the checks call isEmpty() and then !!, so a null value
     * throws instead of raising the alert.
     */
    val passengerNumberObservable = MutableLiveData("")
    val startPointObservable = MutableLiveData("")
    val returnTimeObservable = MutableLiveData("")
    val endPointObservable = MutableLiveData("")
    val phoneObservable = MutableLiveData("")
    val timeObservable = MutableLiveData("")
    val typeObservable = MutableLiveData("")
    /**
     * Has no starting value; this class only ever posts "showError" to it.
     */
    val showAlert = MutableLiveData<String>()

    val pickUpAddress = MutableLiveData<String>("")
    val pickUpArea = MutableLiveData<String>("")
    /**
     * Coordinates start at 0.0 and are never checked, so an unset point is sent as 0.0, 0.0.
     */
    val pickUpLat = MutableLiveData<Double>(0.0)
    val pickUpLng = MutableLiveData<Double>(0.0)

    val dropOffAddress = MutableLiveData<String>("")
    val dropOffArea = MutableLiveData<String>("")
    val dropOffLat = MutableLiveData<Double>(0.0)
    val dropOffLng = MutableLiveData<Double>(0.0)


    /**
     * Only this class writes results; observers see the read-only hireBusState.
     */
    private val _hireBusState = MutableLiveData<BaseResult>()

    val hireBusState: LiveData<BaseResult>
        get() = _hireBusState

    init {
        // The phone field shows only when a stored token exists.
        phoneVisibility.value = dataSourceRepository.getStoredUserToken() != null
        // With no token or no phone number the field is "", which fails the check unless the user
        // types a number.
        phoneObservable.value = dataSourceRepository.getStoredUserToken()?.userModel?.phoneNumber ?: ""
    }

    fun setType(type: String) {
        typeObservable.value = type
    }

    fun submitHireBus() {
        // Checks six fields. The pick-up and drop-off address, area and coordinate fields are not
        // checked here.
        if (passengerNumberObservable.value?.isEmpty()!! || startPointObservable.value?.isEmpty()!!
                || endPointObservable.value?.isEmpty()!! || phoneObservable.value?.isEmpty()!!
                || timeObservable.value?.isEmpty()!! || typeObservable.value?.isEmpty()!!
        ) {
            showAlert.value = "showError"
            return
        } else if (roundTripObservable.value!!) {
            // A round trip also needs a return time
            if (returnTimeObservable.value?.isEmpty()!!) {
                showAlert.value = "showError"
                return
            }
        }

        addDisposable {
            // The return time is sent even for a one-way trip, where it may be "".
            dataSourceRepository.hireBus(
                    accessToken(),
                    HireBusModel(
                            phoneObservable.value!!,
                            type = typeObservable.value!!,
                            passengerNumber = passengerNumberObservable.value!!,
                            pickUpLat = pickUpLat.value!!,
                            pickUpLng = pickUpLng.value!!,
                            pickUpArea = pickUpArea.value!!,
                            pickUpAddress = pickUpAddress.value!!,
                            dropOffLat = dropOffLat.value!!,
                            dropOffLng = dropOffLng.value!!,
                            dropOffArea = dropOffArea.value!!,
                            dropOffAddress = dropOffAddress.value!!,
                            time = timeObservable.value!!,
                            roundTrip = roundTripObservable.value!!,
                            returnTime = returnTimeObservable.value!!
                    )
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { _hireBusState.value = EmptyResult }
                    .subscribe({
                        // The response is dropped; SuccessResult carries only an empty Any().
                        _hireBusState.value = SuccessResult(Any())
                    }, {
                        // The error is sent along with the endpoint path, which labels the
                        // failure.
                        _hireBusState.value = Failed(it, "api/customer/bus/hire")
                    })
        }
    }
}
