/*
 * Abstract ViewDataBinding base with no views or variables of its own; its constructor only
 * forwards its three arguments to the superclass.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract  class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
