/*
 * Single-method callback handing a Plan to its listener through onPlanSelected.
 */
package com.gallalor.client_android.callbacks

import com.gallalor.client_android.model.Plan

interface OnPlanSelectedListener {
    fun onPlanSelected(plan: Plan)
}
