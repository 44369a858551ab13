/*
 * Single-method callback that passes one Line value to its listener.
 */
package com.gallalor.client_android.callbacks

import com.gallalor.client_android.model.Line

interface OnLineSelectedListener {
    fun onLineSelected(line: Line)
}
