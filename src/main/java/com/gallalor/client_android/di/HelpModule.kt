package com.gallalor.client_android.di

import com.gallalor.client_android.ui.helpscreen.HelpViewModel
import org.koin.dsl.context.ModuleDefinition

object HelpModule {
    fun registerScreens(module: ModuleDefinition){
        // Factory, not single: every request gets a new HelpViewModel.
        module.factory { HelpViewModel(module.get()) }
    }
}
