/*
 * Completes sign-up. Country code, country name, mobile number and activation code are copied from
 * intent extras, with an FCM token, into the injected view model's observable fields. The view
 * model is then bound to the layout. observeViewState maps each registerState value onto the
 * loading animation, a network-error container, an error dialog, or navigation to MainActivity
 * with this task's stack cleared. initViews starts that observation only after the fields are
 * filled.
 */
package com.gallalor.client_android.ui.signupscreen

import android.view.MenuItem
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.SignupBinding
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.FcmTokenProvider
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.NetworkErrorState
import com.gallalor.client_android.util.SuccessResult
import com.gallalor.client_android.util.changeToolbarFont
import com.gallalor.client_android.util.hideView
import com.gallalor.client_android.util.showView
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject

class SignUpActivity : BaseActivity<SignupBinding>(R.layout.activity_sign_up)
{
    private val viewModel: RegisterViewModel by inject()
    /**
     * Looked up lazily by id on first use, so it must not be read before the content view is set;
     * the !! throws if the layout has no such view.
     */
    private val animationView by lazy { findViewById<LottieAnimationView>(R.id.animationView)!! }
    private val networkErrorContainer by lazy { findViewById<LinearLayout>(R.id.networkErrorContainer)!! }

    private fun observeViewState()
    {
        // With the activity as owner, updates arrive only while it is at least started, and
        // observation ends when it is destroyed.
        viewModel.registerState.observe(this, Observer {
            when (it)
            {
                is EmptyResult -> setLoading(animationView)
                is SuccessResult -> {
                    // Hidden so that a banner left by an earlier network error does not stay on
                    // screen after success.
                    networkErrorContainer.hideView()
                    setLoaded(animationView)
                    startActivity<MainActivity>()
                    finishAffinity()
                }
                is NetworkErrorState -> {
                    // This is the only branch that shows the container. SuccessResult and Failed
                    // hide it, and EmptyResult leaves it as it is.
                    networkErrorContainer.showView()
                    setLoaded(animationView)
                }
                is Failed -> {
                    networkErrorContainer.hideView()
                    setLoaded(animationView)
                    // The failed request is passed along with the throwable, unlike
                    // SettingActivity, which passes an empty label.
                    buildErrorDialog(it.throwable, it.request)
                }
            }
        })
    }

    override fun onBackPressed()
    {
        // The base activity may consume the back press itself
        if (!isBackDisabled)
        {
            super.onBackPressed()
        }
    }

    override fun onDestroy()
    {
        super.onDestroy()
        viewModel.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Here item is non-null, so there is no null fallback as in SettingActivity.
        return when (item.itemId)
        {
            android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }
    }

    override fun initViews()
    {

        viewModel.also { viewModel ->
            // Hand the analytics loggers to the view model for tracking
            viewModel.mixpanelApi = AnalyticsTracker2.createMixpanelApi(this)
            viewModel.firebaseAnalytics = AnalyticsTracker2.createFirebaseAnalytics(this)
            viewModel.appEventsLogger = AnalyticsTracker2.createAppEventsLogger(this)

            // A missing extra leaves country code, name and activation code null, while the mobile
            // number falls back to an empty string.
            viewModel.countryCodeWithPlusObservable.set(intent.extras?.getString("country_code_with_plus"))
            viewModel.countryCodeNameObservable.set(intent.extras?.getString("country_code_name"))
            viewModel.mobileObservable.set(intent.extras?.getString("mobile_number") ?: "")
            viewModel.activationCodeObservable.set(intent.extras?.getString("code"))
            viewModel.token.set(FcmTokenProvider.fetchToken(this))
        }

        mBinding.apply {
            setSupportActionBar(toolbar)
            toolbar.changeToolbarFont()
            // Shows the up button; tapping it reaches onOptionsItemSelected as android.R.id.home,
            // which finishes this screen.
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Called last so the observer is attached only after the view-model fields above are
        // filled.
        observeViewState()
    }

    override fun initViewModel()
    {
        mBinding.apply {
            // This is the generated binding setter; it has the same effect as SettingActivity's
            // viewModel property assignment.
            setViewModel(this@SignUpActivity.viewModel)
            lifecycleOwner = this@SignUpActivity
        }

    }
}
