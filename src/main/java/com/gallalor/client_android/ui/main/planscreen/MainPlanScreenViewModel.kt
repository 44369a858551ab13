/*
 * A view model that loads the recommended plans and the other plans as two calls joined with zip,
 * turns the pair into one list of plan items, and publishes that list on plansState. onPlansLoaded
 * then fills the two adapters from the list. The recommended adapter gets the first recommended
 * entry, and the main adapter gets the whole list. A selection and an action on a plan both
 * publish on selectedPlan, so an observer cannot tell them apart. refreshPlans disposes the
 * pending calls instead of reloading.
 */
package com.gallalor.client_android.ui.main.planscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.callbacks.OnPlanActionListener
import com.gallalor.client_android.callbacks.OnPlanSelectedListener
import com.gallalor.client_android.callbacks.OnRefreshListener
import com.gallalor.client_android.model.Plan
import com.gallalor.client_android.model.PlanItems
import com.gallalor.client_android.model.RecommendedPlansItems
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import com.gallalor.client_android.util.toPlanItems
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Plans tab: the recommended plans and the other plans, listed together. A tapped plan, of either
 * kind, is published on selectedPlan.
 */
class MainPlanScreenViewModel(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository),
    PlanViewModel, OnPlanSelectedListener, OnPlanActionListener, OnRefreshListener {

    /**
     * Both adapters get this object for their callbacks, so taps on a plan end in onPlanSelected
     * or onPlanAction, and reaching the bottom ends in onRefresh.
     */
    val plansAdapter = PlansAdapter(this, this, this)
    override val adapter = RecommendedPlansAdapter(this, this)

    private val plansState = MutableLiveData<BaseResult>()
    private val selectedPlan = MutableLiveData<Plan>()

    fun plansState(): LiveData<BaseResult> = plansState

    fun selectedPlan(): LiveData<Plan> = selectedPlan

    /**
     * zip emits only once both plan calls have answered. If either call fails, the joined stream
     * fails, so plansState reports a single Failed for both once retryOnError has had its turn.
     * Until then plansState holds EmptyResult from subscription.
     */
    fun loadPlans() = addDisposable {
        Observable.zip(
            dataSourceRepository.getPlans(accessToken(), PLANS_DAY, RECOMMENDED_PLANS),
            dataSourceRepository.getPlans(accessToken(), PLANS_DAY, ALL_PLANS),
            BiFunction { recommended, others -> Pair(recommended, others).toPlanItems() })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen { retryOnError(it, plansState) }
            .doOnSubscribe { plansState.value = EmptyResult }
            .subscribe({ plansState.value = SuccessResult(ArrayList(it)) },
                { plansState.value = Failed(it, "api/customer/plans") })
    }

    fun onPlansLoaded(plans: ArrayList<PlanItems>) {
        // Only the first RecommendedPlansItems entry feeds the recommended adapter. With no such
        // entry, that adapter keeps what it had.
        plans.filterIsInstance<RecommendedPlansItems>().firstOrNull()?.let { adapter.setPlans(it.plans) }
        // The whole list, including the recommended entry, goes to the main adapter.
        plansAdapter.addPlans(plans)
        // This is read after addPlans and set three below the item count, so 12 rows give 9.
        plansAdapter.setHighlightIndex(plansAdapter.itemCount - 3)
    }

    /**
     * Drops the pending calls when the tab goes away.
     */
    fun refreshPlans() = clear()

    override fun onPlanSelected(plan: Plan) {
        selectedPlan.value = plan
    }

    /**
     * An action on a plan publishes exactly what a plain selection does.
     */
    override fun onPlanAction(plan: Plan) {
        selectedPlan.value = plan
    }

    /**
     * Both lists come in one answer each, so reaching the bottom loads nothing more.
     */
    override fun onRefresh() {}

    /**
     * These values are passed to getPlans as they are. The type strings select the two lists that
     * loadPlans zips together.
     */
    companion object {
        const val PLANS_DAY = 0
        const val RECOMMENDED_PLANS = "recommended"
        const val ALL_PLANS = "all"
    }
}
