/*
 * Binds a static card layout: its five inner views are found only by id and handed to the
 * ItemSheetBinding parent, no data is observed and no variable is stored, so executeBindings just
 * clears the dirty flag.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;

public class InfoCardBinding extends ItemSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Gives the five untagged views slots 1 to 5; slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline12, 1);
        sViewsWithIds.put(R.id.IV_background, 2);
        sViewsWithIds.put(R.id.IV_box, 3);
        sViewsWithIds.put(R.id.TV_content, 5);
        sViewsWithIds.put(R.id.TV_title, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public InfoCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                6, sIncludes, sViewsWithIds));
    }

    private InfoCardBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // 0 local fields, so no LiveData or observable is ever registered.
        super(bindingComponent, root,
                0
                ,
                (ImageView) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[4], (Guideline) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it marks a bind as pending until executeBindings clears
            // it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id, although no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

}
