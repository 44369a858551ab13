/*
 * Adds SearchViewModel and SavedPlacesViewModel to the caller's Koin module as factories. Each
 * injection creates a new instance, and Koin supplies the constructor argument.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.ui.searchscreen.SearchViewModel
import com.gallalor.client_android.ui.searchscreen.savedlist.SavedPlacesViewModel
import org.koin.core.module.Module

object SearchScreenModule {

    fun declare(module: Module) {
        module.apply {
            factory { SearchViewModel(get()) }
            factory { SavedPlacesViewModel(get()) }

        }
    }
}
