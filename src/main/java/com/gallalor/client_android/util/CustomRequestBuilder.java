/*
 * Subclasses Glide's RequestBuilder so that each chained call keeps the CustomRequestBuilder type,
 * and callers can chain without casts. Most overrides call the superclass and cast its result.
 * That cast succeeds only while the superclass returns this builder or a copy of the same runtime
 * class; any other result throws ClassCastException. addListener and both load overloads return
 * this directly instead. GlideRequestManager.as is where instances are created.
 */
package com.gallalor.client_android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose chained calls return this type.
 */
public class CustomRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  /**
   * Package-private, so only code in this package, such as GlideRequestManager.as, can construct
   * one.
   */
  CustomRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
                       Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public CustomRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
    // Returns this regardless of what super.addListener returns. Both load overrides below do the same.
    super.addListener(requestListener);
    return this;
  }


  @Override
  public CustomRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
    // Merges the given options into this builder's options. The cast assumes super.apply returns
    // an instance of this class.
    return ((CustomRequestBuilder<TranscodeType>) super.apply(requestOptions));
  }



  /**
   * Not an override. It exposes super.centerCrop() under this name with the narrowed type.
   */
  public CustomRequestBuilder<TranscodeType> copyBuilder() {
    // Calls super.centerCrop(), so the returned builder carries a center-crop transformation and
    // is not an untouched copy.
    return ((CustomRequestBuilder<TranscodeType>) super.centerCrop());
  }

  @Override
  public CustomRequestBuilder<TranscodeType> clone() {
    // Glide's clone copies the builder together with its options into a new object of the same
    // runtime class, which keeps the cast valid. Changes to the copy do not reach this builder.
    return ((CustomRequestBuilder<TranscodeType>) super.clone());
  }

  @Override
  public CustomRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
    return ((CustomRequestBuilder<TranscodeType>)super.decode(resourceClass));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
    return ((CustomRequestBuilder<TranscodeType>)super.diskCacheStrategy(strategy));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> downsample(DownsampleStrategy option) {
    return ((CustomRequestBuilder<TranscodeType>)super.downsample(option));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> error(Drawable drawable) {
    return ((CustomRequestBuilder<TranscodeType>)super.error(drawable));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
    // listener replaces any listeners added so far, while addListener appends to them.
    return ((CustomRequestBuilder<TranscodeType>)super.listener(requestListener));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> load(Object model) {
    // Sets the model to load. Returning this keeps the narrowed type without a cast.
    super.load(model);
    return this;
  }

  @Override
  public CustomRequestBuilder<TranscodeType> load(String string) {
    super.load(string);
    return this;
  }

  @Override
  public CustomRequestBuilder<TranscodeType> optionalCenterCrop() {
    return ((CustomRequestBuilder<TranscodeType>)super.optionalCenterCrop());
  }

  @Override
  public CustomRequestBuilder<TranscodeType> optionalCenterInside() {
    return ((CustomRequestBuilder<TranscodeType>)super.optionalCenterInside());
  }

  @Override
  public CustomRequestBuilder<TranscodeType> optionalCircleCrop() {
    return ((CustomRequestBuilder<TranscodeType>)super.optionalCircleCrop());
  }

  /**
   * Fixes the target size in pixels. For example, override(200, 100) loads at 200 wide by 100
   * high, whatever size the view is.
   */
  @Override
  public CustomRequestBuilder<TranscodeType> override(int width, int height) {
    return ((CustomRequestBuilder<TranscodeType>)super.override(width, height));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> priority(Priority priority) {
    return ((CustomRequestBuilder<TranscodeType>)super.priority(priority));
  }

  @Override
  public <Y> CustomRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
    return ((CustomRequestBuilder<TranscodeType>)super.set(option, value));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> signature(Key signature) {
    return ((CustomRequestBuilder<TranscodeType>)super.signature(signature));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    // Glide accepts only values from 0 to 1 here. For example, 0.5 on a 400 by 200 target loads at
    // 200 by 100.
    return ((CustomRequestBuilder<TranscodeType>)super.sizeMultiplier(sizeMultiplier));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return ((CustomRequestBuilder<TranscodeType>)super.skipMemoryCache(skipMemoryCache));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
    return ((CustomRequestBuilder<TranscodeType>)super.transform(transformation));
  }

  @Override
  public CustomRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    return ((CustomRequestBuilder<TranscodeType>)super.useUnlimitedSourceGeneratorsPool(flag));
  }
}
