package com.gallalor.client_android.ui.profilescreen.payment

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult

/**
 * The wallet sheet of the profile: balance, promo codes and saved cards from the payment details.
 */
class WalletViewModel(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {

    // titleText is the balance and subtitleText its currency; cashAmount shows the balance card
    // once the balance is known.
    val cashAmount = MutableLiveData<Int>(View.GONE)
    val titleText = MutableLiveData("")
    val subtitleText = MutableLiveData("")
    val topUpVisibility = MutableLiveData<Int>()
    val isEmpty = MutableLiveData<Boolean>()

    /**
     * The state the sheet is moved to: the back button collapses it, the next button expands it.
     */
    val sheetState = MutableLiveData<Int>()

    val promoCodesAdapter = PromoCodesAdapter()
    val paymentMethodsAdapter = PaymentMethodsAdapter()

    private val _resultLiveData = MutableLiveData<BaseResult>()
    val resultLiveData: LiveData<BaseResult>
        get() = _resultLiveData

    fun getPaymentMethods() {
        addDisposable {
            dataSourceRepository.getPaymentMethods(accessToken())
                .retryWhen { retryOnError(it, _resultLiveData) }
                .doOnSubscribe { _resultLiveData.value = EmptyResult }
                .subscribe({
                    titleText.value = it.amount?.toString()
                    subtitleText.value = it.currency
                    cashAmount.value = if (it.amount != null) View.VISIBLE else View.GONE
                    promoCodesAdapter.setPromoCodes(it.promoCodesList ?: emptyList())
                    isEmpty.value = it.promoCodesList.isNullOrEmpty()
                    paymentMethodsAdapter.setCreditCards(it.creditCardsList ?: emptyList())
                    _resultLiveData.value = SuccessResult(it)
                }, { _resultLiveData.value = Failed(it, "api/customer/payment-methods") })
        }
    }

    override fun onBackClick() {
        sheetState.value = STATE_COLLAPSED
    }

    fun onNextClick() {
        sheetState.value = STATE_EXPANDED
    }

    companion object {
        private const val STATE_EXPANDED = 3
        private const val STATE_COLLAPSED = 4
    }
}
