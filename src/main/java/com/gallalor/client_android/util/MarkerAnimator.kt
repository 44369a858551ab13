package com.gallalor.client_android.util

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * Moves a marker from one position to another over one second, along the interpolator's path.
 */
class MarkerAnimator {
    fun animateMarker(marker: Marker, startPosition: LatLng, finalPosition: LatLng, latLngInterpolator: LatLngInterpolator) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            addUpdateListener {
                marker.position = latLngInterpolator.interpolate(it.animatedFraction, startPosition, finalPosition)
            }
            start()
        }
    }
}
