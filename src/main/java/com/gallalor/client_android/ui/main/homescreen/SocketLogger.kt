package com.gallalor.client_android.ui.main.homescreen

import h.d.z.e_2

/**
 * Each value is logged with a "Socket" prefix through the %s placeholder.
 */
object SocketLogger : e_2<String> {
    override fun d(p0: String?) {
        m.a.a.f("Socket %s", p0)
    }

}
