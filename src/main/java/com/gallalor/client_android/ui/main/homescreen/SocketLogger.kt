/*
 * Rx consumer that logs each socket string at info level, prefixed with "Socket".
 */
package com.gallalor.client_android.ui.main.homescreen

import io.reactivex.functions.Consumer
import timber.log.Timber

object SocketLogger : Consumer<String> {
    override fun accept(p0: String?) {
        Timber.i("Socket %s", p0)
    }

}
