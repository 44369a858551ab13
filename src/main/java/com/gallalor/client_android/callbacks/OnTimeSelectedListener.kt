/*
 * Callback carrying a nullable day id, a time id and time text.
 */
package com.gallalor.client_android.callbacks

interface OnTimeSelectedListener {
    fun onTimeSelected(dayId: Int?, timeId: Int, time:String)
}
