/*
 * Single-method callback that passes one Day value to its listener.
 */
package com.gallalor.client_android.callbacks

import com.gallalor.client_android.model.Day

interface OnDaySelectedListener {
    fun onDaySelected(day: Day)
}
