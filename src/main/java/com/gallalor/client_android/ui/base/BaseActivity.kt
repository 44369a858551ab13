/*
 * Serves as the shared parent for screens that inflate a data-binding layout. Before the first
 * frame it applies the chosen app language and layout direction. onCreate then wires the injected
 * BaseViewModel and calls the subclass hooks initViewModel and initViews, in that order, once
 * mBinding is ready. Subclasses pass view-model results through setLiveDataStates, which toggles a
 * shared loading animation and network-error view, hands data to onSuccess and sends failures to
 * handleFailure and its error dialog. Losing the session, through a RefreshTokenException or the
 * view model's onClose callback, clears the task and restarts at SplashActivity.
 */
package com.gallalor.client_android.ui.base

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.gallalor.client_android.R
import com.gallalor.client_android.app.GallalorClientApp
import com.gallalor.client_android.callbacks.OnCloseListener
import com.gallalor.client_android.ui.splashscreen.SplashActivity
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.CrashReporter
import com.gallalor.client_android.util.DialogUtils
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.EmptyState
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.LocaleHelper
import com.gallalor.client_android.util.NetworkErrorState
import com.gallalor.client_android.util.OnPostOperation
import com.gallalor.client_android.util.RefreshTokenException
import com.gallalor.client_android.util.SuccessResult
import com.gallalor.client_android.util.hideView
import com.gallalor.client_android.util.showView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.branch.referral.Branch
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import retrofit2.HttpException
import timber.log.Timber
import java.util.Locale

/**
 * layoutRes is inflated in onCreate with DataBindingUtil, so B must be the binding class generated
 * for that layout.
 */
abstract class BaseActivity<B : ViewDataBinding>(@LayoutRes private val layoutRes: Int) :
    AppCompatActivity(),
    OnCloseListener {

    /**
     * Set to this in onCreate; reading it earlier throws, as does reading mBinding.
     */
    lateinit var baseActivity: AppCompatActivity
    /**
     * Raised by setLoading and lowered by setLoaded; nothing in this class reads it.
     */
    var isBackDisabled: Boolean = false
    protected lateinit var mBinding: B
    /**
     * Filled in onCreate and read in onResume to register this screen as the application's current
     * activity.
     */
    private var gallalorApplication: GallalorClientApp? = null

    /**
     * Resolved lazily through Koin on first use, which happens in onCreate.
     */
    private val viewModel: BaseViewModel by inject()
    /**
     * init the view models
     */
    abstract fun initViewModel()

    /**
     * init the views
     */
    abstract fun initViews()

    /**
     * setTo copies every field of the base configuration, so the requested uiMode is saved first
     * and put back; the result is the base configuration with only the UI mode taken from the
     * override.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        val uiMode =
            overrideConfiguration.uiMode // fix the configuration to override the UI MODE with the current one.
        overrideConfiguration.setTo(baseContext.resources.configuration)
        overrideConfiguration.uiMode = uiMode
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Wraps the incoming context before the activity uses it, so resources load in the chosen
     * language; a null newBase fails on the !! check.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context = createLocalizedContext(newBase!!)
        super.attachBaseContext(context)
    }

    /**
     * Picks the language, makes it the process-wide default Locale, updates the given context's
     * resources in place and returns a configuration context for it. For example, a French device
     * with no stored language gives "en", while a stored "ar" wins over any device setting.
     */
    private fun createLocalizedContext(context: Context): Context {
        val myLocale = Locale.getDefault()
        val lang =
            if (myLocale.language == "ar" || myLocale.language == "en") myLocale.language
            else "en"
        val language = LocaleHelper.getLanguage() ?: lang

        LocaleHelper.setLocale(context, language)
        val locale = Locale(language)

        val config = context.resources.configuration
        val displayMetrics = context.resources.displayMetrics
        val localizedContext: Context

        // Both branches apply the same locale and layout direction; they differ only in how the
        // locale is written to the configuration for each API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale.setDefault(locale)

            //this is for higher SDK
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            // updateConfiguration changes the passed context's own resources, and callers that
            // ignore the returned context rely on that side effect.
            context.resources.updateConfiguration(config, displayMetrics)
            localizedContext = context.createConfigurationContext(config)
        } else {
            Locale.setDefault(locale)

            config.locale = locale
            config.setLayoutDirection(locale)

            context.resources.updateConfiguration(config, displayMetrics)

            localizedContext = context.createConfigurationContext(config)
        }

        return localizedContext
    }

    /**
     * Called through the listener that onCreate registers on the view model; finishAffinity
     * removes this task's activities, so back cannot return here once SplashActivity starts.
     */
    override fun onClose() {
        startActivity(intentFor<SplashActivity>())
        finishAffinity()
    }

    /**
     * request becomes the dialog message, and the single Okay button closes the dialog through
     * DismissDialogCallback.
     */
    fun buildErrorDialog(throwable: Throwable, request: String = "") {
        DialogUtils.showErrorDialog(
            this,
            request, // message
            throwable, // throwable
            DismissDialogCallback(), // onErrorListener
            getString(R.string.okay) // yes
        )
    }

    /**
     * Asks Play services whether the device settings satisfy a high-accuracy location request;
     * setAlwaysShow(true) requests the settings dialog without a never option. onGpsGranted runs
     * only when the check already passes. After a resolution dialog, the outcome arrives in
     * onActivityResult with request code 5050, not in this callback.
     */
    fun checkLocationSettingsEnabled(onGpsGranted: () -> Unit = NoOpAction) {
        LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }.run {
            LocationSettingsRequest.Builder()
                .apply {
                    addLocationRequest(this@run)
                    setAlwaysShow(true)
                }.run {
                    LocationServices.getSettingsClient(this@BaseActivity)
                        .checkLocationSettings(build())
                }
        }.addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse> {
            override fun onComplete(it: Task<LocationSettingsResponse>) {
                try {
                    it.getResult(ApiException::class.java)
                    // All location settings are satisfied.
                    onGpsGranted()
                } catch (exception: ApiException) {
                    // Any status code other than the two listed is ignored, so neither the
                    // callback runs nor a dialog is shown.
                    when (exception.statusCode) {
                        CommonStatusCodes.SUCCESS ->
                            onGpsGranted()

                        CommonStatusCodes.RESOLUTION_REQUIRED ->
                            // Location settings are not satisfied. But could be
                            // fixed by showing the user a dialog.
                            // Cast to a resolvable exception.

                            try {
                                (exception as ResolvableApiException).startResolutionForResult(
                                    this@BaseActivity,
                                    5050
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                // If the resolution intent cannot be sent, the failure is only
                                // logged and the caller is not notified.
                                Timber.e(e)
                            }
                    }
                }
            }
        })
    }

    /**
     * The layout is inflated after localization so it picks up the chosen strings, and the
     * subclass hooks run last so that mBinding, baseActivity and the view model are ready. The
     * context returned by createLocalizedContext is ignored here; only its effects on resources
     * and the default locale apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createLocalizedContext(this)
        mBinding = DataBindingUtil.setContentView(this, layoutRes)
        viewModel.mixpanelApi = AnalyticsTracker2.createMixpanelApi(this)
        viewModel.setOnCloseListener(this)
        (application as GallalorClientApp).onActivityCreated()
        // A null result from isArabic() throws here.
        if (LocaleHelper.isArabic()!!)
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        else
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        gallalorApplication = applicationContext as GallalorClientApp
        baseActivity = this
        // The safe calls pass null when no token or user is stored.
        CrashReporter.recordPhoneNumber(viewModel.getUserToken()?.userModel?.phoneNumber)
        initViewModel()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to onDestroy so that subscriptions the view model holds for this screen do not
        // outlive it.
        viewModel.getDisposables()
            .clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent, such as the Branch init in
        // onStart, see the newest link data instead of the launching intent.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Done on each resume, so the application's current activity follows whichever screen
        // resumed last.
        gallalorApplication?.setCurrentActivity(this@BaseActivity)
    }

    /**
     * The Branch session starts on every onStart with the current intent's data URI; its result
     * goes only to BranchLinkCallback, which logs it.
     */
    override fun onStart() {
        super.onStart()
        // Branch init
        Branch.getInstance().initSession(
            BranchLinkCallback, intent.data, this
        )
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * RefreshTokenException means the session cannot be renewed, so the user is logged out and the
     * task restarts at SplashActivity. Any other throwable, including HTTP errors other than 401,
     * opens the error dialog with the failed request as its message.
     */
    fun handleFailure(viewModelState: Failed) {
        viewModelState.throwable.run {
            when (this) {
                is RefreshTokenException -> {
                    viewModel.logout()
                    startActivity(intentFor<SplashActivity>())
                    finishAffinity()
                }

                is HttpException ->
                    when (this.code()) {
                        // a 401 response gets no error dialog
                        401 -> {
                        }
                        else -> buildErrorDialog(this, viewModelState.request)
                    }

                else -> buildErrorDialog(this, viewModelState.request)
            }
        }
    }

    /**
     * Undoes setLoading: it hides the loader, clears the back flag and lets touches reach the
     * window again.
     */
    fun setLoaded(view: View) {
        view.hideView()
        isBackDisabled = false
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks all touch input to the window, so each setLoading must be followed
     * by setLoaded, or the screen stays unresponsive to touch.
     */
    fun setLoading(view: View) {
        view.showView()
        isBackDisabled = true
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Passes the pair straight to the view model.
     */
    fun saveResponse(request: String, response: String) {
        viewModel.saveResponse(request, response)
    }

    /**
     * Maps one view-model result to UI changes. A layout that uses it must contain a
     * LottieAnimationView with id animationView and a LinearLayout with id networkErrorContainer,
     * since a missing view fails the cast. A null state matches no branch and changes nothing.
     * OnPostOperation leaves the loader as it is and only hands its type to onPostOperation.
     */
    open fun setLiveDataStates(
        viewModelState: BaseResult?,
        onSuccess: ((Any) -> Unit) = NoOpConsumer,
        onPostOperation: (String) -> Unit = NoOpStringConsumer
    ) {
        when (viewModelState) {
            is EmptyResult ->
                setLoading(findCachedView(R.id.animationView) as LottieAnimationView)

            is EmptyState ->
                setLoaded(findCachedView(R.id.animationView) as LottieAnimationView)

            is NetworkErrorState -> {
                (findCachedView(R.id.networkErrorContainer) as LinearLayout).showView()
                // The error container stays visible until a later SuccessResult or Failed hides
                // it.
                setLoaded(findCachedView(R.id.animationView) as LottieAnimationView)
            }

            is OnPostOperation ->
                onPostOperation(viewModelState.type)

            is SuccessResult -> {
                (findCachedView(R.id.networkErrorContainer) as LinearLayout).hideView()
                setLoaded(findCachedView(R.id.animationView) as LottieAnimationView)
                // onSuccess runs after the loader is hidden and touches are enabled again.
                onSuccess(viewModelState.data)
            }
            is Failed -> {
                (findCachedView(R.id.networkErrorContainer) as LinearLayout).hideView()
                setLoaded(findCachedView(R.id.animationView) as LottieAnimationView)
                handleFailure(viewModelState)
            }
        }
    }

    /**
     * Created lazily in findCachedView; entries are never removed during the activity's life.
     */
    private var viewCache: HashMap<Int, View?>? = null
    open fun findCachedView(viewId: Int): View? {

        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null counts as a miss, so an id with no view is looked up again on each call.
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }
}
