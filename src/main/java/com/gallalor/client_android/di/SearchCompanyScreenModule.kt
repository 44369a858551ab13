/*
 * Adds CompanySearchViewModel to the caller's Koin module as a factory, so each injection creates
 * a new instance with its dependency from get().
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.ui.searchcompanyscreen.CompanySearchViewModel
import org.koin.core.module.Module

object SearchCompanyScreenModule {

    fun declare(module: Module) {
        module.apply {
            factory { CompanySearchViewModel(get()) }
        }
    }
}
