package com.gallalor.client_android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c;
import com.bumptech.glide.q.a;

/**
 * Request builder whose chained calls return this type.
 */
public class CustomRequestBuilder<TranscodeType> extends com.bumptech.glide.i_2<TranscodeType> implements Cloneable {

  /**
   * Package-private, so only classes in this package, such as GlideRequestManager, can create
   * builders.
   */
  CustomRequestBuilder(c glide, com.bumptech.glide.j_2 requestManager, Class<TranscodeType> transcodeClass,
                       Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public CustomRequestBuilder<TranscodeType> t0(com.bumptech.glide.q.e_2<TranscodeType> requestListener) {
    // Returns this regardless of what super.t0 returns. L0 and M0 below do the same.
    super.t0(requestListener);
    return this;
  }


  @Override
  public CustomRequestBuilder<TranscodeType> b(a<?> requestOptions) {
    // The remaining overrides only narrow the return type. Each cast throws ClassCastException
    // unless the superclass hands back a CustomRequestBuilder.
    return ((CustomRequestBuilder<TranscodeType>) super.b(requestOptions));
  }



  /**
   * Not an override. It exposes super.d() under this name with the narrowed type.
   */
  public CustomRequestBuilder<TranscodeType> copyBuilder() {
    return ((CustomRequestBuilder<TranscodeType>) super.d());
  }

  @Override
  public CustomRequestBuilder<TranscodeType> clone() {
    return ((CustomRequestBuilder<TranscodeType>) super.clone());
  }

  @Override
  public CustomRequestBuilder<TranscodeType> h(Class<?> resourceClass) {
    return ((CustomRequestBuilder<TranscodeType>)super.h(resourceClass));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> j(com.bumptech.glide.load.engine.j_2 downsampleStrategy) {
    return ((CustomRequestBuilder<TranscodeType>)super.j(downsampleStrategy));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> k(com.bumptech.glide.load.resource.bitmap.k_2 option) {
    return ((CustomRequestBuilder<TranscodeType>)super.k(option));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> l(Drawable drawable) {
    return ((CustomRequestBuilder<TranscodeType>)super.l(drawable));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> K0(com.bumptech.glide.q.e_2<TranscodeType> requestListener) {
    return ((CustomRequestBuilder<TranscodeType>)super.K0(requestListener));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> L0(Object model) {
    super.L0(model);
    return this;
  }

  @Override
  public CustomRequestBuilder<TranscodeType> M0(String string) {
    super.M0(string);
    return this;
  }

  @Override
  public CustomRequestBuilder<TranscodeType> Y() {
    return ((CustomRequestBuilder<TranscodeType>)super.Y());
  }

  @Override
  public CustomRequestBuilder<TranscodeType> Z() {
    return ((CustomRequestBuilder<TranscodeType>)super.Z());
  }

  @Override
  public CustomRequestBuilder<TranscodeType> a0() {
    return ((CustomRequestBuilder<TranscodeType>)super.a0());
  }

  @Override
  public CustomRequestBuilder<TranscodeType> d0(int width, int height) {
    return ((CustomRequestBuilder<TranscodeType>)super.d0(width, height));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> e0(com.bumptech.glide.g_2 priority) {
    return ((CustomRequestBuilder<TranscodeType>)super.e0(priority));
  }

  @Override
  public <Y> CustomRequestBuilder<TranscodeType> i0(com.bumptech.glide.load.g_2<Y> option, Y value) {
    return ((CustomRequestBuilder<TranscodeType>)super.i0(option, value));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> j0(com.bumptech.glide.load.f_2 signature) {
    return ((CustomRequestBuilder<TranscodeType>)super.j0(signature));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> k0(float sizeMultiplier) {
    return ((CustomRequestBuilder<TranscodeType>)super.k0(sizeMultiplier));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> m0(boolean skipMemoryCache) {
    return ((CustomRequestBuilder<TranscodeType>)super.m0(skipMemoryCache));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> n0(com.bumptech.glide.load.l_2<Bitmap> transformation) {
    return ((CustomRequestBuilder<TranscodeType>)super.n0(transformation));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> r0(boolean isLenient) {
    return ((CustomRequestBuilder<TranscodeType>)super.r0(isLenient));
  }
}
