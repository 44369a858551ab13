package com.gallalor.client_android.ui.loginscreen

import android.view.MenuItem
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.databinding.LoginBinding
import com.gallalor.client_android.model.AuthenticatePhoneResponseModel
import com.gallalor.client_android.ui.guest_screen.guest_login_screen.GuestLoginActivity
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.ui.mobileverificationscreen.VerificationActivity
import com.gallalor.client_android.util.AnalyticsTracker
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.FcmTokenProvider
import com.gallalor.client_android.util.LocaleHelper
import com.gallalor.client_android.util.fadeIn
import com.gallalor.client_android.util.hideKeyboard
import com.gallalor.client_android.util.setCompoundDrawable
import com.gallalor.client_android.util.setToolbar
import com.gallalor.client_android.util.showView
import com.gallalor.client_android.util.slideInLeft
import com.gallalor.client_android.util.slideInRight
import com.gallalor.client_android.util.slideOutLeft
import com.gallalor.client_android.util.slideOutRight
import com.hbb20.CountryCodePicker
import kotlinx.android.synthetic.main.activity_login.countryPicker
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject

class LoginActivity : BaseActivity<LoginBinding>(R.layout.activity_login) {

    private val viewModel by inject<LoginViewModel>()

    override fun initViews() {

        setupCountryPicker()
        viewModel.injectTracker(AnalyticsTracker2.primaryTracker(this))
        viewModel.injectSecondaryTracker(AnalyticsTracker2.secondaryTracker(this))
        viewModel.injectEventTracker(AnalyticsTracker2.eventTracker(this))

        mBinding.apply {
            setToolbar(this@LoginActivity,toolbar, "", true)
            setSupportActionBar(toolbar)
            // Arabic reads right to left, so the back arrow points right. A null result from
            // isArabic throws.
            if(LocaleHelper.isArabic()!!){
                toolbar.setNavigationIcon(R.drawable.arrow_right)
            }else{
                toolbar.setNavigationIcon(R.drawable.arrow_left)
            }
            loginButton.setCompoundDrawable(R.drawable.right_arrow_orange_24dp,this@LoginActivity,1)
            ccp.setOnCountryChangeListener {
                this@LoginActivity.viewModel.updateCountryName(ccp.selectedCountryNameCode,ccp.selectedCountryCodeWithPlus)
            }
            // The change listener fires only on later changes, so the initially selected country
            // is passed to the view model here once.
            this@LoginActivity.viewModel.updateCountryName(ccp.selectedCountryNameCode, ccp.selectedCountryCodeWithPlus)
        }

        observeAuthentication()
        observeForgotPassword()
        observeLoginSuccess()
        observeGuestLogin()
    }

    override fun initViewModel() {
        mBinding.viewModel = viewModel
        mBinding.setLifecycleOwner(this)

        viewModel.localeIsArabic.value = LocaleHelper.isArabic()
        viewModel.fcmToken.value = FcmTokenProvider.fetchToken(this)



    }

    private fun setupCountryPicker() {
        countryPicker.setCustomDialogTextProvider(object: CountryCodePicker.CustomDialogTextProvider {
             override fun a(language: CountryCodePicker.i_2?, defaultText: String?): String = getString(R.string.search)
             override fun b(language: CountryCodePicker.i_2?, defaultText: String?): String = defaultText!!
             override fun c(language: CountryCodePicker.i_2?, defaultText: String?): String = getString(R.string.select_country_region)
        })
    }

    /**
     * New users go to phone verification, and existing users stay here for the password step.
     * Missing phone or country values are sent as empty strings.
     */
    private fun observeAuthentication() = viewModel.authenticateUser.observe(this, Observer {handleResult(it){ data ->
        val isNewUser = (data as AuthenticatePhoneResponseModel).data.isNewUser
        if (isNewUser) startActivity(intentFor<VerificationActivity>()
            .putExtra("mobile_number", viewModel.countryCodeWithPhoneNumberMutableLiveData.value ?: "")
            .putExtra("country_code_with_plus", viewModel.countryCodeWithPlusLiveData.value ?: "")
            .putExtra("country_code_name", viewModel.countryCodeNameLiveData.value ?: ""))
        else if (!isNewUser) showLoginForm()
    }
    })

    /**
     * Sends the same extras as the new-user path, plus the "forget_password_screen" flag.
     */
    private fun observeForgotPassword() = viewModel.forgotPassword.observe(this, Observer {handleResult(it){
        startActivity(intentFor<VerificationActivity>()
            .putExtra("mobile_number", viewModel.countryCodeWithPhoneNumberMutableLiveData.value ?: "")
            .putExtra("country_code_with_plus", viewModel.countryCodeWithPlusLiveData.value ?: "")
            .putExtra("country_code_name", viewModel.countryCodeNameLiveData.value ?: "")
            .putExtra("forget_password_screen", true)
        )
    }
    })

    private fun observeGuestLogin() = viewModel.isGuestLogin.observe(this, Observer {
        if (it){
            startActivity(intentFor<GuestLoginActivity>())
        }
    })

    private fun observeLoginSuccess() = viewModel.loginSucess.observe(this, Observer {handleResult(it) {

        hideKeyboard()

        // A promo code equal to the one already stored on the logged-in user is removed from the
        // view model.
        val currentPromoCode = viewModel.promoCode.code
        if (currentPromoCode != null) {
            val previousPromoCode = viewModel.loginUser()?.userModel?.promoCode?.code

            if (currentPromoCode == previousPromoCode){
                viewModel.removePromoCode()
            }
        }

        // Falls back to "en" when no language is set.
        AnalyticsTracker.instance.identifyUser(this@LoginActivity,viewModel.loginUser()?.userModel,LocaleHelper.getLanguage() ?: "en")

        // Coming from booking opens MainActivity and finishes this activity and those below it
        // with the same affinity. Otherwise the caller gets RESULT_OK. With a null intent neither
        // branch runs.
        if (intent?.hasExtra("isFromBooking") == true){
            startActivity(intentFor<MainActivity>())
            finishAffinity()
        }
        else if (intent?.hasExtra("isFromBooking") == false){
            setResult(RESULT_OK, intent)
            finish()
        }

    }
    })

    /**
     * When isLoginedIn is true the phone-number step is showing, so back leaves the screen. When
     * it is false the password step is showing, so back returns to the phone step. A null value
     * does nothing.
     */
    private fun handleBack(){
        if (isBackDisabled) return
        if (viewModel.isLoginedIn.value == true){
            if (intent.getBooleanExtra("isFromStory",false)) {
                setResult(RESULT_OK, intent)
                finish()
            }else{
                finish()
            }
        }else if (viewModel.isLoginedIn.value == false){
            mBinding.mobileNumberLayout.slideInLeft()
            mBinding.passwordLayout.slideOutRight()
            viewModel.isLoginedIn.value = true
        }
    }

    private fun showLoginForm() {
        // Marks the password step as showing, which handleBack reads.
        viewModel.isLoginedIn.value = false
        mBinding.apply {
            mobileNumberLayout.slideOutLeft()
            passwordLayout.slideInRight()
            forgetPasswordTV.fadeIn()
            passwordLayout.showView()
            passwordLayout.requestFocus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The trackers injected in initViews were built from this activity, so they are cleared
        // when it is destroyed.
        viewModel.clearTracking()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
       return when (item?.itemId){
            android.R.id.home -> {
                handleBack()
                // Consumes the home press so the default up navigation does not also run.
                return true
            }
            else ->  super.onOptionsItemSelected(item)
        }

    }

    override fun onBackPressed() = handleBack()
}
