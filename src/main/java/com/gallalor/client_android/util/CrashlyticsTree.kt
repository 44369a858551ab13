/*
 * A Timber tree that sends only ERROR-priority messages to Crashlytics as log lines, leaving out
 * the tag and throwable.
 */
package com.gallalor.client_android.util

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.ERROR) {
            FirebaseCrashlytics.getInstance().log(message)
        }
    }
}
