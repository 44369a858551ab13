/*
 * Shows the user's promo codes from the injected view model and lets the user type a new code in
 * an input dialog. A confirmed code is not kept on this screen: it is returned to the calling
 * activity as the RESULT_OK extra "promo_code", and the screen closes.
 */
package com.gallalor.client_android.ui.promocodescreen

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.ActivityPromoCodeBinding
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.util.DialogUtils
import org.koin.android.ext.android.inject

/**
 * Active promo codes screen; BaseActivity inflates R.layout.activity_promo_codes for it. Adding a
 * code returns it to the caller as "promo_code".
 */
class ActivePromoCodesActivity : BaseActivity<ActivityPromoCodeBinding>(R.layout.activity_promo_codes) {

    private val viewModel: PromoCodeScreenViewModel by inject()

    override fun initViewModel() {
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
        // Each promo code state update goes to setLiveDataStates, which the base activity
        // provides.
        viewModel.promoCodesState.observe(this, Observer { setLiveDataStates(it) })
    }

    override fun initViews() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.addPaymentTextView.setOnClickListener { showAddPromoCodeDialog() }
        viewModel.loadPromoCodes()
    }

    private fun showAddPromoCodeDialog() {
        // The dialog subscription is given to the view model's addDisposable.
        viewModel.addDisposable {
            DialogUtils.inputDialog(
                this, getString(R.string.promos), "", getString(R.string.promos),
                getString(R.string.done), getString(R.string.cancel)
            ).subscribe { (confirmed, code) ->
                if (confirmed) {
                    // Only a confirmed dialog sets a result and closes the screen; cancelling
                    // leaves this screen open with no result set.
                    setResult(Activity.RESULT_OK, Intent().putExtra("promo_code", code))
                    finish()
                }
            }
        }
    }
}
