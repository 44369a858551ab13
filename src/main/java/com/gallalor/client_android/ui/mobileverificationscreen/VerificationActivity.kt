/*
 * A screen where the user enters the code sent to a phone number. The phone number, country code
 * and flow flags are copied from the intent extras into the view model before any call is made.
 * Each completed pin stores the code and starts verifyPhoneNumber. The states of the two send
 * calls and of the verify call are shown through setLiveDataStates. Only the verify state carries
 * a success action, which opens the next screen with this screen's extras and the code.
 */
package com.gallalor.client_android.ui.mobileverificationscreen

import android.view.MenuItem
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.MobileVerificationBinding
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.forgetpasswordscreen.ForgetPasswordActivity
import com.gallalor.client_android.ui.signupscreen.SignUpActivity
import com.gallalor.client_android.util.changeToolbarFont
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject

class VerificationActivity : BaseActivity<MobileVerificationBinding>(R.layout.activity_verification) {

    /**
     * The view model is injected through Koin and bound to the layout in initViewModel.
     */
    private val viewModel by inject<MobileVerificationViewModel>()

    override fun initViewModel() {
        mBinding.setViewModel(viewModel)
        // Setting the lifecycle owner lets the layout's bindings follow the view model's LiveData.
        mBinding.lifecycleOwner = this
    }

    override fun initViews() {
        setSupportActionBar(mBinding.toolbar)
        mBinding.toolbar.changeToolbarFont()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.mobileNumber.value = intent.getStringExtra("mobile_number")
        viewModel.countryCodeWithPlus.value = intent.getStringExtra("country_code_with_plus")
        viewModel.countryCodeName.value = intent.getStringExtra("country_code_name")
        // A missing string extra gives null, and a missing forget_password_screen gives false.
        // isUpdatePass depends only on whether from_update_pass is present, not on its value.
        viewModel.isForgetPassword.value = intent.getBooleanExtra("forget_password_screen", false)
        viewModel.isUpdatePass.value = intent.hasExtra("from_update_pass")

        // The code is stored before the call, so verifyPhoneNumber reads the pin just entered.
        mBinding.pinEditText.setOnPinEnteredListener {
            viewModel.code.value = it.toString()
            viewModel.verifyPhoneNumber()
        }
        viewModel.fromSignUp.observe(this, Observer { setLiveDataStates(it) })
        viewModel.fromForgetPassword.observe(this, Observer { setLiveDataStates(it) })
        // Only the verify state is given a success action; the two other states are handed over
        // without one.
        viewModel.verifyPhone.observe(this, Observer { setLiveDataStates(it, { openNextScreen() }) })

        // Opening the screen sends the code; the verify text sends it again
        viewModel.onNextClick(mBinding.verifyTextView)
    }

    /**
     * A new user goes on to sign up, a forgotten or updated password to the new password, each
     * with the phone extras this screen got and the checked code.
     */
    private fun openNextScreen() {
        // initViews sets both flags from the intent, so !! holds once initViews has run. Either
        // flag leads to ForgetPasswordActivity, and otherwise SignUpActivity opens.
        val next = if (viewModel.isForgetPassword.value!! || viewModel.isUpdatePass.value!!)
            intentFor<ForgetPasswordActivity>() else intentFor<SignUpActivity>()
        // putExtras(intent) copies every extra this screen received, so the next screen gets the
        // same phone extras plus "code".
        startActivity(next.putExtras(intent).putExtra("code", viewModel.code.value))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar's up arrow is handled here. It finishes the screen directly rather than
        // going through onBackPressed.
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        finish()
        return true
    }

    override fun onBackPressed() {
        // Back does nothing while isBackDisabled is true.
        if (!isBackDisabled) super.onBackPressed()
    }
}
