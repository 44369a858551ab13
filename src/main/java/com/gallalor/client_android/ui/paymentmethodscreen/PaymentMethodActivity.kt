/*
 * Shows the saved cards and returns the chosen one to the caller. The view model loads the cards
 * and the adapter displays them. The adapter reports a choice through onTimeSelected, which keeps
 * it in three fields until save writes them into the result.
 */
package com.gallalor.client_android.ui.paymentmethodscreen

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnTimeSelectedListener
import com.gallalor.client_android.databinding.PaymentBinding
import com.gallalor.client_android.ui.base.BaseActivity
import org.koin.android.ext.android.inject

/**
 * Lists the user's saved cards; save returns the chosen one as "selected_card_id",
 * "selected_card_name" and "selected_payment_id" (card id -1 when none was chosen).
 */
class PaymentMethodActivity : BaseActivity<PaymentBinding>(R.layout.activity_payment_method),
    OnTimeSelectedListener {

    private val viewModel: PaymentMethodScreenViewModel by inject()
    /**
     * The adapter starts empty, and each new list of cards replaces its content.
     */
    private val adapter = PaymentMethodAdapter(arrayListOf(), this)

    private var selectedCardId = -1
    private var selectedCardName = ""
    /**
     * Before any choice is made, save returns card id -1, an empty name and the visa id 1.
     */
    private var selectedPaymentId = defaultPaymentId

    override fun initViewModel() {
        viewModel.creditCards.observe(this, Observer { adapter.replacePaymentMethods(it) })
        viewModel.creditCardsState.observe(this, Observer { setLiveDataStates(it) })
    }

    override fun initViews() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.paymentRecyclerView.adapter = adapter
        // Save always finishes with RESULT_OK, even when no card was chosen.
        mBinding.saveBtn.setOnClickListener {
            setResult(
                Activity.RESULT_OK, Intent()
                    .putExtra("selected_card_id", selectedCardId)
                    .putExtra("selected_card_name", selectedCardName)
                    .putExtra("selected_payment_id", selectedPaymentId)
            )
            finish()
        }
        viewModel.loadCreditCards()
    }

    /**
     * The listener's day id, time id and time text carry the card id, payment id and card name. A
     * null day id is stored as -1.
     */
    override fun onTimeSelected(dayId: Int?, timeId: Int, time: String) {
        selectedCardId = dayId ?: -1
        selectedPaymentId = timeId
        selectedCardName = time
    }

    companion object {
        // Payment method ids as the server and the booking summary use them.
        const val visaValue = 1
        const val cashValue = 3
        const val walletValue = 4
        const val defaultPaymentId = visaValue
    }
}
