/*
 * Registers a Koin factory for PaymentScreenViewModel. Each resolution creates a separate instance
 * and resolves AppRepository then, failing if it has no definition.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.paymentscreen.PaymentScreenViewModel
import org.koin.core.module.Module

internal object PaymentModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = module.run {
        factory {
            PaymentScreenViewModel(get<AppRepository>())
        }
    }
}
