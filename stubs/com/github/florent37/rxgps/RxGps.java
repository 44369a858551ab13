// Stands in for RxGps (com.github.florent37:rxgps), which no registry serves and whose real one needs Google Play
// services: gives the device's last known location from LocationManager, or completes empty when there is no fix.
// Only the members the project calls.
package com.github.florent37.rxgps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import io.reactivex.Maybe;

public class RxGps {
    private final Context context;

    public RxGps(Context context) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    public Maybe<Location> lastLocation() {
        return Maybe.create(emitter -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
            if (best != null) emitter.onSuccess(best);
            else emitter.onComplete();
        });
    }
}
