package com.gallalor.client_android.ui.main.homescreen

import h.d.z.e_2

/**
 * Forwards the throwable as received, null included, with no prefix.
 */
object HomeErrorLogger : e_2<Throwable> {
    override fun d(p0: Throwable?) {
        m.a.a.c(p0)
    }

}
