/*
 * Callback handing a LinesStation to its listener through onStationClick.
 */
package com.gallalor.client_android.callbacks

import com.gallalor.client_android.model.LinesStation

interface OnStationClickListener {
    fun onStationClick(station: LinesStation)
}
