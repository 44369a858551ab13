/*
 * Abstract base for a line list item binding that exposes the rounded logo image and holds a
 * LinesCity item and a LineViewModel listener. The getters return whatever the subclass setters
 * store in mLineItem and mListener, or null before either setter runs.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.LinesCity;
import com.gallalor.client_android.ui.main.linescreen.LineViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LineItemBinding2 extends ViewDataBinding {

  public final RoundedImageView logoImage;

  /**
   * The line item and the listener given to the setters.
   */
  protected LinesCity mLineItem;

  protected LineViewModel mListener;

  protected LineItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
  }

  public abstract void setLine(LinesCity line);

  public LinesCity getLine() {
    return mLineItem;
  }

  public abstract void setListener(LineViewModel listener);

  public LineViewModel getListener() {
    return mListener;
  }
}
