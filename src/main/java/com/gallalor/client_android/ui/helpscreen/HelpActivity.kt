/*
 * Shows a web help page and a chat entry point, logging analytics along the way. initViews
 * attaches three trackers to the injected HelpViewModel, loads the chosen URL in a
 * JavaScript-enabled WebView and starts observing back events, while page progress drives the
 * progress bar. The view model's onBackClick emits the event that ends in onBackPressed.
 */
package com.gallalor.client_android.ui.helpscreen

import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.HelpScreenBinding
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.hideView
import com.gallalor.client_android.util.showView
import org.koin.android.ext.android.inject
import zendesk.chat.ChatEngine
import zendesk.messaging.MessagingActivity

class HelpActivity : BaseActivity<HelpScreenBinding>(R.layout.activity_help) {
    private val viewModel: HelpViewModel by inject()


    override fun getAssets(): AssetManager {
        return resources.assets
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {

        viewModel.apply {
            // Trackers are stored on the view model so the click handler below reuses these same
            // instances.
            mixpanelApi = AnalyticsTracker2.createMixpanelApi(this@HelpActivity)
            firebaseAnalytics = AnalyticsTracker2.createFirebaseAnalytics(this@HelpActivity)
            appEventsLogger = AnalyticsTracker2.createAppEventsLogger(this@HelpActivity)
            appEventsLogger.logEvent("Chose_Help")
        }

        mBinding.backButton.setOnClickListener {
            viewModel.apply {
                AnalyticsTracker2.trackChoseChat(mixpanelApi, firebaseAnalytics, appEventsLogger, getUserToken()?.userModel)
                appEventsLogger.logEvent("chose_chat")
            }

            // Opens the messaging screen on the chat engine, passing the view model's empty
            // configuration list.
            MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .show(this, viewModel.chatParams())
        }

        // An "url" extra wins even when its value is null, which loads an empty string, and the
        // title is then left unset; otherwise the title becomes the help string and the URL comes
        // from the help.url system property or its default.
        val mUrl = if (intent.hasExtra("url")) {
            intent.getStringExtra("url") ?: ""
        } else {
            viewModel.setTitle(getString(R.string.help))
            System.getProperty("help.url", "https://help.example/faqs/home")
        }

        val settings = mBinding.webviewEvents.settings
        settings.javaScriptEnabled = true
        mBinding.webviewEvents.webChromeClient = webChromeClient
        mBinding.webviewEvents.webViewClient = WebViewClient()
        mBinding.webviewEvents.loadUrl(mUrl)

        observeBackNavigation()
    }

    override fun initViewModel() {
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
    }

    /**
     * Shows the page loading progress in the progress bar and hides it once loading is complete
     */
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // For example, 40 keeps the bar visible at 40, while 100 hides it.
            if (newProgress < 100) {
                mBinding.pbLoading.showView()
                mBinding.pbLoading.progress = newProgress
            } else {
                mBinding.pbLoading.hideView()
            }
        }
    }

    /**
     * Passing this activity as owner limits delivery to its active lifecycle.
     */
    private fun observeBackNavigation() {
        viewModel.backNavigation().observe(this, Observer<String> {
            onBackPressed()
        })
    }


}
