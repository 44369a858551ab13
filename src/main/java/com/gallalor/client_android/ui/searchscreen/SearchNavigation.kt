/*
 * Packs an optional pickup and drop-off LinesStation into an Intent for SearchActivity under fixed
 * extra keys, and fromIntent rebuilds a SearchNavigation from such an Intent. Both start methods
 * pass this object to IntentLauncher.
 */
package com.gallalor.client_android.ui.searchscreen

import android.content.Context
import android.content.Intent
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.launcher.Launchable
import android.app.Activity
import com.gallalor.client_android.launcher.IntentLauncher
import org.jetbrains.anko.intentFor

class SearchNavigation(val pickup: LinesStation?, val dropOff: LinesStation?) : Launchable {
    /**
     * A null context makes the safe-call chain yield null, so the !! throws NullPointerException
     * instead of returning an Intent.
     */
    override fun createIntent(context: Context?): Intent {
        return context?.intentFor<SearchActivity>()
                ?.putExtra("PickupKey", pickup)
                ?.putExtra("DropOffKey", dropOff)!!
    }

    override fun startForResult(activity: Activity?) {
        IntentLauncher.startWithResult(this, activity)
    }

    override fun start(context: Context?) {
        IntentLauncher.startWith(this, context)
    }

    companion object ArgsParser {
        /**
         * Reads the same keys that createIntent writes; an absent extra comes back as null.
         */
        fun fromIntent(intent: Intent): SearchNavigation {
            return SearchNavigation(
                    intent.getParcelableExtra("PickupKey"),
                    intent.getParcelableExtra("DropOffKey"))
        }
    }
}
