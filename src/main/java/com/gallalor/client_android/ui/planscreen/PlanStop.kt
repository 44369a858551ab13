/*
 * Three plan steps, declared as pickup, then dropoff, then confirm.
 */
package com.gallalor.client_android.ui.planscreen

enum class PlanStop {
    PICKUP,
    DROPOFF,
    CONFIRM,
}
