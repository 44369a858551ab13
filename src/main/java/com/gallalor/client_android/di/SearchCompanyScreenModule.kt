package com.gallalor.client_android.di

import com.gallalor.client_android.ui.searchcompanyscreen.CompanySearchViewModel
import org.koin.dsl.context.ModuleDefinition

object SearchCompanyScreenModule {

    fun declare(module: ModuleDefinition) {
        module.apply {
            factory { CompanySearchViewModel(get()) }
        }
    }
}
