/*
 * Rx error consumer for the home screen that logs each throwable through Timber at error level.
 */
package com.gallalor.client_android.ui.main.homescreen

import io.reactivex.functions.Consumer
import timber.log.Timber

object HomeErrorLogger : Consumer<Throwable> {
    override fun accept(p0: Throwable?) {
        Timber.e(p0)
    }

}
