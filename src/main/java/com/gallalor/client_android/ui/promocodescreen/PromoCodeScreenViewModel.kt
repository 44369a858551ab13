/*
 * Loads the payment details on each loadPromoCodes call and passes their promo code list to the
 * PromoCodeAdapter held in input. promoCodesState goes to EmptyResult on subscribe, SuccessResult
 * on data or Failed on error, and retryOnError may resubscribe before a failure is posted.
 */
package com.gallalor.client_android.ui.promocodescreen

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult

/**
 * The user's promo codes (from the payment details) in the adapter the screen's list is bound to.
 */
class PromoCodeScreenViewModel(private val dataSourceRepository: AppRepository) :
    BaseViewModel(dataSourceRepository) {

    val input = ObservableField(PromoCodeAdapter())
    val promoCodesState = MutableLiveData<BaseResult>()

    fun loadPromoCodes() {
        addDisposable {
            dataSourceRepository.getPaymentMethods(accessToken())
                .retryWhen { retryOnError(it, promoCodesState) }
                .doOnSubscribe { promoCodesState.value = EmptyResult }
                .subscribe({
                    // Observers of promoCodesState run during this setValue, before the adapter
                    // below receives the new codes.
                    promoCodesState.value = SuccessResult(it)
                    // A null promoCodesList is passed as an empty list.
                    input.get()?.promoCodes = it.promoCodesList ?: emptyList()
                }, { promoCodesState.value = Failed(it, "api/customer/payment-methods") })
        }
    }
}
