/*
 * Abstract binding for the plan list screen that exposes its RecyclerView and keeps a
 * MainPlanScreenViewModel, which getViewModel returns and which stays null until a subclass sets
 * it.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.main.planscreen.MainPlanScreenViewModel;

public abstract class BasePlanBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Read in BasePlanBindingImpl.executeBindings on each pass; a null model there leads to a null
     * adapter.
     */
    protected MainPlanScreenViewModel planViewModel;

    protected BasePlanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * BasePlanBindingImpl stores the model in planViewModel and rebinds the plans adapter.
     */
    public abstract void setViewModel(MainPlanScreenViewModel viewModel);

    public MainPlanScreenViewModel getViewModel() {
        return planViewModel;
    }
}
