package com.gallalor.client_android.util;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideProvider {
    public static GlideRequestManager getGlideRequests(final Context context) {
        // The cast holds only if Glide.with returns a GlideRequestManager. Anything else throws
        // ClassCastException.
        return (GlideRequestManager) Glide.with(context);
    }
}
