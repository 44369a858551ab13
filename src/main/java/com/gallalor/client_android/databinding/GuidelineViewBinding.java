/*
 * Data-binding base for a layout with two icons, three texts and a guideline; it keeps no view
 * references and declares no variables.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineViewBinding extends ViewDataBinding {
  protected GuidelineViewBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView startIcon,
      ImageView endIcon,
      TextView titleText,
      TextView subtitleText,
      TextView caption,
      Guideline guideline
      ) {
    // All six view arguments are dropped, and only the root and the binding settings reach
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
