package com.gallalor.client_android.ui.profilescreen.payment

import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.ProfileBinding2
import com.gallalor.client_android.ui.base.BaseBindingFragment

/**
 * The promos tab of the wallet sheet, bound to the sheet's WalletViewModel.
 */
class PromoCodesFragment : BaseBindingFragment<ProfileBinding2>(R.layout.fragment_payment) {

    override fun setupViews() {
        binding.setViewModel((parentFragment as WalletFragment).viewModel)
        binding.lifecycleOwner = this
    }

    override fun onViewReady() {}
}
