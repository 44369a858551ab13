/*
 * Single-method callback handing a Plan to its listener through onPlanAction.
 */
package com.gallalor.client_android.callbacks

import com.gallalor.client_android.model.Plan

interface OnPlanActionListener {
    fun onPlanAction(plan: Plan)
}
