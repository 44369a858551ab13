/*
 * Single-method callback that passes one String value to its listener.
 */
package com.gallalor.client_android.callbacks

interface OnValueListener {
    fun onValue(value: String)
}
