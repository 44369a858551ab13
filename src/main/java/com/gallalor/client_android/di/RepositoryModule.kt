/*
 * Registers one shared AppRepository in a Koin module, and Koin resolves each of its three
 * constructor arguments.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.repository.AppRepository
import org.koin.core.module.Module

object RepositoryModule {

    fun declare(module: Module) {
        module.apply {
            single {
                AppRepository(get(), get(), get())
            }
        }
    }
}
