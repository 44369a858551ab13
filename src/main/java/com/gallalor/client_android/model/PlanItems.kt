package com.gallalor.client_android.model

/**
 * A row of the plans list; type is its view type in PlansAdapter (0 recommended title,
 * 1 recommended plans, 2 plans title, 3 plan).
 */
abstract class PlanItems(val type: Int)

class RecommendedPlansTitle : PlanItems(0)

class RecommendedPlansItems(val plans: List<Plan>) : PlanItems(1)

class PlansTitle : PlanItems(2)

class PlansItems(val plan: Plan) : PlanItems(3)
