/*
 * Runs a two-step phone login: the phone number is entered first, then a password form slides in
 * for existing users. initViews sets up the tracker objects, toolbar, country picker and four
 * LiveData observers, and initViewModel binds the view model to the layout and seeds its language
 * and FCM token. The authentication result routes new users to VerificationActivity, and existing
 * users to the password form. isLoginedIn records the step: false while the password form shows.
 * Back and home read it to either slide back to the phone step or leave.
 */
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
import com.gallalor.client_android.util.CompoundDrawableHelper
import com.gallalor.client_android.util.FcmTokenProvider
import com.gallalor.client_android.util.LocaleHelper
import com.gallalor.client_android.util.fadeIn
import com.gallalor.client_android.util.hideKeyboard
import com.gallalor.client_android.util.setToolbar
import com.gallalor.client_android.util.showView
import com.gallalor.client_android.util.slideInLeft
import com.gallalor.client_android.util.slideInRight
import com.gallalor.client_android.util.slideOutLeft
import com.gallalor.client_android.util.slideOutRight
import com.hbb20.CountryCodePicker
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject

class LoginActivity : BaseActivity<LoginBinding>(R.layout.activity_login) {

    private val viewModel by inject<LoginViewModel>()

    override fun initViews() {

        setupCountryPicker()
        // These tracker objects are built with this activity as context and then stored on the
        // view model.
        viewModel.mixpanelApi = AnalyticsTracker2.createMixpanelApi(this)
        viewModel.firebaseAnalytics = AnalyticsTracker2.createFirebaseAnalytics(this)
        viewModel.appEventsLogger = AnalyticsTracker2.createAppEventsLogger(this)

        mBinding.apply {
            setToolbar(toolbar, "", true)
            setSupportActionBar(toolbar)
            // The !! throws if isArabic returns null; Arabic gets the mirrored right-pointing back
            // arrow.
            if(LocaleHelper.isArabic()!!){
                toolbar.setNavigationIcon(R.drawable.arrow_right)
            }else{
                toolbar.setNavigationIcon(R.drawable.arrow_left)
            }
            CompoundDrawableHelper.setCompoundDrawable(loginButton, R.drawable.right_arrow_orange_24dp,this@LoginActivity,1)
            countryCodePicker.setOnCountryChangeListener {
                this@LoginActivity.viewModel.updateCountryName(countryCodePicker.selectedCountryNameCode,countryCodePicker.selectedCountryCodeWithPlus)
            }
            // Called once directly so the view model holds the picker's starting country before
            // the user changes anything.
            this@LoginActivity.viewModel.updateCountryName(countryCodePicker.selectedCountryNameCode, countryCodePicker.selectedCountryCodeWithPlus)
        }

        observeAuthentication()
        observeForgotPassword()
        observeLoginSuccess()
        observeGuestLogin()
    }

    override fun initViewModel() {
        mBinding.setViewModel(viewModel)
        mBinding.setLifecycleOwner(this)

        viewModel.languageObservable.set(LocaleHelper.isArabic())
        viewModel.fcmToken.value = FcmTokenProvider.fetchToken(this)



    }

    private fun setupCountryPicker() {
        mBinding.countryCodePicker.setCustomDialogTextProvider(object: CountryCodePicker.CustomDialogTextProvider {
             override fun getCCPDialogSearchHintText(language: CountryCodePicker.Language?, defaultText: String?): String = getString(R.string.search)
             // Keeps the picker's own text; the !! throws if the picker passes null.
             override fun getCCPDialogNoResultACK(language: CountryCodePicker.Language?, defaultText: String?): String = defaultText!!
             override fun getCCPDialogTitle(language: CountryCodePicker.Language?, defaultText: String?): String = getString(R.string.select_country_region)
        })
    }

    /**
     * The success callback casts its data to AuthenticatePhoneResponseModel. isNewUser true opens
     * verification with the phone and country extras, and false shows the password form; the
     * else-if test is always true when reached.
     */
    private fun observeAuthentication() = viewModel.authenticateUser.observe(this, Observer {setLiveDataStates(it, { data ->
        val isNewUser = (data as AuthenticatePhoneResponseModel).data.isNewUser
        // Missing phone or country values are sent as empty strings.
        if (isNewUser) startActivity(intentFor<VerificationActivity>()
            .putExtra("mobile_number", viewModel.phoneObservable.get() ?: "")
            .putExtra("country_code_with_plus", viewModel.countryCodeWithPlusLiveData.value ?: "")
            .putExtra("country_code_name", viewModel.countryCodeNameLiveData.value ?: ""))
        else if (!isNewUser) showLoginForm()
    })
    })

    /**
     * Same extras as the new-user path, plus forget_password_screen set to true.
     */
    private fun observeForgotPassword() = viewModel.forgotPassword.observe(this, Observer {setLiveDataStates(it, {
        startActivity(intentFor<VerificationActivity>()
            .putExtra("mobile_number", viewModel.phoneObservable.get() ?: "")
            .putExtra("country_code_with_plus", viewModel.countryCodeWithPlusLiveData.value ?: "")
            .putExtra("country_code_name", viewModel.countryCodeNameLiveData.value ?: "")
            .putExtra("forget_password_screen", true)
        )
    })
    })

    /**
     * Only a true value opens the guest login; false is ignored.
     */
    private fun observeGuestLogin() = viewModel.isGuestLogin.observe(this, Observer {
        if (it){
            startActivity(intentFor<GuestLoginActivity>())
        }
    })

    private fun observeLoginSuccess() = viewModel.loginSucess.observe(this, Observer {setLiveDataStates(it, {

        hideKeyboard()

        // If the current promo code equals the one on the saved user, it is removed. For example,
        // "X" and "X" removes it, while a null current code skips the check.
        val currentPromoCode = viewModel.promoCode.code
        if (currentPromoCode != null) {
            val previousPromoCode = viewModel.getUserToken()?.userModel?.promoCode?.code

            if (currentPromoCode == previousPromoCode){
                viewModel.removePromoCode()
            }
        }

        // The language falls back to "en" when none is set.
        AnalyticsTracker.identifyUser(this@LoginActivity,viewModel.getUserToken()?.userModel,LocaleHelper.getLanguage() ?: "en")

        // A true isFromBooking opens MainActivity and clears the task. A false or missing flag
        // returns RESULT_OK with the original intent. A null intent matches neither branch.
        if (intent?.getBooleanExtra("isFromBooking", false) == true){
            startActivity(intentFor<MainActivity>())
            finishAffinity()
        }
        else if (intent?.getBooleanExtra("isFromBooking", false) == false){
            setResult(RESULT_OK, intent)
            finish()
        }

    })
    })

    private fun handleBack(){
        // When isLoginedIn is null, neither branch runs and back does nothing.
        if (isBackDisabled) return
        if (viewModel.isLoginedIn.value == true){
            // Screens opened with isFromStory get RESULT_OK; others just close.
            if (intent.getBooleanExtra("isFromStory",false)) {
                setResult(RESULT_OK, intent)
                finish()
            }else{
                finish()
            }
        }else if (viewModel.isLoginedIn.value == false){
            mBinding.phoneContainer.slideInLeft()
            mBinding.passwordContainer.slideOutRight()
            // This restores the phone step, so the next back press finishes the activity.
            viewModel.isLoginedIn.value = true
        }
    }

    private fun showLoginForm() {
        viewModel.isLoginedIn.value = false
        mBinding.apply {
            phoneContainer.slideOutLeft()
            passwordContainer.slideInRight()
            subtitleView.fadeIn()
            passwordContainer.showView()
            passwordContainer.requestFocus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's requests end with this activity.
        viewModel.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
       // The toolbar home arrow takes the same path as the system back key.
       return when (item.itemId){
            android.R.id.home -> {
                handleBack()
                return true
            }
            else ->  super.onOptionsItemSelected(item)
        }

    }

    /**
     * super is not called, so handleBack alone decides whether the activity closes.
     */
    override fun onBackPressed() = handleBack()
}
