package com.gallalor.client_android.di

import com.gallalor.client_android.ui.main.MainScreen
import com.gallalor.client_android.ui.main.homescreen.HomeScreen
import org.koin.dsl.context.ModuleDefinition

object MainModule {
    /**
     * Factories: each request builds a new screen; nothing is cached.
     */
    fun registerScreens(module: ModuleDefinition) {
        module.factory { MainScreen(module.get()) }
        module.factory { HomeScreen(module.get()) }
    }
}
