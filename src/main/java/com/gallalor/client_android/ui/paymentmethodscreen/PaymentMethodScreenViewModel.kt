/*
 * Loads the user's saved credit cards through the repository and publishes both the request state
 * and the card list as LiveData.
 */
package com.gallalor.client_android.ui.paymentmethodscreen

import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.GetCreditCardsResponseCoreModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult

class PaymentMethodScreenViewModel(private val dataSourceRepository: AppRepository) :
    BaseViewModel(dataSourceRepository) {

    val creditCards = MutableLiveData<List<GetCreditCardsResponseCoreModel>>()
    val creditCardsState = MutableLiveData<BaseResult>()

    fun loadCreditCards() {
        // creditCardsState holds EmptyResult from subscription onward, and retryOnError gets a
        // chance to retry before Failed is set.
        addDisposable {
            dataSourceRepository.getCreditCards(accessToken())
                .retryWhen { retryOnError(it, creditCardsState) }
                .doOnSubscribe { creditCardsState.value = EmptyResult }
                .subscribe({
                    // The state is set before the list, so observers of the state see the success
                    // before the cards reach the adapter.
                    creditCardsState.value = SuccessResult(it)
                    creditCards.value = it
                }, { creditCardsState.value = Failed(it, "api/customer/credit-cards") })
        }
    }
}
