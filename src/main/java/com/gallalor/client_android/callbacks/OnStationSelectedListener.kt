/*
 * Callback handing a LinesStation to its listener through onStationSelected.
 */
package com.gallalor.client_android.callbacks

import com.gallalor.client_android.model.LinesStation

interface OnStationSelectedListener {
    fun onStationSelected(station: LinesStation)
}
