package com.gallalor.client_android.ui.planscreen.detail

import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.model.Plan
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.ui.planscreen.PlanStop

/**
 * The confirm step of a plan: the chosen pick-up and drop-off (each tap goes back to change it),
 * the plan's areas and price; the arrow confirms.
 */
class PlanDetailScreen(dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {

    val pickUpText = MutableLiveData<String>()
    val seatsText = MutableLiveData<String>()
    val durationText = MutableLiveData<String>()
    val priceText = MutableLiveData<String>()
    val action = MutableLiveData<PlanStop?>()

    fun setStops(plan: Plan, pickup: LinesStation, dropOff: LinesStation) {
        pickUpText.value = pickup.name
        seatsText.value = dropOff.name
        durationText.value = "${plan.areaFrom} - ${plan.areaTo}"
        priceText.value = plan.price?.toString()
    }

    fun onPickUpClick() {
        action.value = PlanStop.PICKUP
    }

    fun onDropOffClick() {
        action.value = PlanStop.DROPOFF
    }

    fun onArrowClick() {
        action.value = PlanStop.CONFIRM
    }
}
