/*
 * Contributes one factory definition: every PromoCodeScreenViewModel request yields a new instance
 * built with AppRepository taken from the Koin container.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.promocodescreen.PromoCodeScreenViewModel
import org.koin.core.module.Module

internal object PromoCodeModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = module.run {
        factory {
            PromoCodeScreenViewModel(get<AppRepository>())
        }
    }
}
