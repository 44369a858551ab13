// Stands in for Curve-Fit's CurveManager (com.makesense.labs:curvefit), which no registry serves: draws the line
// given by CurveOptions on the map (through its points, as a polyline). Only the members the project calls.
package com.makesense.labs.curvefit.impl;

import com.google.android.gms.maps.GoogleMap;
import com.makesense.labs.curvefit.CurveOptions;

public class CurveManager {
    private final GoogleMap map;

    public CurveManager(GoogleMap map) {
        this.map = map;
    }

    public void drawCurveAsync(CurveOptions curveOptions) {
        map.addPolyline(curveOptions.getPolylineOptions());
    }
}
