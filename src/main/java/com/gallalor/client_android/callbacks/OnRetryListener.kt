/*
 * Callback with no arguments whose listener is invoked through onRetry.
 */
package com.gallalor.client_android.callbacks

interface OnRetryListener {
    fun onRetry()
}
