/*
 * Binds a screen whose only expression gives its RecyclerView an adapter taken from a
 * LineListScreen. Setting the view model marks bit 0x1 and requests a rebind. executeBindings then
 * asks the model for its adapter and hands it to ViewBindingAdapters.setRecyclerAdapter. Nothing
 * inside the model is observed, so the adapter is fetched again only after setViewModel or
 * invalidateAll.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.util.ViewBindingAdapters;

public class LineScreenBinding2 extends LineScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null: no includes and no untagged id views. All three views come from their
        // binding tags.
        sViewsWithIds = null;
    }

    private final FrameLayout frameLayout;
    private final FrameLayout frameLayoutAlt;
    /**
     * Bits: 0x1 view model set, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public LineScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LineScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable slots, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
        );
        linesList.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.frameLayoutAlt = (FrameLayout) bindings[1];
        this.frameLayoutAlt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            // 2 is the full-rebind bit alone. It falls inside the 0x3 mask that executeBindings
            // tests.
            mDirtyFlags = 2;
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
        // Only variable id 16 is accepted; other ids return false.
        if (16 == variableId) {
            setViewModel((com.gallalor.client_android.ui.main.linescreen.LineListScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.gallalor.client_android.ui.main.linescreen.LineListScreen ViewModel) {
        this.mViewModel = ViewModel;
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
        com.gallalor.client_android.ui.main.linescreen.LinesItemsAdapter viewModelGetLineAdapter = null;
        com.gallalor.client_android.ui.main.linescreen.LineListScreen viewModel = mViewModel;

        // 0x3 covers both bits. A null view model leaves the adapter null, and null is passed to
        // setRecyclerAdapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.getLineAdapter()
                    viewModelGetLineAdapter = viewModel.getLineAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when a bit in 0x3 is set. Replacing the adapter inside the model has no
            // effect until the next setViewModel or invalidateAll.
            ViewBindingAdapters.setRecyclerAdapter(this.linesList, viewModelGetLineAdapter);
        }
    }
}
