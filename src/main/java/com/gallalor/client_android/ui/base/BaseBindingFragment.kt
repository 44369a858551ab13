/*
 * Gives data-binding fragments a shared lifecycle and a shared way to show request state.
 * onCreateView inflates the layout passed to the constructor into binding and calls setupViews.
 * onViewCreated then calls onViewReady, and onDestroyView calls releaseViews. handleUiState turns
 * each BaseResult into changes to the loading animation, the network error container and the host
 * BaseActivity, whose window touches and back handling stay blocked while a request is pending.
 * requestLocationSettings asks Play services whether the device location settings meet a
 * high-accuracy request and, if they can be fixed, opens the system dialog.
 */
package com.gallalor.client_android.ui.base

import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.gallalor.client_android.R
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.EmptyState
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.NetworkErrorState
import com.gallalor.client_android.util.OnPostOperation
import com.gallalor.client_android.util.SuccessResult
import com.gallalor.client_android.util.hideView
import com.gallalor.client_android.util.showView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import timber.log.Timber

/**
 * B must be the binding class generated for layoutResId, because onCreateView inflates that layout
 * with DataBindingUtil and assigns the result to binding.
 */
abstract class BaseBindingFragment<B : ViewDataBinding>(private val layoutResId: Int) : Fragment() {

    /**
     * Set in onCreateView, so reading it before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: B

    abstract fun setupViews()

    abstract fun onViewReady()

    /**
     * Returns null while the fragment has no view, which is before onCreateView returns and after
     * the view is destroyed.
     */
    open fun findViewById(id: Int): View? = view?.findViewById(id)

    open fun releaseViews() {}

    /**
     * The binding is inflated before setupViews, so subclasses may use binding there. context!! throws
     * if it returns null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, before the layout is inflated.
        AnalyticsTracker2.createMixpanelApi(context!!)
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        setupViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after setupViews has run for the same view.
        onViewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    open fun handleUiState(
        uiState: BaseResult?,
        onSuccess: (data: Any) -> Unit = {},
        onPostOperation: (type: String) -> Unit = {}
    ) {
        // A null state matches no branch and changes nothing. Every branch except OnPostOperation
        // looks up R.id.animationView, and SuccessResult, NetworkErrorState and Failed also look
        // up R.id.networkErrorContainer, so layouts that receive those states need both ids.
        when (uiState) {
            is EmptyResult -> {
                // Shows the loading animation and blocks touches and back until SuccessResult,
                // EmptyState, NetworkErrorState or Failed enables them again.
                disableTouches(resumeView)
            }

            is EmptyState -> {
                enableTouches(resumeView)
            }

            is NetworkErrorState -> {
                // Shows the error container and lifts a touch block left by EmptyResult.
                linlaNoNetwork.showView()
                enableTouches(resumeView)
            }

            is OnPostOperation -> {
                // Touches no views and leaves the touch block as it is.
                onPostOperation(uiState.type)
            }

            is SuccessResult -> {
                linlaNoNetwork.hideView()
                enableTouches(resumeView)
                // onSuccess runs only after the error container and the animation are hidden and
                // input is restored.
                onSuccess(uiState.data)
            }

            is Failed -> { // Handle failure
                linlaNoNetwork.hideView()
                enableTouches(resumeView)
                // Failure handling is left to the host activity, after input is restored.
                getHostActivity().handleFailure(uiState)
            }
        }
    }

    /**
     * Looked up on each access; the cast throws if the current layout has no view with this id.
     */
    private val resumeView: LottieAnimationView
        get() = findViewById(R.id.animationView) as LottieAnimationView

    /**
     * Same lookup rule as resumeView, for the network error container.
     */
    private val linlaNoNetwork: LinearLayout
        get() = findViewById(R.id.networkErrorContainer) as LinearLayout

    /**
     * Reverses disableTouches: hides the animation, allows back again and clears
     * FLAG_NOT_TOUCHABLE. The flag is on the activity window, so it affects every fragment that
     * activity hosts.
     */
    private fun enableTouches(view: View) {
        view.hideView()
        getHostActivity().isBackDisabled = false
        getHostActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * While FLAG_NOT_TOUCHABLE is set, the whole activity window ignores touches; only
     * enableTouches clears it.
     */
    private fun disableTouches(view: View) {
        view.showView()
        getHostActivity().isBackDisabled = true
        getHostActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    fun getHostActivity(): BaseActivity<*> {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        return activity as BaseActivity<*>
    }


    /**
     * Returns at once; the outcome of the settings check arrives later in the completion listener.
     */
    fun requestLocationSettings() {
        val locationRequest: com.google.android.gms.location.LocationRequest =
            com.google.android.gms.location.LocationRequest.create().apply {
                // High accuracy priority
                setPriority(100)
            }

        val builder = LocationSettingsRequest.Builder().apply {
            addLocationRequest(locationRequest)
            setAlwaysShow(true)
        }

        // Uses the host activity, so this throws if the fragment is not attached to a
        // BaseActivity.
        val task = LocationServices.getSettingsClient(getHostActivity()).checkLocationSettings(builder.build())

        task.addOnCompleteListener { result ->
            try {
                // getResult rethrows the task's ApiException, which moves control to the catch
                // block.
                result.getResult(ApiException::class.java)
                // All location settings are satisfied.
            } catch (exception: ApiException) {
                // Any other status code is ignored, so no dialog appears and nothing is reported.
                when (exception.statusCode) {
                    // Resolution required: location settings are not satisfied, but could be
                    // fixed by showing the user a dialog.
                    6 -> {
                        // Fragment.startIntentSenderForResult routes the result to this fragment's
                        // onActivityResult.
                        try {
                            // Cast to a resolvable exception.
                            val resolvable = exception as ResolvableApiException

                            // Show the dialog; the result arrives with request code 5050.
                            startIntentSenderForResult(
                                resolvable.resolution.intentSender,
                                5050, null,
                                0, 0, 0, null
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            // A failed launch is only logged.
                            Timber.e(e)
                        }
                    }
                }
            }
        }
    }
}
