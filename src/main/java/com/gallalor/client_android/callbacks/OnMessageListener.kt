/*
 * Single-method callback that passes one message String to its listener.
 */
package com.gallalor.client_android.callbacks

interface OnMessageListener {
    fun onMessage(message: String)
}
