/*
 * Reads the code, mobile number and country code values from the launching intent, copies them
 * with the device's FCM token into the injected view model, and binds that model to the layout.
 * Once the view model's navigation live data reports through setLiveDataStates, it opens
 * MainActivity and closes the task's stack of activities. The view model is cleared when the
 * activity is destroyed.
 */
package com.gallalor.client_android.ui.forgetpasswordscreen

import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.ForgetPasswordBinding
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.util.FcmTokenProvider
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject

class ForgetPasswordActivity : BaseActivity<ForgetPasswordBinding>(R.layout.activity_forget_password) {

    /**
     * Koin resolves this lazily on first access, and the delegate keeps that one instance for
     * population, observation and onDestroy.
     */
    private val viewModel by inject<ForgetPasswordViewModel>()
    /**
     * Each field defaults to an empty string and is filled from the extras in initViews before
     * populateViewModel reads it.
     */
    private var code = ""
    private var mobileNumber = ""
    private var countryCodeWithPlus = ""
    private var countryCodeName = ""


    override fun initViews() {

        intent.hasExtra("from_update_pass")

        // This local shadows the activity's intent with its extras bundle, so a missing bundle or
        // key leaves the field empty.
        val intent = intent.extras
        code = intent?.getString("code", "") ?: ""
        mobileNumber = intent?.getString("mobile_number", "") ?: ""
        countryCodeWithPlus = intent?.getString("country_code_with_plus", "") ?: ""
        countryCodeName = intent?.getString("country_code_name", "") ?: ""
        mBinding.avatarImage.setOnClickListener { finish() }
        // This must run after the extras are read, or the view model would receive the empty
        // defaults.
        populateViewModel()
        observeNavigation()
    }

    override fun onBackPressed() {
        if (!isBackDisabled)
            super.onBackPressed()
    }

    private fun observeNavigation() {
        viewModel.navigation().observe(this, Observer {
            // The block passed here compares the codes and then moves to the main screen.
            setLiveDataStates(it, {
                // a saved referral promo equal to the user's own promo code is cleared
                val phoneCode = viewModel.phoneInfo().code
                if (phoneCode != null && phoneCode == viewModel.getUserToken()?.userModel?.promoCode?.code)
                    viewModel.onCodeVerified()
                startActivity<MainActivity>()
                // finishAffinity closes this activity and those below it in the task, so back from
                // MainActivity does not return to this flow.
                finishAffinity()
            })
        })
    }

    private fun populateViewModel() {
        viewModel.countryCodeNameData().value = countryCodeName
        viewModel.countryCodeWithPlusData().value = countryCodeWithPlus
        viewModel.mobileNumberData().value = mobileNumber
        viewModel.codeData().value = code
        viewModel.fcmTokenData().set(FcmTokenProvider.fetchToken(this))

    }

    override fun initViewModel() {
        // Setting lifecycleOwner lets layout expressions bound to live data update while the
        // activity is active.
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

}
