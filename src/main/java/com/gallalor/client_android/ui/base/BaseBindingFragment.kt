package com.gallalor.client_android.ui.base

import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.gallalor.client_android.ViewIds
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
import com.google.android.gms.location.e_2
import com.google.android.gms.location.f_2

/**
 * The layout must contain animationView and networkErrorContainer, because handleUiState looks
 * both up by id.
 */
abstract class BaseBindingFragment<B : ViewDataBinding>(private val layoutResId: Int) : Fragment() {

    protected lateinit var binding: B

    abstract fun setupViews()

    abstract fun onViewReady()

    abstract fun findViewById(id: Int): View?

    abstract fun releaseViews()

    /**
     * The binding is inflated before setupViews, so subclasses may use binding there. u()!! throws
     * if it returns null.
     */
    override fun q0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AnalyticsTracker2.createMixpanelApi(u()!!)
        // The view is inflated without being attached (false). The returned root is attached by
        // the fragment host.
        binding = androidx.databinding.f_2.d(inflater, layoutResId, container, false)
        setupViews()
        return binding.y()
    }

    override fun I0(view: View, savedInstanceState: Bundle?) {
        super.I0(view, savedInstanceState)
        onViewReady()
    }

    override fun t0() {
        super.t0()
        releaseViews()
    }

    /**
     * A null uiState matches no branch and changes nothing.
     */
    open fun handleUiState(
        uiState: BaseResult?,
        onSuccess: (data: Any) -> Unit = {},
        onPostOperation: (type: String) -> Unit = {}
    ) {
        when (uiState) {
            is EmptyResult -> {
                // Shows the loading animation and blocks touches and back until SuccessResult,
                // EmptyState or Failed enables them again.
                disableTouches(resumeView)
            }

            is EmptyState -> {
                enableTouches(resumeView)
            }

            is NetworkErrorState -> {
                // Only shows the error container. A touch block left by EmptyResult stays in
                // place.
                showView(view = linlaNoNetwork)
            }

            is OnPostOperation -> {
                onPostOperation(uiState.type)
            }

            is SuccessResult -> {
                hideView(linlaNoNetwork)
                enableTouches(resumeView)
                onSuccess(uiState.data)
            }

            is Failed -> { // Handle failure
                hideView(linlaNoNetwork)
                enableTouches(resumeView)
                // Failure handling is left to the host activity after the screen is unblocked.
                getHostActivity().handleViewModelState(uiState)
            }
        }
    }

    /**
     * Looked up on every access. The cast throws if the view is missing or of another type.
     */
    private val resumeView: LottieAnimationView
        get() = findViewById(ViewIds.animationView) as LottieAnimationView

    private val linlaNoNetwork: LinearLayout
        get() = findViewById(ViewIds.networkErrorContainer) as LinearLayout

    private fun enableTouches(view: View) {
        hideView(view)
        getHostActivity().setBackDisabled(false)
        // Removing FLAG_NOT_TOUCHABLE gives input back to the whole window, not just this
        // fragment.
        getHostActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun disableTouches(view: View) {
        showView(view)
        getHostActivity().setBackDisabled(true)
        getHostActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    fun getHostActivity(): BindingActivity<*> {
        // Throws ClassCastException if the host activity is not a BindingActivity.
        return n() as BindingActivity<*>
    }


    fun requestLocationSettings() {
        val locationRequest: com.google.android.gms.location.LocationRequest =
            com.google.android.gms.location.LocationRequest.g().apply {
                // High accuracy priority
                N(100)
            }

        val builder = f_2.a().apply {
            a(locationRequest)
            c(true)
        }

        val task = e_2.a(getHostActivity()).n(builder.b())

        // The result arrives asynchronously, after this method has returned.
        task.b { result ->
            try {
                result.o(ApiException::class.java)
                // All location settings are satisfied.
            } catch (exception: ApiException) {
                // Status codes other than 6 are ignored, so nothing is shown to the user.
                when (exception.a()) {
                    // Resolution required: location settings are not satisfied, but could be
                    // fixed by showing the user a dialog.
                    6 -> {
                        try {
                            // Cast to a resolvable exception.
                            val resolvable = exception as ResolvableApiException

                            // Show the dialog; the result arrives with request code 5050.
                            C1(
                                resolvable.b().intentSender,
                                5050, null,
                                0, 0, 0, null
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            // A failed dialog launch is only logged.
                            m.a.a.c(e)
                        }
                    }
                }
            }
        }
    }
}
