/*
 * Concrete binding for a layout that holds one text view, mapped from index 0 and handed to the
 * LineBinding base as nameTV. It declares no observed fields and evaluates no expressions, so each
 * bind cycle only sets and then clears the dirty flag.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.main.linescreen.LineViewModel;

public class LineScreenTextBinding extends LineBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public LineScreenTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One view: index 0, passed to the base class as nameTV.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }

    private LineScreenTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // Starts with every bit set; invalidateAll just below narrows it to the single bit 2.
        this.mDirtyFlags = -1L;
        this.nameTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this class uses, and hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable LineViewModel viewModel) {

    }

    protected void executeBindings() {
        // Clears the pending flag without writing to nameTV, so the view keeps whatever text it
        // already had.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = null;
        includes = null;
    }
}
