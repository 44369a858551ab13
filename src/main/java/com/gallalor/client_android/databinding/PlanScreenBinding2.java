/*
 * Abstract binding for the plan screen that declares no views; it keeps a PlanViewModel in
 * mViewModel, exposes it through getViewModel and leaves setViewModel to subclasses.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract  class PlanScreenBinding2 extends ViewDataBinding {

    protected PlanScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    protected com.gallalor.client_android.ui.main.planscreen.PlanViewModel mViewModel;

    public abstract void setViewModel(@Nullable com.gallalor.client_android.ui.main.planscreen.PlanViewModel viewModel);

    /**
     * Returns the last view model a subclass stored, or null before one is set.
     */
    public com.gallalor.client_android.ui.main.planscreen.PlanViewModel getViewModel() {
        return mViewModel;
    }
}
