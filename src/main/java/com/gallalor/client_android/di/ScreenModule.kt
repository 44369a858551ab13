/*
 * Registers eleven factory definitions on the given Koin module, one per screen class, and each is
 * built with the container's AppRepository. Because these are factories rather than singles, every
 * lookup constructs a new object, so no two lookups receive the same screen object. Each
 * definition needs AppRepository defined in the same container. If that definition is missing, the
 * failure only appears when one of these classes is first requested.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.stations.StationsViewModel
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.addcompanyscreen.AddCompanyViewModel
import com.gallalor.client_android.ui.announcementscreen.AnnouncementScreenViewModel
import com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel
import com.gallalor.client_android.ui.hirebussearchscreen.HireBusSearchViewModel
import com.gallalor.client_android.ui.linescreen.LineScreenViewModel
import com.gallalor.client_android.ui.main.linescreen.LineListScreen
import com.gallalor.client_android.ui.main.planscreen.MainPlanScreenViewModel
import com.gallalor.client_android.ui.planscreen.PlanScreenViewModel
import com.gallalor.client_android.ui.planscreen.detail.PlanDetailScreen
import com.gallalor.client_android.ui.searchresultscreen.SearchResultViewModel
import org.koin.core.module.Module

internal object ScreenModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = module.run {

        factory {
            MainPlanScreenViewModel(get<AppRepository>())
        }
        // LineListScreen and PlanDetailScreen are registered the same way as the view models and
        // take only AppRepository.
        factory { LineListScreen(get<AppRepository>()) }
        factory { LineScreenViewModel(get<AppRepository>()) }
        factory { StationsViewModel(get<AppRepository>()) }
        factory { PlanDetailScreen(get<AppRepository>()) }
        factory {
            PlanScreenViewModel(get<AppRepository>())
        }
        factory {
            SearchResultViewModel(get<AppRepository>())
        }
        factory {
            AnnouncementScreenViewModel(get<AppRepository>())
        }
        factory {
            AddCompanyViewModel(get<AppRepository>())
        }
        factory { HireBusViewModel(get<AppRepository>()) }
        factory { HireBusSearchViewModel(get<AppRepository>()) }
    }
}
