/*
 * Binds the plan screen's RecyclerView to the adapter held by its view model. setViewModel or
 * invalidateAll sets a dirty bit and requests a rebind; executeBindings then reads the adapter
 * once and hands it, or null when there is no view model, to setRecyclerAdapter. No LiveData is
 * observed, so a replaced adapter shows only after the view model is set again.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.util.ViewBindingAdapters;

public class PlanScreenBindingImpl extends PlanBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: both views are reached through the 2 slots mapBindings fills from the
        // layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout planContainer;
    @NonNull
    private final RecyclerView planList;

    /**
     * Bits: 0x1 view model set, 0x2 full refresh; the constructor's invalidateAll replaces the
     * initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PlanScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PlanScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing here is observed.
        super(bindingComponent, root, 0
                );
        this.planContainer = (LinearLayout) bindings[0];
        // Clears the lookup tags left from mapping; the root then stores this binding through
        // setRootTag.
        this.planContainer.setTag(null);
        this.planList = (RecyclerView) bindings[1];
        this.planList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields there is nothing to mark dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setViewModel((com.gallalor.client_android.ui.main.planscreen.PlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallalor.client_android.ui.main.planscreen.PlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 16 changed before the rebind is requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so a change during this pass triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallalor.client_android.ui.main.planscreen.PlanViewModel viewModel = this.mViewModel;
        com.gallalor.client_android.ui.main.planscreen.RecommendedPlansAdapter viewModelAdapterGet = null;

        // 0x3 means a new view model or a full refresh; both reread the adapter, and the same mask
        // guards the write below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapterGet = ((viewModel).getAdapter());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no view model the adapter argument is null.
            ViewBindingAdapters.setRecyclerAdapter(this.planList, viewModelAdapterGet);
        }
    }
}
