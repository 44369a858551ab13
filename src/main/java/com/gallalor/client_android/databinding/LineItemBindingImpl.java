/*
 * Fills a line row from a Line object. setLine stores the object, marks bit 0x1 dirty and requests
 * a rebind. executeBindings later reads the avatar and the from and to area names and pushes them
 * into the views. The dirty-flag field is shared by the setters, invalidateAll and
 * executeBindings, and each of them touches it only while holding a lock on this binding.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class LineItemBindingImpl extends LineItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The arrow view is found by its id and placed in slot 4. Slots 0 to 3 (root, avatar,
        // from, to) are found through view tags during mapBindings, and the constructor clears
        // those tags.
        sViewsWithIds.put(R.id.arrowImageView, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        );
        this.fromTextView.setTag(null);
        this.toTextView.setTag(null);
        this.avatarImageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Bit 0x4 means a full refresh; it is one of the two bits that executeBindings tests
            // with mask 0x5.
            mDirtyFlags = 4L;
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
        // Only variable id 10 is known here; any other id returns false, so the caller learns that
        // the variable is not bound by this row.
        if (10 == variableId) {
            setLine((com.gallalor.client_android.model.Line) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLine(@Nullable com.gallalor.client_android.model.Line Line) {
        this.line = Line;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.gallalor.client_android.ui.main.linescreen.LineViewModel Listener) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lineAreaFrom = null;
        java.lang.String lineAvatar = null;
        java.lang.String lineAreaTo = null;
        com.gallalor.client_android.model.Line line = this.line;

        // Mask 0x5 covers a new Line (0x1) and invalidateAll (0x4). For example, setLine alone
        // leaves the flags at 0x1, and 0x1 & 0x5 is nonzero, so the strings are read again. A null
        // Line leaves all three strings null, and null is then passed on to the text and image
        // adapters.
        if ((dirtyFlags & 0x5L) != 0) {


            if (line != null) {
                // read line.avatar
                lineAvatar = line.getAvatar();
                // read line.areaFrom
                lineAreaFrom = line.getAreaFrom();
                // read line.areaTo
                lineAreaTo = line.getAreaTo();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromTextView, lineAreaFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toTextView, lineAreaTo);
            ViewBindingAdapters.loadCityImage(this.avatarImageView, lineAvatar);
        }
    }
}
