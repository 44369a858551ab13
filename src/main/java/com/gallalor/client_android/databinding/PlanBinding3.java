/*
 * Base binding with no view fields that only holds a PlanViewModel. Subclasses implement
 * setViewModel, and getViewModel returns the protected mViewModel, which is null until a subclass
 * assigns it.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.main.planscreen.PlanViewModel;

public abstract class PlanBinding3 extends ViewDataBinding {
    protected PlanViewModel mViewModel;
    protected PlanBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(PlanViewModel viewModel);

    public PlanViewModel getViewModel() {
        return mViewModel;
    }
}
