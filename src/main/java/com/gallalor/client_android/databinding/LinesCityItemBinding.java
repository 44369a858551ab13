/*
 * Binds one LinesCity item to a row holding a rounded image and a name. setLine stores the item
 * and sets bit 0x1, and executeBindings passes the avatar to ViewBindingAdapters.loadCityImage and
 * writes the name. No LiveData is observed, so a later change inside the same LinesCity shows only
 * after setLine or invalidateAll is called again.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallalor.client_android.model.LinesCity;
import com.gallalor.client_android.ui.main.linescreen.LineViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.makeramen.roundedimageview.RoundedImageView;

public class LinesCityItemBinding extends LineItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Null because every view, including the root in slot 0, is found by binding tag in an array
     * of 3.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView nameTextView;

    public LinesCityItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                3, sIncludes, sViewsWithIds));
    }

    private LinesCityItemBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root,
                0
                , (RoundedImageView) bindings[1]);
        this.logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTextView = (TextView) bindings[2];
        this.nameTextView.setTag(null);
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
            // 0x4 is the full-bind bit that executeBindings tests together with the item bit 0x1.
            dirtyFlags = 0x4L;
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
        // Only id 10 sets the line; other ids return false.
        if (10 == variableId) {
            setLine((LinesCity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLine(LinesCity Line) {
        this.mLineItem = Line;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Does nothing, so the listener never affects the views.
     */
    @Override
    public void setListener(LineViewModel LineHandler) {
    }

    // Bit 0x1 marks the line item, 0x4 the initial full bind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LinesCity lineItem = this.mLineItem;
        // 5 is 0x1 | 0x4, a new line item or the full bind. Example: after setLine alone
        // dirtyFlags is 0x1, lineDirty is 1 and both views are rebound.
        long lineDirty = dirtyFlags & 5L;
        String avatar = null;
        String name;
        // With a null line item both values stay null and are still passed on below, so
        // setLine(null) rebinds the row with null values.
        if (lineDirty != 0L && lineItem != null) {
            avatar = lineItem.getAvatar();
            name = lineItem.getName();
        } else {
            name = null;
        }
        if (lineDirty != 0L) {
            ViewBindingAdapters.loadCityImage(this.logoImage, avatar);
            TextViewBindingAdapter.setText(this.nameTextView, name);
        }
    }

}
