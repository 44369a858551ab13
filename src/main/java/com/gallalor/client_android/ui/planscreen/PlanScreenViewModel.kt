package com.gallalor.client_android.ui.planscreen

import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.model.Plan
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel

/**
 * Booking a plan goes pick-up → drop-off → confirm; stop is the step shown, and the two stations
 * are kept as they are chosen.
 */
class PlanScreenViewModel(dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val stop = MutableLiveData(PlanStop.PICKUP)
    val pickupStation = MutableLiveData<LinesStation?>()
    val dropOffStation = MutableLiveData<LinesStation?>()

    fun setPlan(plan: Plan) {
        title.value = plan.areaFrom
        subtitle.value = plan.areaTo
    }
}
