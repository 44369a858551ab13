/*
 * Single-method callback with no arguments, fired through onClose.
 */
package com.gallalor.client_android.callbacks

interface OnCloseListener {
    fun onClose()
}
