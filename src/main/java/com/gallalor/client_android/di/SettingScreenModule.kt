/*
 * Adds SettingViewModel to the caller's Koin module as a factory, so each injection gets a new
 * instance.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.ui.settingscreen.SettingViewModel
import org.koin.core.module.Module

object SettingScreenModule {

    fun declare(module: Module) {
        module.apply {
            factory { SettingViewModel(get()) }
        }
    }
}
