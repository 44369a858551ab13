/*
 * Adds MainScreen and HomeScreen to the caller's Koin module as factories, so each lookup returns
 * a new instance.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.ui.main.MainScreen
import com.gallalor.client_android.ui.main.homescreen.HomeScreen
import org.koin.core.module.Module

object MainModule {
    fun registerScreens(module: Module) {
        module.factory { MainScreen(get()) }
        module.factory { HomeScreen(get()) }
    }
}
