/*
 * Overrides the chainable option methods to return GlideRequestOptions by casting the superclass
 * result, so a chain started on this type keeps that type. The cast holds while the superclass
 * returns this object or a copy of the same class, as clone does; any other result throws
 * ClassCastException. lock returns this directly instead. GlideRequestManager wraps options of any
 * other type in this class before storing them.
 */
package com.gallalor.client_android.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls return this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
  @Override
  public GlideRequestOptions decode(Class<?> resourceClass) {
    return (GlideRequestOptions)super.decode(resourceClass);
  }

  @Override
  public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestOptions)super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequestOptions downsample(DownsampleStrategy option) {
    return (GlideRequestOptions)super.downsample(option);
  }

  @Override
  public GlideRequestOptions error(Drawable drawable) {
    return (GlideRequestOptions)super.error(drawable);
  }

  @Override
  public GlideRequestOptions lock() {
    // Returns this rather than super's result, so the chain continues on this instance whatever
    // lock() returns.
    super.lock();
    return (GlideRequestOptions)this;
  }

  @Override
  public GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions)super.optionalCenterCrop();
  }

  @Override
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions)super.optionalCenterInside();
  }

  @Override
  public GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions)super.optionalCircleCrop();
  }

  @Override
  public GlideRequestOptions override(int width, int height) {
    // A fixed width and height in pixels take precedence over the target's measured size.
    return (GlideRequestOptions)super.override(width, height);
  }

  @Override
  public GlideRequestOptions priority(Priority priority) {
    return (GlideRequestOptions)super.priority(priority);
  }

  @Override
  public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
    return (GlideRequestOptions)super.set(option, value);
  }

  @Override
  public GlideRequestOptions signature(Key signature) {
    return (GlideRequestOptions)super.signature(signature);
  }

  @Override
  public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
    // Must lie between 0 and 1. For example, 0.25 loads at a quarter of the target's width and
    // height.
    return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequestOptions)super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
    return (GlideRequestOptions)super.transform(transformation);
  }

  @Override
  public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequestOptions)super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  public GlideRequestOptions apply(BaseRequestOptions<?> o) {
    // Copies the options set on o onto this instance, so o's values win. For example, applying
    // options with priority HIGH over an instance set to LOW leaves HIGH.
    return (GlideRequestOptions)super.apply(o);
  }

  @Override
  public GlideRequestOptions autoClone() {
    // Once this instance is locked, later changes go to a clone instead of throwing.
    return (GlideRequestOptions)super.autoClone();
  }

  @Override
  public GlideRequestOptions clone() {
    // The copy has the same runtime class, which keeps the cast valid, and it is unlocked, so it
    // can be changed.
    return (GlideRequestOptions)super.clone();
  }
}
