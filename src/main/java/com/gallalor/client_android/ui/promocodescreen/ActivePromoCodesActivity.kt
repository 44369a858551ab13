package com.gallalor.client_android.ui.promocodescreen

import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.ActivityPromoCodeBinding
import com.gallalor.client_android.ui.base.BaseActivity

/**
 * Active promo codes screen; BaseActivity inflates R.layout.activity_promo_codes for it.
 */
class ActivePromoCodesActivity : BaseActivity<ActivityPromoCodeBinding>(R.layout.activity_promo_codes) {

    override fun initViewModel() {
        TODO("not implemented")
    }

    override fun initViews() {
        TODO("not implemented")
    }
}
