/*
 * Registers OfflineScreenViewModel as a factory: Koin constructs a new one per request and fetches
 * AppRepository from the container at that moment.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.main.offlinescreen.OfflineScreenViewModel
import org.koin.core.module.Module

internal object OfflineModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = module.run {
        factory {
            OfflineScreenViewModel(get<AppRepository>())
        }
    }
}
