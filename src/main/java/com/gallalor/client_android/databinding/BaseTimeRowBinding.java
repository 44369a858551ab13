/*
 * Abstract binding for a time row that keeps the address and time text views as public final
 * fields; TimeRowBinding supplies them from its mapped bindings array and defines no variables.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTimeRowBinding extends ViewDataBinding {
    public final TextView addressText;
    public final TextView timeText;

    protected BaseTimeRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView addressText
            , ImageView arrowImage
            , TextView timeText

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.timeText = timeText;
    }

}
