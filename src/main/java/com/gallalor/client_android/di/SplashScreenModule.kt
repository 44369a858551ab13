package com.gallalor.client_android.di

import com.gallalor.client_android.ui.splashscreen.SplashViewModel
import org.koin.dsl.context.ModuleDefinition

object SplashScreenModule {
    fun declare(module: ModuleDefinition) {
        module.apply {
            factory { SplashViewModel(get()) }
        }
    }
}
