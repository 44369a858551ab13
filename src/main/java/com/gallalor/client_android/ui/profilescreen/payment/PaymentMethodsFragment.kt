package com.gallalor.client_android.ui.profilescreen.payment

import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.ProfileScreenBinding
import com.gallalor.client_android.ui.base.BaseBindingFragment

/**
 * The saved cards tab of the wallet sheet, bound to the sheet's WalletViewModel.
 */
class PaymentMethodsFragment : BaseBindingFragment<ProfileScreenBinding>(R.layout.fragment_payment_methods) {

    override fun setupViews() {
        binding.setViewModel((parentFragment as WalletFragment).viewModel)
        binding.lifecycleOwner = this
    }

    override fun onViewReady() {}
}
