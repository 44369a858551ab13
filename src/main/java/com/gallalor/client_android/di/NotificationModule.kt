/*
 * Adds a factory definition to the given Koin module, so every NotificationScreenViewModel lookup
 * creates a fresh instance holding the container's AppRepository.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.notificationscreen.NotificationScreenViewModel
import org.koin.core.module.Module

internal object NotificationModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = module.run {
        factory {
            NotificationScreenViewModel(get<AppRepository>())
        }

    }
}
