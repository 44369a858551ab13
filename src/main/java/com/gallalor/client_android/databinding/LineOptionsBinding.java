/*
 * Maps the line options screen's views into BaseOptionsToolbarBinding. A static id table assigns
 * slots 1 to 8 to views found by id, and the root coordinator layout takes slot 0. The private
 * constructor hands the slots to the base class in its parameter order. The binding has no
 * variables or expressions, so its dirty flags only record whether a rebind is pending.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;

public class LineOptionsBinding extends BaseOptionsToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry pairs a view id with its slot in the 9-slot array built by mapBindings; if a
        // number changes here, the matching cast in the private constructor must move with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.emptyLineImage, 2);
        sViewsWithIds.put(R.id.statementTV, 3);
        sViewsWithIds.put(R.id.radioGroup, 4);
        sViewsWithIds.put(R.id.optionOne, 5);
        sViewsWithIds.put(R.id.optionTwo, 6);
        sViewsWithIds.put(R.id.optionThree, 7);
        sViewsWithIds.put(R.id.suggestNewLineBtn, 8);
    }

    public LineOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LineOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 goes to optionThreeButton and slot 6 to optionTwoButton, matching optionThree and
        // optionTwo in the table.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[6]
                , (RadioGroup) bindings[4]
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[3]
                , (Button) bindings[8]
                , (Toolbar) bindings[1]
        );
        this.coordinatorLayout.setTag(null);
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
        // There is nothing to apply here; the flags are only reset so that hasPendingBindings
        // turns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
