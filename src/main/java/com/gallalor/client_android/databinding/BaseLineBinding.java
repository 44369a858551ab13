/*
 * Abstract binding that keeps a LineViewModel in mViewModel for subclasses to assign through
 * setViewModel; getViewModel returns whatever a subclass last stored, or null before any
 * assignment.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.main.linescreen.LineViewModel;

public abstract class BaseLineBinding extends ViewDataBinding {

    protected BaseLineBinding(Object _bindingComponent, View _root, int _localFieldCount

    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected LineViewModel mViewModel;

    public abstract void setViewModel(LineViewModel viewModel);

    public LineViewModel getViewModel() {
        return mViewModel;
    }
}
