package com.gallalor.client_android.di

import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.mobileverificationscreen.MobileVerificationViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class MobileVerificationScreenFactory(private val module: ModuleDefinition) {
    /**
     * The returned lambda ignores its ParameterList. AppRepository is resolved each time the
     * lambda runs, not when invoke is called.
     */
    operator fun invoke(): (ParameterList) -> MobileVerificationViewModel {
        return {
            MobileVerificationViewModel(
                module.get<AppRepository>(),
            )
        }
    }
}
