/*
 * Adds the mobile verification, registration and forgotten-password view models to the caller's
 * Koin module as factories. Each injection builds a fresh instance, and Koin resolves each
 * constructor argument with get().
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.ui.forgetpasswordscreen.ForgetPasswordViewModel
import com.gallalor.client_android.ui.mobileverificationscreen.MobileVerificationViewModel
import com.gallalor.client_android.ui.signupscreen.RegisterViewModel
import org.koin.core.module.Module

object ScreenModule2 {

    fun declare(module: Module) {
        module.apply {
            factory { MobileVerificationViewModel(get()) }
            factory { RegisterViewModel(get()) }
            factory { ForgetPasswordViewModel(get()) }

        }
    }

}
