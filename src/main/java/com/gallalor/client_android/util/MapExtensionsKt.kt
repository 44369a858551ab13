/*
 * Extension helpers on GoogleMap for placing tagged markers, moving the camera to one point or to
 * the bounds of several, styling the map, and drawing a decoded route polyline. A further helper
 * draws a dashed curved line through a CurveManager.
 */
package com.gallalor.client_android.util

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.gallalor.client_android.R
import com.gallalor.client_android.model.EncodedPath
import com.gallalor.client_android.model.LinesStation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.makesense.labs.curvefit.CurveOptions
import com.makesense.labs.curvefit.impl.CurveManager

fun GoogleMap.addStationMarker(
        latLng: LatLng,
        iconRes: Int,
        zoomToPoint: Boolean = true,
        anchorU: Float = 0.5f,
        anchorV: Float = 0.5f,
        zoom: Float = 16f,
        title: String = "",
        time: String = "",
        station: LinesStation? = null
): Marker {
    val options = MarkerOptions()
    options.position(latLng)
    // Anchor 0.5, 0.5 centres the icon on the point, whereas an anchorV of 1 would put the icon's
    // bottom edge on it.
    options.anchor(anchorU, anchorV)
    options.icon(BitmapDescriptorFactory.fromResource(iconRes))

    if (zoomToPoint) {
        animateCameraTo(latLng, zoom)
    }
    val vanMarker = addMarker(options)

    // Every marker gets a LinesStation tag: the passed station if there is one, otherwise one
    // built from the title, time and position, so click handlers can read station data from
    // marker.tag either way.
    if (station != null) {
        vanMarker.tag = station
    } else {
        vanMarker.tag = LinesStation(
                name = title,
                scheduleTime = time,
                lat = latLng.latitude,
                lng = latLng.longitude
        )
    }

    return vanMarker
}

fun GoogleMap.animateCameraTo(latLng: LatLng, zoom: Float) {
    animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
}

fun GoogleMap.applyMapStyle(context: Context) = setMapStyle(
    MapStyleOptions.loadRawResourceStyle(
        context,
        R.raw.map_style_json
    )
)

fun GoogleMap.repositionMarker(
        marker: Marker,
        startPosition: LatLng,
        finalPosition: LatLng,
        latLngInterpolator: LatLngInterpolator
) {
    // Marker movement is handed to MarkerAnimator with the given interpolator, while the camera
    // animates straight to the end position at zoom 16.
    MarkerAnimator().animateMarker(marker, startPosition, finalPosition, latLngInterpolator)
    this.animateCameraTo(finalPosition, 16f)
}

fun GoogleMap.setMarkersBounds(
    latLngList: ArrayList<LatLng>,
    bottomPadding: Int = 0,
    boundsPadding: Int = 60
) {
    // LatLngBounds.Builder.build throws if no point was included, so latLngList must not be empty.
    val builder = LatLngBounds.Builder()
    for (item in latLngList) {
        builder.include(item)
    }

    // This padding is set on the map itself and stays in effect after the call, shifting the
    // centre for later camera moves too.
    this.setPadding(
        0, 0, 0, bottomPadding
    );
    // newLatLngBounds without a size requires the map to have been laid out already.
    this.moveCamera(
        CameraUpdateFactory.newLatLngBounds(
            builder.build(), boundsPadding
        )
    )
}

fun GoogleMap.drawRoutePath(path: EncodedPath, context: Context, shouldAnimate: Boolean = true) {
    // Only the first route is used, for both the camera bounds and the line, so path.routes must
    // hold at least one route.
    val latLngBounds = LatLngBounds(
        LatLng(path.routes[0].bounds.southwest.lat, path.routes[0].bounds.southwest.lng),
        LatLng(path.routes[0].bounds.northeast.lat, path.routes[0].bounds.northeast.lng)
    )
    val cm = CameraUpdateFactory.newLatLngBounds(
        latLngBounds, 20
    )

    if (shouldAnimate) animateCamera(cm)

    val line = PolylineOptions()
    line.color(ContextCompat.getColor(context, R.color.dark_bg))
    line.width(10f)
    // PolyUtil.decode expands the encoded overview polyline string into its LatLng points.
    line.addAll(
        PolyUtil.decode(
            path.routes[0].overviewPolyline.points
        )
    )
    addPolyline(line)
}

fun CurveManager.drawCurvedLine(startPoint: LatLng, endPoint: LatLng) {
    // 30-pixel dashes separated by 20-pixel gaps.
    val PATTERN_DASHED = listOf(Dash(30f), Gap(20f))
    val path = CurveOptions().apply {
        add(
            startPoint
        )
        add(endPoint)
        color(Color.BLACK)
        width(10f)
        pattern(PATTERN_DASHED)
        geodesic(true)
    }

    // The CurveManager computes and draws the curve asynchronously, so it may appear after this
    // function returns.
    drawCurveAsync(path)
}

fun GoogleMap.fitBoundsToLatLngs(
    context: Context,
    latLngList: ArrayList<LatLng>,
    percentPadding: Double,
    bottomPadding: Int
) {
    val width = context.resources.displayMetrics.widthPixels
    val height = context.resources.displayMetrics.heightPixels - bottomPadding
    val latLngBoundsBuilder = LatLngBounds.Builder()
    for (latLng in latLngList) latLngBoundsBuilder.include(latLng)
    val latLngBounds = latLngBoundsBuilder.build()
    // The bounds fit an area of screen width by screen height minus bottomPadding, with padding as
    // a fraction of the width; on a 1080 by 2400 screen with bottomPadding 400 and percentPadding
    // 0.1, that area is 1080 by 2000 with 108 px of padding.
    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
        latLngBounds,
        width,
        height,
        (width * percentPadding).toInt()
    )
    moveCamera(cameraUpdate)
}
