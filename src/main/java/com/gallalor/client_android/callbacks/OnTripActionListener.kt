/*
 * Callback passing a saved trip model plus an integer action code.
 */
package com.gallalor.client_android.callbacks

import com.gallalor.client_android.model.MyTripsResponseCoreModel

interface OnTripActionListener {
    fun onTripAction(savedTrip: MyTripsResponseCoreModel, action: Int)
}
