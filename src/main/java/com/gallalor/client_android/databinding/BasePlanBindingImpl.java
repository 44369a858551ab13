/*
 * Binds the plan screen, whose recycler view takes its adapter from the view model. setViewModel,
 * called directly or through setVariable with id 16, stores the model, raises dirty bit 0x1 and
 * schedules a rebind. executeBindings then reads getPlansAdapter and hands it to
 * ViewBindingAdapters.setRecyclerAdapter. Bit 0x2, set by invalidateAll, drives the same adapter
 * step, so the first pass runs even before any model exists.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.main.planscreen.MainPlanScreenViewModel;
import com.gallalor.client_android.ui.main.planscreen.PlansAdapter;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class BasePlanBindingImpl extends BasePlanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout frameLayout;
    private final FrameLayout frameLayoutTwo;

    public BasePlanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 and 1 are the frame layouts, and 2 is the recycler view handed to the
        // base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BasePlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.frameLayoutTwo = (FrameLayout) bindings[1];
        this.frameLayoutTwo.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (16 == variableId) {
            setViewModel((MainPlanScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MainPlanScreenViewModel viewModel) {
        this.planViewModel = viewModel;
        // Locked because executeBindings reads and clears the same field under this monitor.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainPlanScreenViewModel viewModel = this.planViewModel;
        PlansAdapter viewModelPlansAdapter = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so this block
        // runs; with no model the adapter stays null and null is passed to the recycler.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.plansAdapter
                viewModelPlansAdapter = viewModel.getPlansAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setRecyclerAdapter(this.recyclerView, viewModelPlansAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
