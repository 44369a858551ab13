/*
 * Callback handing a LinesStation to its listener through onStationChosen.
 */
package com.gallalor.client_android.callbacks

import com.gallalor.client_android.model.LinesStation

interface OnStationChosenListener {
    fun onStationChosen(station: LinesStation)
}
