/*
 * Rx error consumer that logs each received throwable through Timber.
 */
package com.gallalor.client_android.ui.main

import io.reactivex.functions.Consumer
import timber.log.Timber

object ThrowableLogger : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        Timber.e(e)
    }
}
