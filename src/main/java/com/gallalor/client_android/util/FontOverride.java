/*
 * Builds the typeface first, so a null argument or a missing asset fails before any field is
 * touched. The typeface is then written into Typeface's static field by reflection, which changes
 * what every later read of that constant returns in the process.
 */
package com.gallalor.client_android.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import com.bumptech.glide.util.Preconditions;

import java.lang.reflect.Field;

/**
 * This class replaces the MONOSPACE typeface with a font loaded from the assets.
 *
 */

public final class FontOverride {


    public static void overrideMonospaceFont(final AssetManager assets, final String fontAssetName) {

        final Typeface newTypeface = Typeface.createFromAsset(Preconditions.checkNotNull(assets), Preconditions.checkNotNull(fontAssetName));

        try {
            final Field staticField = Typeface.class.getDeclaredField("MONOSPACE");

            staticField.setAccessible(true);
            // The receiver is null because the field is static.
            staticField.set(null, newTypeface);

        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If the field is missing or can't be written, only a log entry is made and the
            // platform default stays in place.
            Log.e("FontOverride", "Could not replace MONOSPACE typeface", e);
        }
    }



}
