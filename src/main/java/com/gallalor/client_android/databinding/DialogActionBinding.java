/*
 * Abstract binding base for a dialog layout; its constructor accepts the bound views but keeps
 * none, passing only the component, root and local field count to ViewDataBinding.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogActionBinding extends ViewDataBinding {

  protected DialogActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button BT_CodeError, ImageButton bottomSheetActions, TextView TV_CodeError,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
