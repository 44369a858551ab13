/*
 * Abstract binding for a layout tied to a LineViewModel. It declares no views, keeps the view
 * model in the protected mViewModel field, and leaves setting that field to a subclass's
 * setViewModel.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract  class LineScreenBinding4 extends ViewDataBinding {

    // variables
    protected com.gallalor.client_android.ui.main.linescreen.LineViewModel mViewModel;

    protected LineScreenBinding4(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable com.gallalor.client_android.ui.main.linescreen.LineViewModel viewModel);

    /**
     * Returns whatever a subclass last stored in mViewModel, or null before any view model has
     * been set.
     */
    public com.gallalor.client_android.ui.main.linescreen.LineViewModel getViewModel() {
        return mViewModel;
    }
}
