package com.gallalor.client_android.di

import com.gallalor.client_android.ui.loginscreen.LoginViewModel
import org.koin.dsl.context.ModuleDefinition

object LoginScreenModule {

    fun declare(module: ModuleDefinition) {
        module.apply {
            factory { LoginViewModel(get()) }
        }
    }
}
