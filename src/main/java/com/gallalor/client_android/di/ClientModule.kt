package com.gallalor.client_android.di

import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.repository.AppRepository
import org.koin.dsl.context.ModuleDefinition

internal object ClientModule : (ModuleDefinition) -> Unit {
    override fun invoke(module: ModuleDefinition): Unit = module.run {
        // Registered as a factory, so every request gets its own BaseViewModel instance.
        factory {
            BaseViewModel(get<AppRepository>())
        }
    }
}
