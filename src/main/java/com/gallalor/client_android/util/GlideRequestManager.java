/*
 * Every builder path goes through as, which constructs a CustomRequestBuilder. That is why the
 * overridden asBitmap, asDrawable and load can narrow the superclass result with a cast.
 * setRequestOptions makes sure the stored options are always GlideRequestOptions.
 */
package com.gallalor.client_android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out {@link CustomRequestBuilder}s and applies
 * {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide,
                               Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Any other RequestOptions is copied into a new GlideRequestOptions through apply. For
        // example, options that set a disk cache strategy come out as GlideRequestOptions holding
        // that same strategy.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    @Override
    public <ResourceType> CustomRequestBuilder<ResourceType> as(
            Class<ResourceType> resourceClass) {
        // Every builder made here is a CustomRequestBuilder. The casts below hold only if
        // super.asBitmap(), asDrawable() and load() build through this method.
        return new CustomRequestBuilder<>(glide, this, resourceClass, context);
    }


    @Override
    public CustomRequestBuilder<Bitmap> asBitmap() {
        return (CustomRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public CustomRequestBuilder<Drawable> asDrawable() {
        return (CustomRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public CustomRequestBuilder<Drawable> load(Object uri) {
        // Builds a Drawable builder through asDrawable and sets the model on it.
        return (CustomRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public CustomRequestBuilder<Drawable> load(String string) {
        return (CustomRequestBuilder<Drawable>) super.load(string);
    }

}
