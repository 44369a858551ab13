/*
 * Kotlin function object that maps a socket Message to its toString text.
 */
package com.gallalor.client_android.ui.main.homescreen

import com.gallalor.client_android.socket.Message

object ToStringFunction : (Message) -> String {
    override fun invoke(p1: Message): String {
        return p1.toString()
    }

}
