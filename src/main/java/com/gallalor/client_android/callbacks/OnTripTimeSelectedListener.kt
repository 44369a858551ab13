/*
 * Callback passing a nullable TripTime alongside a non-null TripResponse to its listener.
 */
package com.gallalor.client_android.callbacks

import com.gallalor.client_android.model.TripResponse
import com.gallalor.client_android.model.TripTime

interface OnTripTimeSelectedListener {
    fun onTripTimeSelected(tripTime: TripTime?, tripResponse: TripResponse)
}
