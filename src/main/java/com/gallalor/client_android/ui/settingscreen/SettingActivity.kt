/*
 * Lets the user switch the app language between Arabic and English from a bottom-sheet menu.
 * initViews gives the injected view model its analytics loggers, logs a screen-entry event, sets
 * up a toolbar with a close icon and hooks the language row to showLanguageSheet. initViewModel
 * binds the same view model to the layout. A chosen language is tracked, stored through
 * LocaleHelper, and MainActivity is started while this task's stack is finished, so the UI comes
 * back in the new locale.
 */
package com.gallalor.client_android.ui.settingscreen

import android.view.MenuItem
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.SettingsBinding
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.DialogUtils
import com.gallalor.client_android.util.LocaleHelper
import com.gallalor.client_android.util.changeToolbarFont
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject

class SettingActivity: BaseActivity<SettingsBinding>(R.layout.activity_setting)
{
    private val viewModel: SettingViewModel by inject()

    private fun showLanguageSheet()
    {
        with(viewModel) {
            // The sheet subscription is registered through the view model's addDisposable rather
            // than held here; onDestroy later calls viewModel.clear() on that same view model.
            addDisposable {
                // Only the second element of each emitted pair, the selected menu item id, is
                // read. Errors go to buildErrorDialog with an empty request label.
                DialogUtils.bottomSheetMenu(this@SettingActivity, "", R.menu.menu_change_language).subscribe({ (_, id) ->
                    when (id) {
                        R.id.arabic -> {
                            // Tracking runs before the locale switch; if getUserToken() returns
                            // null, a null user model is passed.
                            AnalyticsTracker2.trackArabicLanguage(mixpanelApi, firebaseAnalytics, appEventsLogger, getUserToken()?.userModel)
                            LocaleHelper.setLocale(this@SettingActivity, "ar")
                            // Starting MainActivity and then calling finishAffinity ends this
                            // screen and the activities beneath it with the same affinity, so only
                            // the freshly started MainActivity is left under the new locale.
                            this@SettingActivity.startActivity<MainActivity>()
                            this@SettingActivity.finishAffinity()
                        }
                        R.id.english -> {
                            AnalyticsTracker2.trackEnglishLanguage(mixpanelApi, firebaseAnalytics, appEventsLogger, getUserToken()?.userModel)
                            LocaleHelper.setLocale(this@SettingActivity, "en")
                            this@SettingActivity.startActivity<MainActivity>()
                            this@SettingActivity.finishAffinity()
                        }
                        else -> Unit
                    }
                }, { this@SettingActivity.buildErrorDialog(it, "") })
            }
        }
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

    override fun onOptionsItemSelected(item: MenuItem?): Boolean
    {
        // item is nullable in this override; a null item falls to else and returns false, leaving
        // the event unhandled.
        return when (item?.itemId)
        {
            // With the toolbar set as the support action bar, tapping its close navigation icon is
            // delivered here as android.R.id.home.
            android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }
    }

    override fun initViews()
    {
        // The loggers must be assigned before anything reads them: the logEvent call just below,
        // and the tracking calls in showLanguageSheet.
        viewModel.also { viewModel ->
            // Hand the analytics loggers to the view model for tracking
            viewModel.mixpanelApi = AnalyticsTracker2.createMixpanelApi(this)
            viewModel.firebaseAnalytics = AnalyticsTracker2.createFirebaseAnalytics(this)
            viewModel.appEventsLogger = AnalyticsTracker2.createAppEventsLogger(this)

            // Track entering the settings screen
            viewModel.appEventsLogger.logEvent("Chose_settings")
        }

        mBinding.apply {
            setSupportActionBar(toolbar)

            toolbar.apply {
                setNavigationIcon(R.drawable.close)
                changeToolbarFont()
            }
            changeLanguageLayout.setOnClickListener { showLanguageSheet() }
        }
    }

    override fun initViewModel()
    {
        mBinding.apply {
            // Setting lifecycleOwner lets layout expressions observe LiveData from the view model;
            // without it, those bindings would not refresh.
            viewModel = this@SettingActivity.viewModel
            lifecycleOwner = this@SettingActivity
        }
    }
}
