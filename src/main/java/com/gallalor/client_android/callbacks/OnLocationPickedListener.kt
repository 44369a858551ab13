/*
 * Callback carrying a picked point's coordinates plus its address and area text.
 */
package com.gallalor.client_android.callbacks

interface OnLocationPickedListener {
    fun onLocationPicked(latitude: Double, longitude: Double, address: String, area: String)
}
