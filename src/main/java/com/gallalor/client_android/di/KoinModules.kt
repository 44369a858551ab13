/*
 * Declares the Koin modules that wire the app's dependencies: shared singletons such as the
 * preference and session stores, a Gson instance and the Room database, plus factories for view
 * models. Many modules hand their definition scope to helper objects or functions that add their
 * own declarations. None of this takes effect until the modules are loaded into a Koin context,
 * and each get() call needs a matching definition in some loaded module.
 */
package com.gallalor.client_android.di

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.gallalor.client_android.data.local.SessionStore
import com.gallalor.client_android.data.local.SessionStoreImpl
import com.gallalor.client_android.data.local.prefs.PrefsStore
import com.gallalor.client_android.data.local.prefs.PrefsStoreImpl
import com.gallalor.client_android.datamodel.local.db.AppDatabase
import com.gallalor.client_android.datamodel.local.db.LocalDao
import com.gallalor.client_android.datamodel.local.db.LocalDataSourceImpl
import com.gallalor.client_android.ui.adddestinationscreen.AddDestinationViewModel
import com.gallalor.client_android.ui.book.BookingViewModel
import com.gallalor.client_android.ui.tripdetailsscreen.TripDetailsViewModel
import com.gallalor.client_android.ui.tripdetailsscreen.ratetrip.RateTripViewModel
import org.koin.android.ext.koin.androidApplication
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import org.koin.dsl.module

val repositoryModule = module {
    single<PrefsStore> { PrefsStoreImpl() }
    single<SessionStore> { SessionStoreImpl(get()) }
    // A factory builds a new CompositeDisposable on every injection, so clearing one consumer's
    // disposables never touches another's.
    factory { CompositeDisposable() }
}

val gsonModule = module { single { Gson() } }

/**
 * With override set to false, Koin rejects a second definition of an already declared type instead
 * of silently replacing it.
 */
val splashScreenModule = module(override = false) {
    SplashScreenModule.declare(this)
}

val mainModule = module(override = false) {
    MainModule.registerScreens(this)
}

val addDestinationModule = module(override = false) {
    factory { AddDestinationViewModel(get()) }
}

val searchScreenModule = module(override = false) {
    SearchScreenModule.declare(this)
}

val screenModule2 = module(override = false) {
    ScreenModule2.declare(this)
}
val profileModule = module(override = false) {
    ProfileModule.registerScreens(this)
}

val bookModule = module(override = false) {
    factory { BookingViewModel(get()) }
}

val suggestNewLineScreenModule = module(override = false) {
    SuggestNewLineScreenModule.declare(this)
}

val settingScreenModule = module(override = false) {
    SettingScreenModule.declare(this)
}

val paymentMethodModule = module(override = false) {
    PaymentMethodModule(this)
}

val paymentModule = module(override = false) {
    PaymentModule(this)
}

val screenModule = module(override = false) {
    ScreenModule(this)
}

val onboardingModule = module(override = false) {
    OnboardingModule(this)
}

val promoCodeModule = module(override = false) {
    PromoCodeModule(this)
}

val helpModule = module(override = false) {
    HelpModule.registerScreens(this)
}

val networkModule = module(override = false) {
    NetworkModule.declare(this)
}

val databaseModule = module(override = false) {
    // Built once as a single, so every consumer shares one database instance; androidApplication()
    // needs Koin to have been started with an Android context.
    single {
        Room.databaseBuilder(androidApplication(), AppDatabase::class.java, "app_db")
            .addMigrations(object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `Alarm` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT" +
                                ", `alarmTime` TEXT NOT NULL" +
                                ", `alarmDays` TEXT NOT NULL" +
                                ", `availability` INTEGER NOT NULL)"
                    )
                }
            })
            .build()
    }
    // The cast registers this definition under LocalDao, so consumers must request LocalDao rather
    // than LocalDataSourceImpl.
    single { LocalDataSourceImpl(get()) as LocalDao }
}


val repositoryModule2 = module(override = false) {
    RepositoryModule.declare(this)
}

val loginScreenModule = module(override = false) {
    LoginScreenModule.declare(this)
}
val clientModule = module(override = false) {
    ClientModule(this)
}
val tripDetailsModule = module(override = false) {
    // Each request gets a fresh view model, so no state carries over between screens.
    factory { TripDetailsViewModel(get()) }
    factory { RateTripViewModel(get()) }
}
val notificationModule = module(override = false) {
    NotificationModule(this)
}


val searchCompanyScreenModule = module(override = false) {
    SearchCompanyScreenModule.declare(this)
}

val offlineModule = module(override = false) {
    OfflineModule(this)
}

val guestModule = module(override = false) {
    GuestModule.registerScreens(this)
}
