/*
 * Binds a layout of two views, a LinearLayout wrapping a TextView, that has no variables; its
 * single job is to put the arrow drawable on top of the text view. The constructor maps both views
 * and calls invalidateAll, which requests a rebind. executeBindings then applies the drawable when
 * the only dirty bit is set.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.util.ViewBindingAdapters;

public class ArrowUpLayoutBinding extends PlaceholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView arrowTextView;
    /**
     * Starts with every bit set, so the binding reports pending work before its first
     * executeBindings. invalidateAll narrows it to bit 0x1, the only bit that is read.
     */
    private long mDirtyFlags = -1L;

    public ArrowUpLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ArrowUpLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowTextView = (android.widget.TextView) bindings[1];
        this.arrowTextView.setTag(null);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id without storing the value, so setting a variable does not trigger
     * a rebind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This bit is set both by the initial -1 and by invalidateAll, so the drawable is
        // reapplied only on construction or a full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.setDrawableTop(this.arrowTextView, "ic_white_arrow_up");
        }
    }
}
