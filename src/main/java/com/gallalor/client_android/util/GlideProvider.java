package com.gallalor.client_android.util;

import android.content.Context;

import com.bumptech.glide.c;

public final class GlideProvider {
    public static GlideRequestManager getGlideRequests(final Context context) {
        // The cast holds only if c.u returns a GlideRequestManager. Anything else throws
        // ClassCastException.
        return (GlideRequestManager) c.u(context);
    }
}
