/*
 * Static helpers for the showcase package: a dp-to-pixel conversion, plus null and zero checks
 * that decide whether an optional setting applies.
 */
package com.gallalor.client_android.component.showcase;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Internal utility helpers.
 */
final class ShowcaseUtils {

    static float dpToPx(float dp) {
        // Scales by the system resources' display density. For example, 20dp gives 40px at density
        // 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    static boolean isNull(Object object) {
        return object == null;
    }

    static boolean isNotNull(Object object) {
        return object != null;
    }

    static boolean isNonZero(float value) {
        return value != 0.0F;
    }

}
