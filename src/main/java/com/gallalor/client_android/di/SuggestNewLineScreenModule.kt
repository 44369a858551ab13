package com.gallalor.client_android.di

import com.gallalor.client_android.ui.suggestnewlinescreen.SuggestNewTripService
import org.koin.dsl.context.ModuleDefinition

object SuggestNewLineScreenModule {

    fun declare(module: ModuleDefinition) {
        module.apply {
            factory { SuggestNewTripService(get()) }
        }
    }
}
