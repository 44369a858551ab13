package com.gallalor.client_android.di

import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.onboardingscreen.OnboardingScreen
import org.koin.dsl.context.ModuleDefinition

internal object OnboardingModule : (ModuleDefinition) -> Unit {
    override fun invoke(module: ModuleDefinition): Unit = module.run {
        // Factory scope yields a new OnboardingScreen on each lookup.
        factory {
            OnboardingScreen(get<AppRepository>())
        }
    }
}
