/*
 * Adds SuggestNewTripService to the caller's Koin module as a factory, so every injection gets a
 * new instance built from get().
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.ui.suggestnewlinescreen.SuggestNewTripService
import org.koin.core.module.Module

object SuggestNewLineScreenModule {

    fun declare(module: Module) {
        module.apply {
            factory { SuggestNewTripService(get()) }
        }
    }
}
