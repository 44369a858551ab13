package com.gallalor.client_android.di

import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.promocodescreen.PromoCodeScreenViewModel
import org.koin.dsl.context.ModuleDefinition

internal object PromoCodeModule : (ModuleDefinition) -> Unit {
    override fun invoke(module: ModuleDefinition): Unit = module.run {
        // Factory scope gives each promo-code screen a separate instance.
        factory {
            PromoCodeScreenViewModel(get<AppRepository>())
        }
    }
}
