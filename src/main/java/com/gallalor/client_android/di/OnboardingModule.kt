/*
 * Applied to a Koin module, it registers a factory that builds a new OnboardingScreen from the
 * container's AppRepository on each lookup.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.onboardingscreen.OnboardingScreen
import org.koin.core.module.Module

internal object OnboardingModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = module.run {
        factory {
            OnboardingScreen(get<AppRepository>())
        }
    }
}
