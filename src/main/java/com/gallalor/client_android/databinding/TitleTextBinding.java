/*
 * Abstract binding for a title layout: its constructor receives the views from a subclass and
 * keeps titleText as a public final field, with no variables or binding logic here.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract  class TitleTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;

    protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView titleText
        , @NonNull TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
