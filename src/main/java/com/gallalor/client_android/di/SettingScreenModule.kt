package com.gallalor.client_android.di

import com.gallalor.client_android.ui.settingscreen.SettingViewModel
import org.koin.dsl.context.ModuleDefinition

object SettingScreenModule {

    fun declare(module: ModuleDefinition) {
        module.apply {
            factory { SettingViewModel(get()) }
        }
    }
}
