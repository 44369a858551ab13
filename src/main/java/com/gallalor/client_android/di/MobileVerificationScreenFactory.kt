package com.gallalor.client_android.di

import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.mobileverificationscreen.MobileVerificationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class MobileVerificationScreenFactory(private val module: Scope) {
    /**
     * The returned lambda ignores its DefinitionParameters. AppRepository is resolved each time the
     * lambda runs, not when invoke is called.
     */
    operator fun invoke(): (DefinitionParameters) -> MobileVerificationViewModel {
        return {
            MobileVerificationViewModel(
                module.get<AppRepository>(),
            )
        }
    }
}
