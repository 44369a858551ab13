package com.gallalor.client_android.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.q.a;

/**
 * Request options whose chained calls return this type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.q.f_2 implements Cloneable {
  /**
   * Each override only narrows the return type so chained calls keep GlideRequestOptions. A cast
   * succeeds only when the superclass returns this object or a copy of this class, and throws
   * ClassCastException otherwise.
   */
  @Override
  public GlideRequestOptions h(Class<?> resourceClass) {
    return (GlideRequestOptions)super.h(resourceClass);
  }

  @Override
  public GlideRequestOptions j(com.bumptech.glide.load.engine.j_2 downsampleStrategy) {
    return (GlideRequestOptions)super.j(downsampleStrategy);
  }

  @Override
  public GlideRequestOptions k(com.bumptech.glide.load.resource.bitmap.k_2 option) {
    return (GlideRequestOptions)super.k(option);
  }

  @Override
  public GlideRequestOptions l(Drawable drawable) {
    return (GlideRequestOptions)super.l(drawable);
  }

  @Override
  public GlideRequestOptions X() {
    // Returns this rather than super's result, so the chain continues on this instance whatever
    // X() returns.
    super.X();
    return (GlideRequestOptions)this;
  }

  @Override
  public GlideRequestOptions Y() {
    return (GlideRequestOptions)super.Y();
  }

  @Override
  public GlideRequestOptions Z() {
    return (GlideRequestOptions)super.Z();
  }

  @Override
  public GlideRequestOptions a0() {
    return (GlideRequestOptions)super.a0();
  }

  @Override
  public GlideRequestOptions d0(int width, int height) {
    return (GlideRequestOptions)super.d0(width, height);
  }

  @Override
  public GlideRequestOptions e0(com.bumptech.glide.g_2 priority) {
    return (GlideRequestOptions)super.e0(priority);
  }

  @Override
  public <Y> GlideRequestOptions i0(com.bumptech.glide.load.g_2<Y> option, Y value) {
    return (GlideRequestOptions)super.i0(option, value);
  }

  @Override
  public GlideRequestOptions j0(com.bumptech.glide.load.f_2 signature) {
    return (GlideRequestOptions)super.j0(signature);
  }

  @Override
  public GlideRequestOptions k0(float sizeMultiplier) {
    return (GlideRequestOptions)super.k0(sizeMultiplier);
  }

  @Override
  public GlideRequestOptions m0(boolean skipMemoryCache) {
    return (GlideRequestOptions)super.m0(skipMemoryCache);
  }

  @Override
  public GlideRequestOptions n0(com.bumptech.glide.load.l_2<Bitmap> transformation) {
    return (GlideRequestOptions)super.n0(transformation);
  }

  @Override
  public GlideRequestOptions r0(boolean isLenient) {
    return (GlideRequestOptions)super.r0(isLenient);
  }

  @Override
  public GlideRequestOptions b(a<?> o) {
    return (GlideRequestOptions)super.b(o);
  }

  @Override
  public GlideRequestOptions c() {
    return (GlideRequestOptions)super.c();
  }

  @Override
  public GlideRequestOptions clone() {
    return (GlideRequestOptions)super.clone();
  }
}
