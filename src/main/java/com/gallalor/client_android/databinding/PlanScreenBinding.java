/*
 * Abstract binding base that stores a PlanViewModel for subclasses and exposes it through
 * getViewModel.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.main.planscreen.PlanViewModel;

/**
 * Base with no view fields. A subclass binds PlanViewModel through setViewModel.
 */
public abstract class PlanScreenBinding extends ViewDataBinding {

    protected PlanScreenBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Null until a subclass's setViewModel assigns it.
     */
    protected PlanViewModel mViewModel;

    public abstract void setViewModel(PlanViewModel ViewModel);

    public PlanViewModel getViewModel() {
        // Returns the stored reference, or null before any set.
        return mViewModel;
    }
}
