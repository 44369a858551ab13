/*
 * Registers three classes as Koin factories on the given module, each built with one argument that
 * get() resolves.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.ui.editprofilescreen.EditProfileViewModel
import com.gallalor.client_android.ui.profilescreen.ProfileScreen
import com.gallalor.client_android.ui.profilescreen.payment.WalletViewModel
import org.koin.core.module.Module

object ProfileModule {
    fun registerScreens(module: Module) {
        // With factory rather than single, each injection gets its own object, so callers do not
        // share state through these definitions.
        module.factory { ProfileScreen(get()) }
        module.factory { EditProfileViewModel(get()) }
        module.factory { WalletViewModel(get()) }
    }
}
