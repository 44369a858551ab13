/*
 * Carries a Plan to PlansActivity: createIntent stores it as a parcelable extra under "LineKey",
 * and fromIntent reads that same key back on the receiving side, so the two must agree.
 */
package com.gallalor.client_android.ui.planscreen

import android.content.Context
import android.content.Intent
import com.gallalor.client_android.launcher.Launchable
import com.gallalor.client_android.model.Plan
import android.app.Activity
import com.gallalor.client_android.launcher.IntentLauncher
import org.jetbrains.anko.intentFor

/**
 * Launcher used to interact with [PlansActivity]
 * and pass required data with it
 */
class PlanLauncher(val line: Plan) : Launchable {

    /**
     * A null context makes the !! throw instead of returning a null Intent.
     */
    override fun createIntent(context: Context?): Intent = context?.intentFor<PlansActivity>()?.putExtra("LineKey", line)!!

    override fun startForResult(activity: Activity?) {
        IntentLauncher.startWithResult(this, activity)
    }

    override fun start(context: Context?) {
        IntentLauncher.startWith(this, context)
    }

    companion object {
        fun fromIntent(intent: Intent): PlanLauncher {
            val plan: Plan = intent.getParcelableExtra("LineKey")
            return PlanLauncher(plan)
        }
    }
}
