package com.gallalor.client_android.ui.main.planscreen

/**
 * What the plan rows bind to: the row of recommended plans holds their adapter.
 */
interface PlanViewModel {
    val adapter: RecommendedPlansAdapter
}
