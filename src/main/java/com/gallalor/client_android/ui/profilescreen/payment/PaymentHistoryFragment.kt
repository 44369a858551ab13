/*
 * Supplies the history page of the wallet's tab pager, inflating the payment history layout
 * through the shared binding base fragment.
 */
package com.gallalor.client_android.ui.profilescreen.payment

import com.gallalor.client_android.R
import com.gallalor.client_android.ui.base.BaseBindingFragment
import com.gallalor.client_android.databinding.HistoryBinding

class PaymentHistoryFragment : BaseBindingFragment<HistoryBinding>(R.layout.fragment_payment_history) {

    override fun setupViews() {}

    override fun onViewReady() {


    }

}
