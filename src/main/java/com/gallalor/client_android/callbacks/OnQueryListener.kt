/*
 * Single-method callback that passes one query String to its listener.
 */
package com.gallalor.client_android.callbacks

interface OnQueryListener {
    fun onQuery(query: String)
}
