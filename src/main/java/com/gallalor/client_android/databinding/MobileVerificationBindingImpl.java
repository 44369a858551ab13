/*
 * Connects clicks on the verify text view to the view model. setViewModel stores the model, marks
 * bit 0x1 and requests a rebind. executeBindings then installs a VerifyClickListener bound to that
 * model, or removes the click listener when the model is null. The pin field and toolbar are only
 * mapped, not bound. One VerifyClickListener instance is created lazily and reused across rebinds,
 * with its target view model swapped on each pass.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;

public class MobileVerificationBindingImpl extends MobileVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar and pin field are located by id into slots 2 and 3. The root (slot 0) and
        // the verify text view (slot 1) are found by tag, and those two are the views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.pinField, 3);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Created the first time a non-null view model is bound and then kept, so a rebind does not
     * allocate a new listener.
     */
    private VerifyClickListener verifyClickListener;
    private long mDirtyFlags = -1L;

    public MobileVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MobileVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.gallalor.client_android.component.PinEntryEditText) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.verifyTextView.setTag(null);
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
            // Bit 0x2 marks a full refresh. Together with 0x1 from setViewModel it forms the 0x3
            // mask in executeBindings.
            mDirtyFlags = 2L;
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
        if (14 == variableId) {
            setViewModel((com.gallalor.client_android.ui.mobileverificationscreen.MobileVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallalor.client_android.ui.mobileverificationscreen.MobileVerificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallalor.client_android.ui.mobileverificationscreen.MobileVerificationViewModel viewModel = this.viewModel;
        MobileVerificationBindingImpl.VerifyClickListener viewModelOnNextClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a view model, the cached listener is created if missing and retargeted through
            // withViewModel, which returns the listener itself. With null, the local stays null
            // and setOnClickListener(null) below clears the click handler.
            if (viewModel != null) {
                // read viewModel::onNextClick
                viewModelOnNextClickAndroidViewViewOnClickListener = (((verifyClickListener == null) ? (verifyClickListener = new VerifyClickListener()) : verifyClickListener).withViewModel(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.verifyTextView.setOnClickListener(viewModelOnNextClickAndroidViewViewOnClickListener);
        }
    }

    public static class VerifyClickListener implements android.view.View.OnClickListener {
        private com.gallalor.client_android.ui.mobileverificationscreen.MobileVerificationViewModel viewModel;

        public VerifyClickListener withViewModel(com.gallalor.client_android.ui.mobileverificationscreen.MobileVerificationViewModel value) {
            this.viewModel = value;
            // Returning null for a null value lets the caller install no listener at all instead
            // of one with nothing to forward to.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onNextClick(arg0);
        }
    }
}
