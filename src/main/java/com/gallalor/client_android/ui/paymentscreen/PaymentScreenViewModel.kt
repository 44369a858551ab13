/*
 * Holds a title and an amount as data binding observable fields. Both stay null until they are
 * set.
 */
package com.gallalor.client_android.ui.paymentscreen

import androidx.databinding.ObservableField
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel

/**
 * The title and amount that activity_payment (PaymentScreenBindingImpl) shows.
 */
class PaymentScreenViewModel(dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {
    val title = ObservableField<String>()
    val amount = ObservableField<Double>()
}
