/*
 * Backs the add-company screen: a typed query goes through searchStations into stationsState,
 * showStations loads results into the autocomplete adapter, and a picked location returns through
 * onLocationPicked into the destination fields. addCompany validates name and address, then sends
 * the request and reports its outcome through addCompanyState. Every Rx chain is registered with
 * addDisposable, while the other LiveData fields drive UI effects such as shaking a field, hiding
 * the keyboard or toggling the spinner.
 */
package com.gallalor.client_android.ui.addcompanyscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.callbacks.OnLocationPickedListener
import com.gallalor.client_android.model.CompanyRequest
import com.gallalor.client_android.model.StationsResult
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.adddestinationscreen.AutoPlacesAdapter
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.EmptyState
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import com.gallalor.client_android.util.toStationResults
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddCompanyViewModel(val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository), OnLocationPickedListener {

    /**
     * The adapter receives this view model as its OnLocationPickedListener.
     */
    val autoPlacesAdapter = AutoPlacesAdapter(this)

    /**
     * During a station search, progress and pickupClearVisibility are always set to opposite
     * values.
     */
    val pickupClearVisibility = MutableLiveData<Boolean>(false)
    val progress = MutableLiveData<Boolean>(false)



    val destinationAddress = MutableLiveData<String>("")
    val destinationName = MutableLiveData<String>("")
    val shakeDestinationAddress = MutableLiveData<Boolean>()
    val shakeDestinationName = MutableLiveData<Boolean>()
    val hideKeyBoard = MutableLiveData<Boolean>(false)
    val destinationHasFilled = MutableLiveData<Boolean>()
    val destinationLatLng = MutableLiveData<LatLng>()
    val destinationText = MutableLiveData<String>()

    /**
     * The mutable holders stay private and are exposed only as read-only LiveData.
     */
    private val mutableStationsState = MutableLiveData<BaseResult>()
    val stationsState: LiveData<BaseResult> get() = mutableStationsState

    private val mutableAddCompanyState = MutableLiveData<BaseResult>()
    val addCompanyState: LiveData<BaseResult> get() = mutableAddCompanyState

    fun clearDestinationText() {
        destinationText.value = ""
    }

    /**
     * Name is checked before address, so with both blank only the name shakes; the !! assumes
     * neither value was set to null and throws if one was.
     */
    fun addCompany() {
        when {
            destinationName.value!!.isBlank() -> shakeDestinationName.value = true
            destinationAddress.value!!.isBlank() -> shakeDestinationAddress.value = true
            else -> {
                // Coordinates fall back to 0.0 while destinationLatLng is unset, so an address
                // with no picked location is sent at 0, 0.
                addDisposable {
                // A failure records the error with the endpoint path as its label.
                dataSourceRepository.addCompany(accessToken(), CompanyRequest(destinationName.value
                        ?: "", destinationAddress.value
                        ?: "", destinationLatLng.value?.latitude
                        ?: 0.0, destinationLatLng.value?.longitude ?: 0.0))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { mutableAddCompanyState.value = EmptyResult }
                        .doOnComplete { mutableAddCompanyState.value = EmptyState }
                        .subscribe({ mutableAddCompanyState.value = SuccessResult(Any()) }, { error ->
                            mutableAddCompanyState.value = Failed(error, "api/customer/companies")
                        })
                }

            }
        }

    }


    /**
     * The search always uses coordinates 0.0, 0.0 and only the text; doOnTerminate restores the
     * spinner and clear button after both success and error.
     */
    fun searchStations(text: String) {
        addDisposable {
            dataSourceRepository.searchStations(accessToken(), 0.0, 0.0, text)
                    .retryWhen { retryOnError(it, mutableStationsState) }
                    .doOnSubscribe {
                        progress.value = true
                        pickupClearVisibility.value = false
                    }
                    .doOnTerminate {
                        progress.value = false
                        pickupClearVisibility.value = true
                    }
                    .map {
                        it.toStationResults()
                    }
                    .subscribe({
                        mutableStationsState.value = SuccessResult(it)
                    }, { error ->
                        mutableStationsState.value = Failed(error, "api/customer/autocomplete $text")
                    })
        }
    }

    /**
     * destinationHasFilled is only ever set to true here; nothing in this class resets it.
     */
    fun showStations(list: List<StationsResult>) {
        autoPlacesAdapter.setStations(list)
        destinationHasFilled.value = true
    }

    /**
     * Address and description are joined with no separator, so "Main St" and "Cairo" become "Main
     * StCairo"; the stored coordinates are what addCompany sends.
     */
    override fun onLocationPicked(lat: Double, lng: Double, addressName: String, description: String) {
        destinationText.value = ""
        destinationAddress.value = addressName + description
        destinationLatLng.value = LatLng(lat, lng)
        hideKeyBoard.value = true
    }
}
