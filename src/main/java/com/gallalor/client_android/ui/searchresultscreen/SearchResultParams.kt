/*
 * Carries the arguments for opening SearchResultActivity and converts them to and from Intent
 * extras. createIntent writes each field under a string key, and fromIntent reads the same keys
 * back into a new instance. start and startForResult hand the object to IntentLauncher. The key
 * strings in both methods must stay identical, or a value silently falls back to its default on
 * the receiving side.
 */
package com.gallalor.client_android.ui.searchresultscreen

import android.content.Context
import android.content.Intent
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.launcher.Launchable
import android.app.Activity
import com.gallalor.client_android.launcher.IntentLauncher
import org.jetbrains.anko.intentFor

class SearchResultParams(var pickupStation: LinesStation,
                              var dropOffStation: LinesStation,
                              var latitude: Double?,
                              var longitude: Double?,
                              var isFromPlan: Boolean,
                              var planId: String? = null,
                              var fromStation: String? = null,
                              var toStation: String? = null,
                              var isReturnTrip: Boolean = false,
                              var  isFromLine: Boolean = false,
                              var isFromStory: Boolean = false) : Launchable {
    /**
     * If context is null, the safe call yields null and the trailing !! throws a
     * NullPointerException, so callers must pass a real context.
     */
    override fun createIntent(context: Context?): Intent = context?.intentFor<SearchResultActivity>()?.apply {
        putExtra("PickupKey", pickupStation)
        putExtra("DropOffKey", dropOffStation)
        putExtra("IsFromPlanKey", isFromPlan)
        // A null coordinate is written as 0.0, so fromIntent returns it as 0.0, not null; for
        // example, latitude = null round-trips to 0.0.
        putExtra("LatKey", latitude ?: 0.0)
        putExtra("LngKey", longitude ?: 0.0)
        putExtra("PlanIdKey", planId)
        putExtra("fromStationKey", fromStation)
        putExtra("toStationKey", toStation)
        putExtra("isReturnTrip", isReturnTrip)
        putExtra("isFromLine", isFromLine)
        putExtra("isFromStory", isFromStory)
    }!!

    override fun startForResult(activity: Activity?) {
        IntentLauncher.startWithResult(this, activity)
    }

    override fun start(context: Context?) {
        IntentLauncher.startWith(this, context)
    }

    companion object Parser {
        fun fromIntent(intent: Intent): SearchResultParams = intent.run {
            // The stations are read with getParcelableExtra, and missing boolean and string extras
            // default to false and null.
            SearchResultParams(intent.getParcelableExtra("PickupKey"),
                    intent.getParcelableExtra("DropOffKey"),
                    getDoubleExtra("LatKey", 0.0),
                    getDoubleExtra("LngKey", 0.0),
                    getBooleanExtra("IsFromPlanKey", false),
                    planId = getStringExtra("PlanIdKey"),
                    fromStation = getStringExtra("fromStationKey"),
                    toStation = getStringExtra("toStationKey"),
                    isReturnTrip = getBooleanExtra("isReturnTrip", false),
                    isFromLine = getBooleanExtra("isFromLine", false),
                    isFromStory = getBooleanExtra("isFromStory", false))
        }
    }
}
