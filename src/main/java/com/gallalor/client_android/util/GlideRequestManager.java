package com.gallalor.client_android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c;

/**
 * Request manager that hands out {@link CustomRequestBuilder}s and applies
 * {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends com.bumptech.glide.j_2 {
    public GlideRequestManager(c glide,
                               com.bumptech.glide.n.h_2 lifecycle, com.bumptech.glide.n.m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void y(com.bumptech.glide.q.f_2 requestOptions) {
        // Options of any other class are copied into a new GlideRequestOptions, so the stored
        // options are always that subclass.
        if (requestOptions instanceof GlideRequestOptions) {
            super.y(requestOptions);
        } else {
            super.y(new GlideRequestOptions().b(requestOptions));
        }
    }

    @Override
    public <ResourceType> CustomRequestBuilder<ResourceType> k(
            Class<ResourceType> resourceClass) {
        // Every builder made here is a CustomRequestBuilder. The casts below hold only if
        // super.l(), m(), s() and t() build through this method.
        return new CustomRequestBuilder<>(f, this, resourceClass, g);
    }


    @Override
    public CustomRequestBuilder<Bitmap> l() {
        return (CustomRequestBuilder<Bitmap>) super.l();
    }

    @Override
    public CustomRequestBuilder<Drawable> m() {
        return (CustomRequestBuilder<Drawable>) super.m();
    }

    /**
     * Not an override. It delegates to s() for any model type.
     */
    public CustomRequestBuilder<Drawable> load(Object uri) {
        return (CustomRequestBuilder<Drawable>) super.s(uri);
    }

    @Override
    public CustomRequestBuilder<Drawable> t(String string) {
        return (CustomRequestBuilder<Drawable>) super.t(string);
    }

}
