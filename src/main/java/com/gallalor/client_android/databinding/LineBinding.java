/*
 * Binding base for a line layout: it exposes nameTV and holds the LineViewModel that
 * implementations set and getViewModel returns.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.main.linescreen.LineViewModel;

public abstract class LineBinding extends ViewDataBinding {
    public final TextView nameTV;

    protected LineBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          TextView nameTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTV = nameTV;

    }

    /**
     * Stays null until an implementation of setViewModel assigns it.
     */
    protected LineViewModel mViewModel;

    public abstract void setViewModel(LineViewModel viewModel);

    public LineViewModel getViewModel() {
        return mViewModel;
    }


}
