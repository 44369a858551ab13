package com.gallalor.client_android.di

import com.gallalor.client_android.repository.AppRepository
import org.koin.dsl.context.ModuleDefinition

object RepositoryModule2 {

    fun declare(module: ModuleDefinition) {
        module.apply {
            single {
                AppRepository(get(), get(), get())
            }
        }
    }
}
