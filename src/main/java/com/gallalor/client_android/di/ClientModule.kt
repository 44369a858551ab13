/*
 * Registers a factory, so each BaseViewModel request builds a new instance around the
 * AppRepository found in the same container.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.repository.AppRepository
import org.koin.core.module.Module

internal object ClientModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = module.run {
        factory {
            BaseViewModel(get<AppRepository>())
        }
    }
}
