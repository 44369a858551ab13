/*
 * Adds one Koin factory definition that builds a new HelpViewModel for each request.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.ui.helpscreen.HelpViewModel
import org.koin.core.module.Module

object HelpModule {
    fun registerScreens(module: Module){
        module.factory { HelpViewModel(get()) }
    }
}
