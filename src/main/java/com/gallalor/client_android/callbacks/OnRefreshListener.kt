/*
 * Callback with no arguments whose listener is invoked through onRefresh.
 */
package com.gallalor.client_android.callbacks

interface OnRefreshListener {
    fun onRefresh()
}
