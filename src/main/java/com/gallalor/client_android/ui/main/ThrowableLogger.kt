package com.gallalor.client_android.ui.main

import h.d.z.e_2

/**
 * Forwards each throwable exactly as received, null included, with no filtering or message.
 */
object ThrowableLogger : e_2<Throwable> {
    override fun d(e: Throwable?) {
        m.a.a.c(e)
    }
}
