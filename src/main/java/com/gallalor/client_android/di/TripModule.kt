/*
 * Registers seven classes as Koin factories on a module supplied by the caller. Nothing is added
 * until registerScreens runs.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.stations.StationsViewModel
import com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel
import com.gallalor.client_android.ui.hirebussearchscreen.HireBusSearchViewModel
import com.gallalor.client_android.ui.linescreen.LineScreenViewModel
import com.gallalor.client_android.ui.main.linescreen.LineListScreen
import com.gallalor.client_android.ui.main.planscreen.MainPlanScreenViewModel
import com.gallalor.client_android.ui.planscreen.detail.PlanDetailScreen
import org.koin.core.module.Module

object TripModule {
    fun registerScreens(module: Module) {
        // Each class takes one constructor dependency. get() resolves it from Koin when the
        // factory runs, so a missing definition fails at injection time.
        module.factory { HireBusViewModel(get()) }
        module.factory { HireBusSearchViewModel(get()) }
        module.factory { MainPlanScreenViewModel(get()) }
        module.factory { LineListScreen(get()) }
        module.factory { LineScreenViewModel(get()) }
        module.factory { StationsViewModel(get()) }
        module.factory { PlanDetailScreen(get()) }
    }
}
