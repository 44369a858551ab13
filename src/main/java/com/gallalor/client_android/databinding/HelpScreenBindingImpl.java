/*
 * Binds the help screen layout to a HelpViewModel and drives an included top layout binding as a
 * child. During executeBindings the model is handed to the child as its presenter, then the child
 * runs its own pending bindings in the same pass. Invalidation, pending checks and lifecycle owner
 * changes are forwarded to the child so both stay in step. Dirty bits record what changed: 0x1 the
 * child, 0x2 the model, 0x4 a full rebind.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallalor.client_android.R;
import com.gallalor.client_android.ui.helpscreen.HelpViewModel;

public class HelpScreenBindingImpl extends HelpScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Declares that the root view includes one layout whose binding goes into slot 1 of the
        // array, later cast to topLayout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_activity_top"},
            new int[] {1},
            new int[] {R.layout.layout_activity_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.chatBT, 3);
        sViewsWithIds.put(R.id.webviewEvents, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HelpScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HelpScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.gallalor.client_android.databinding.CompanyItemBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of topLayout, so rebind requests from the child are
        // handled through this binding.
        setContainedBinding(this.topLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh of this screen also refreshes the
        // included layout.
        topLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((com.gallalor.client_android.databinding.CompanyItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.gallalor.client_android.databinding.CompanyItemBinding TopLayout, int fieldId) {
        // Only field id 0 from the child marks bit 0x1; since executeBindings tests 0x6, this bit
        // alone does not repeat setPresenter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so its observers follow this screen's lifecycle.
        this.topLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the same id sent through notifyPropertyChanged in setViewModel; any other id
        // returns false and leaves the model untouched.
        if (16 == variableId) {
            setViewModel((HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HelpViewModel ViewModel) {
        this.helpViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        com.gallalor.client_android.ui.helpscreen.HelpViewModel viewModel = helpViewModel;

        // 0x6 covers a new model (0x2) and a full rebind (0x4); after setViewModel the flags hold
        // 0x2, so the child receives the model even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.topLayout.setPresenter(viewModel);
        }
        // Sits outside the flag test, so the child's own pending bindings run on every pass of
        // this binding.
        executeBindingsOn(topLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
