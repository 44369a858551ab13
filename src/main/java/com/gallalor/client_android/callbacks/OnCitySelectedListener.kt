/*
 * Single-method callback that hands one chosen LinesCity to its listener.
 */
package com.gallalor.client_android.callbacks

import com.gallalor.client_android.model.LinesCity

interface OnCitySelectedListener {
    fun onCitySelected(city: LinesCity)
}
