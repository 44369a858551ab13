/*
 * Binds a card whose title text view gets a top drawable named by a string. The card root takes
 * slot 0, the title slot 1, and a second text view, found by id, slot 2; both text views go to
 * TitleTextBinding. With no variables, 0x1 from invalidateAll is the only dirty bit, and it drives
 * the one binding step.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class SearchWorkCardBinding extends TitleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // textView20 is found by id and fills slot 2 of the 3-slot array.
        sViewsWithIds.put(R.id.textView20, 2);
    }

    private final CardView cardView;

    public SearchWorkCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchWorkCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // titleText is the slot 1 view stored by the base constructor; its tag is cleared like the
        // root's.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits stay set until invalidateAll in the constructor leaves only 0x1.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        // Because only invalidateAll sets 0x1, the drawable is applied on the first pass and after
        // each later invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.setDrawableTop(this.titleText, "ic_search_work");
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
