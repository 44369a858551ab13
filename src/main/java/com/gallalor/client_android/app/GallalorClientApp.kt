package com.gallalor.client_android.app

import android.app.Activity
import android.app.Application
import com.appizona.yehiahd.fastsave.FastSave
import com.gallalor.client_android.di.addDestinationModule
import com.gallalor.client_android.di.bookModule
import com.gallalor.client_android.di.clientModule
import com.gallalor.client_android.di.databaseModule
import com.gallalor.client_android.di.gsonModule
import com.gallalor.client_android.di.guestModule
import com.gallalor.client_android.di.helpModule
import com.gallalor.client_android.di.loginScreenModule
import com.gallalor.client_android.di.mainModule
import com.gallalor.client_android.di.networkModule
import com.gallalor.client_android.di.notificationModule
import com.gallalor.client_android.di.offlineModule
import com.gallalor.client_android.di.onboardingModule
import com.gallalor.client_android.di.paymentMethodModule
import com.gallalor.client_android.di.paymentModule
import com.gallalor.client_android.di.profileModule
import com.gallalor.client_android.di.promoCodeModule
import com.gallalor.client_android.di.repositoryModule
import com.gallalor.client_android.di.repositoryModule2
import com.gallalor.client_android.di.screenModule
import com.gallalor.client_android.di.screenModule2
import com.gallalor.client_android.di.searchCompanyScreenModule
import com.gallalor.client_android.di.searchScreenModule
import com.gallalor.client_android.di.settingScreenModule
import com.gallalor.client_android.di.splashScreenModule
import com.gallalor.client_android.di.suggestNewLineScreenModule
import com.gallalor.client_android.di.tripDetailsModule
import com.gallalor.client_android.service.AppIndexUpdatingService
import com.gallalor.client_android.util.CrashlyticsTree
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * Starts the app's services before the first screen: preferences, dependency injection,
 * logging and the app-index update. Screens report themselves as they are created and resumed.
 */
class GallalorClientApp : Application() {

    var currentActivity: Activity? = null
        private set
    var createdActivities = 0
        private set

    override fun onCreate() {
        super.onCreate()
        FastSave.init(this)
        startKoin {
            androidContext(this@GallalorClientApp)
            modules(
                listOf(
                    repositoryModule, gsonModule, splashScreenModule, mainModule,
                    addDestinationModule, searchScreenModule, screenModule2, profileModule,
                    bookModule, suggestNewLineScreenModule, settingScreenModule,
                    paymentMethodModule, paymentModule, screenModule, onboardingModule,
                    promoCodeModule, helpModule, networkModule, databaseModule,
                    repositoryModule2, loginScreenModule, clientModule, tripDetailsModule,
                    notificationModule, searchCompanyScreenModule, offlineModule, guestModule
                )
            )
        }
        Timber.plant(CrashlyticsTree())
        AppIndexUpdatingService.enqueue(this)
    }

    fun onActivityCreated() {
        createdActivities++
    }

    fun setCurrentActivity(activity: Activity) {
        currentActivity = activity
    }
}
