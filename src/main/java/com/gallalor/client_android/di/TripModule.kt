package com.gallalor.client_android.di

import com.gallalor.client_android.stations.StationsViewModel
import com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel
import com.gallalor.client_android.ui.hirebussearchscreen.HireBusSearchViewModel
import com.gallalor.client_android.ui.linescreen.LineScreenViewModel
import com.gallalor.client_android.ui.main.linescreen.LineListScreen
import com.gallalor.client_android.ui.main.planscreen.MainPlanScreenViewModel
import com.gallalor.client_android.ui.planscreen.detail.PlanDetailScreen
import org.koin.dsl.context.ModuleDefinition

object TripModule {
    /**
     * Each constructor argument is looked up by type when its factory runs. A missing definition
     * for that type fails at creation, not while registering.
     */
    fun registerScreens(module: ModuleDefinition) {
        module.factory { HireBusViewModel(module.get()) }
        module.factory { HireBusSearchViewModel(module.get()) }
        module.factory { MainPlanScreenViewModel(module.get()) }
        module.factory { LineListScreen(module.get()) }
        module.factory { LineScreenViewModel(module.get()) }
        module.factory { StationsViewModel(module.get()) }
        module.factory { PlanDetailScreen(module.get()) }
    }
}
