/*
 * Wraps a Line so it can be handed to LineStationsActivity: createIntent stores it under
 * "LineKey", fromIntent reads it back from that same key, and start and startForResult pass this
 * object to IntentLauncher.
 */
package com.gallalor.client_android.ui.linescreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.gallalor.client_android.launcher.IntentLauncher
import com.gallalor.client_android.launcher.Launchable
import com.gallalor.client_android.model.Line
import org.jetbrains.anko.intentFor

class LineStationsScreen(val line: Line) : Launchable {
    companion object {
        fun fromIntent(intent: Intent): LineStationsScreen {
           // The key must match the one written in createIntent.
           val line : Line = intent.getParcelableExtra<Line>("LineKey")
            return LineStationsScreen(line)
        }
    }

    override fun createIntent(context: Context?): Intent {
       // A null context makes the whole chain null, and the !! then throws.
       return context?.intentFor<LineStationsActivity>()?.putExtra("LineKey", line)!!
       }

    override fun startForResult(activity: Activity?) {
       IntentLauncher.startWithResult(this, activity)
    }

    override fun start(context: Context?) {
        IntentLauncher.startWith(this, context)
    }
}
