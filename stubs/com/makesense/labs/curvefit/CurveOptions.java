// Stands in for Curve-Fit's CurveOptions (com.makesense.labs:curvefit), which no registry serves: the points and
// style of a line drawn on a Google map. Only the members the project calls.
package com.makesense.labs.curvefit;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class CurveOptions {
    private final PolylineOptions polylineOptions = new PolylineOptions();

    public CurveOptions add(LatLng point) {
        polylineOptions.add(point);
        return this;
    }

    public CurveOptions color(int color) {
        polylineOptions.color(color);
        return this;
    }

    public CurveOptions width(float width) {
        polylineOptions.width(width);
        return this;
    }

    public CurveOptions pattern(List<PatternItem> pattern) {
        polylineOptions.pattern(pattern);
        return this;
    }

    public CurveOptions geodesic(boolean geodesic) {
        polylineOptions.geodesic(geodesic);
        return this;
    }

    public PolylineOptions getPolylineOptions() {
        return polylineOptions;
    }
}
