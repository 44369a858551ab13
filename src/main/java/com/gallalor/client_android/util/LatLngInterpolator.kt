/*
 * Declares a strategy for finding the point a given fraction of the way between two coordinates,
 * with one spherical implementation. That implementation converts both points to radians, measures
 * the central angle between them with the haversine formula, and blends their 3D unit vectors
 * using spherical weights. As a result, intermediate points follow the great circle rather than a
 * straight line in degree space. When the two points coincide or are opposite, it falls back to
 * linear interpolation in degrees.
 */
package com.gallalor.client_android.util

import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin
import kotlin.math.sqrt

interface LatLngInterpolator {
    /**
     * A fraction of 0 returns from and a fraction of 1 returns to; values in between give points
     * along the path.
     */
    fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng

    class SphericalLatLngInterpolator : LatLngInterpolator {
        override fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng {
            val fromLat = Math.toRadians(from.latitude)
            val fromLng = Math.toRadians(from.longitude)
            val toLat = Math.toRadians(to.latitude)
            val toLng = Math.toRadians(to.longitude)
            val cosFromLat = cos(fromLat)
            val cosToLat = cos(toLat)

            // Computes Spherical interpolation coefficients.
            val angle =
                    computeAngleBetween(fromLat, fromLng, toLat, toLng)
            val sinAngle = sin(angle)
            // The angle lies in [0, π], so sin is near zero for identical or antipodal points. The
            // weights would divide by it, so plain linear interpolation is used instead.
            if (sinAngle < 1E-6) {
                var lngDelta = to.longitude - from.longitude
                // The longitude step takes the short way across the antimeridian: going from 170
                // to -170 gives a delta of -340, which is corrected to 20.
                if (abs(lngDelta) > 180) lngDelta -= sign(lngDelta) * 360
                return LatLng(
                    from.latitude + (to.latitude - from.latitude) * fraction,
                    from.longitude + lngDelta * fraction
                )
            }
            // The weights a and b combine the two unit vectors so the result stays on the sphere;
            // at fraction 0.5 both equal sin(angle/2)/sin(angle).
            val a = sin((1 - fraction) * angle) / sinAngle
            val b = sin(fraction * angle) / sinAngle

            // Converts from polar to vector and interpolate.
            val x = a * cosFromLat * cos(fromLng) + b * cosToLat * cos(toLng)
            val y = a * cosFromLat * sin(fromLng) + b * cosToLat * sin(toLng)
            val z = a * sin(fromLat) + b * sin(toLat)

            // Converts interpolated vector back to polar.
            val lat = atan2(z, sqrt(x * x + y * y))
            val lng = atan2(y, x)
            return LatLng(
                Math.toDegrees(lat),
                Math.toDegrees(lng)
            )
        }

        private fun computeAngleBetween(
            fromLat: Double,
            fromLng: Double,
            toLat: Double,
            toLng: Double
        ): Double {
            // Haversine's formula
            val dLat = fromLat - toLat
            val dLng = fromLng - toLng
            return 2 * asin(
                sqrt(
                    sin(dLat / 2).pow(2.0) +
                            cos(fromLat) * cos(toLat) * sin(dLng / 2).pow(2.0)
                )
            )
        }
    }
}
