/*
 * Binds a line list screen: a RecyclerView in a ConstraintLayout root takes its adapter from a
 * LineViewModel. setViewModel, reached directly or through setVariable with id 16, stores the
 * model in mViewModel, raises dirty bit 0x1 and requests a rebind. executeBindings then reads
 * getCityAdapter and passes it to ViewBindingAdapters.setRecyclerAdapter.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.main.linescreen.LineViewModel;
import com.gallalor.client_android.ui.main.linescreen.LinesCityAdapter;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class LineListBinding extends LineScreenBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds =null;
    private final ConstraintLayout constraintLayout;
    private final RecyclerView recyclerView;

    public LineListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the constraint layout root, and 1 is the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LineListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits stay set until invalidateAll in the constructor narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough for the first pass, since executeBindings tests 0x3; the
                // adapter is then applied, as null when no model has been set.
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
        if (16 == variableId) {
            setViewModel((LineViewModel) variable);
        }
        else {
            // Unknown ids return false and leave the model untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LineViewModel viewModel) {
        this.mViewModel = viewModel;
        // Locked because executeBindings reads and clears the same field under this monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LineViewModel viewModel = this.mViewModel;
        LinesCityAdapter viewModelCityAdapter = null;

        // Example: setViewModel(m) after the first pass leaves the flags at 0x1, and 0x1 & 0x3 =
        // 1, so m.getCityAdapter() is read and set on the list; a null m passes a null adapter
        // instead.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.cityAdapter
                viewModelCityAdapter = viewModel.getCityAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setRecyclerAdapter(this.recyclerView, viewModelCityAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
