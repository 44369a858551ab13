/*
 * Loads a drawable resource with the context's theme and sets it on one side of a view as a
 * compound drawable, with null in the other three slots. The relative setter takes start, top, end
 * and bottom, so side codes 1 to 4 mean start, end, top and bottom, and start and end follow the
 * layout direction. A side code outside 1 to 4, or a view that matches none of the three type
 * checks, leaves the view unchanged.
 */
package com.gallalor.client_android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.omega_r.libs.OmegaCenterIconButton;

public class CompoundDrawableHelper {

    public static void setCompoundDrawable(View view, int drawableId, Context context, int side) {
        Drawable drawable;
        // Below API 21, VectorDrawableCompat inflates the resource, because the getDrawable
        // overload that takes a theme only exists from API 21.
        if (Build.VERSION.SDK_INT < 21) {
            drawable = VectorDrawableCompat.create(context.getResources(), drawableId, context.getTheme());
        } else {
            drawable = context.getResources().getDrawable(drawableId, context.getTheme());
        }
        // No default case: any other side value loads the drawable but never attaches it.
        switch (side) {
            case 1: {
                // The checks are not exclusive. Button extends TextView, so a Button matches this
                // check and the next one and gets the same call twice, which gives the same
                // result. WithIntrinsicBounds sizes the drawable to its own width and height.
                if (view instanceof TextView) {
                    ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                }
                if (view instanceof Button) {
                    ((Button) view).setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                }
                if (view instanceof OmegaCenterIconButton) {
                    ((OmegaCenterIconButton) view).setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                }
            }
            break;

            // Side 2 fills the third slot, which is end.
            case 2: {
                if (view instanceof TextView) {
                    ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                }
                if (view instanceof Button) {
                    ((Button) view).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                }
                if (view instanceof OmegaCenterIconButton) {
                    ((OmegaCenterIconButton) view).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                }
            }
            break;

            // Side 3 fills the second slot, which is top.
            case 3: {
                if (view instanceof TextView) {
                    ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                }
                if (view instanceof Button) {
                    ((Button) view).setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                }
                if (view instanceof OmegaCenterIconButton) {
                    ((OmegaCenterIconButton) view).setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                }
            }
            break;

            // Side 4 fills the last slot, which is bottom.
            case 4: {
                if (view instanceof TextView) {
                    ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
                }
                if (view instanceof Button) {
                    ((Button) view).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
                }
                if (view instanceof OmegaCenterIconButton) {
                    ((OmegaCenterIconButton) view).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
                }
            }
            break;
        }


    }

}
