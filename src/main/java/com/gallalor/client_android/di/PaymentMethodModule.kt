/*
 * Supplies PaymentMethodScreenViewModel through a Koin factory, so two requests never receive the
 * same instance; AppRepository must already be defined in the container.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.paymentmethodscreen.PaymentMethodScreenViewModel
import org.koin.core.module.Module

internal object PaymentMethodModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = module.run {
        factory {
            PaymentMethodScreenViewModel(get<AppRepository>())
        }
    }
}
