/*
 * Abstract binding base for a sheet item layout; its constructor accepts the image, text and
 * guideline views but stores none, passing only the component, root and local field count up.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSheetBinding extends ViewDataBinding {

  protected ItemSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView IVBus, ImageView ivSwitchSheets, TextView TVSeatNum,
      TextView CollapsedSheetTitle, Guideline icon) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
