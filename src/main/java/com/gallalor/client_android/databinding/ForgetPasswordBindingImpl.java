/*
 * Binds a forgot-password layout to a ForgetPasswordViewModel. It shows the model's password text,
 * toggles the password frame's visibility and routes confirm-button clicks to the model. Setting
 * the view model, or a change to either observed ObservableField, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then reads only the model parts whose bits are set and pushes
 * them into the views. Text typed into the password box goes back the other way, through
 * passwordInverseListener, into the model's password field.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;
import com.gallalor.client_android.ui.forgetpasswordscreen.ForgetPasswordViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.omega_r.libs.OmegaCenterIconButton;

public class ForgetPasswordBindingImpl extends ForgetPasswordBinding {

    /**
     * No included layouts, so mapBindings gets null for this argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to slots 4 to 6 of the 7-slot array that
     * mapBindings fills; slots 0 to 3 are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeTV, 4);
        sViewsWithIds.put(R.id.titleTV, 5);
        sViewsWithIds.put(R.id.passwordLayout, 6);
    }

    private final FrameLayout passwordFrameLayout;
    private final CoordinatorLayout rootLayout;
    // created lazily and reused for the confirm button
    private ClickHandler viewModelClickHandler;
    /**
     * Bits: 0x1 password field changed, 0x2 visibility field changed, 0x4 view model replaced, 0x8
     * full rebind. The -1 start value is overwritten with 0x8 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives two observable slots, 0 for the password field and 1 for
        // the visibility field; updateRegistration and onFieldChange use the same numbers.
        super(bindingComponent, root, 2
                , (ImageView) bindings[4]
                , (AppCompatEditText) bindings[2]
                , (LinearLayout) bindings[6]
                , (OmegaCenterIconButton) bindings[3]
                , (TextView) bindings[5]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // setTag(null) clears the binding tags that mapBindings read to locate these views.
        this.rootLayout.setTag(null);
        this.passwordFrameLayout = (FrameLayout) bindings[1];
        this.passwordFrameLayout.setTag(null);
        passwordEditText.setTag(null);
        confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work. The flags are read under the same
            // lock that writers hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because every mask tested in executeBindings contains
            // 0x8, so this one bit forces every part to refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Any other slot returns false, and
        // no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibility((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<String> ViewModelPassword, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. Returning true
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(androidx.databinding.ObservableField<Boolean> ViewModelVisibility, int fieldId) {
        // Same rule as for the password field, but it marks bit 0x2 so only the visibility part is
        // refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (6 == variableId) {
            setViewModel((ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ForgetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The notification goes out at once, but requestRebind only schedules executeBindings, so
        // the views update on a later pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change that arrives while this
            // pass runs sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.Boolean viewModelVisibilityBooleanValue = null;
        androidx.databinding.ObservableField<Boolean> viewModelVisibility = null;
        boolean viewModelVisibilityBooleanValueJavaLangObjectNull = false;
        ClickHandler viewModelClickHandlerAndroidViewViewOnClickListenerNullViewModelClickHandler = null;
        com.gallalor.client_android.ui.forgetpasswordscreen.ForgetPasswordViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1, so the password is re-read on a full rebind, a new view
            // model or a password change. A visibility-only change (0x2) skips it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Moves the slot-0 listener to the current field. Passing null, as happens
                    // when the view model is null, drops any earlier listener.
                    updateRegistration(0, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read ViewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            // 0xe is 0x8, 0x4 and 0x2: the visibility counterpart of the 0xd block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.visibility
                        viewModelVisibility = viewModel.getVisibility();
                    }
                    updateRegistration(1, viewModelVisibility);


                    if (viewModelVisibility != null) {
                        // read ViewModel.visibility.get()
                        viewModelVisibilityBooleanValue = viewModelVisibility.get();
                    }
                // unbox ViewModel.visibility.get(), null counts as false
                viewModelVisibilityBooleanValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelVisibilityBooleanValue);
            }
            // 0xc is 0x8 and 0x4, so the click listener is rebuilt only for a new view model or a
            // full rebind. With a null view model the local stays null, and the button's listener
            // is cleared below.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    ClickHandler clickHandler = viewModelClickHandler;
                    if (clickHandler == null) {
                        clickHandler = new ClickHandler();
                        viewModelClickHandler = clickHandler;
                    }
                    viewModelClickHandlerAndroidViewViewOnClickListenerNullViewModelClickHandler = clickHandler.setViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A missing visibility field or a null value reaches setVisible as false.
            ViewBindingAdapters.setVisible(this.passwordFrameLayout, viewModelVisibilityBooleanValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // has the same content as the shown text. Because of this, an edit that writes back to
            // the model does not reset the box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The text watcher is attached only on a full rebind (0x8), so it is installed once
            // and not on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordInverseListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.confirmButton.setOnClickListener(viewModelClickHandlerAndroidViewViewOnClickListenerNullViewModelClickHandler);
        }
    }

    /**
     * Runs on each edit of passwordEditText. Setting the field raises onChangeViewModelPassword,
     * which schedules the next pass.
     */
    private androidx.databinding.InverseBindingListener
            passwordInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into ViewModel.password
            java.lang.String converted = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            com.gallalor.client_android.ui.forgetpasswordscreen.ForgetPasswordViewModel viewModel = mViewModel;
            // Edits made before a view model is set, or while getPassword returns null, are
            // dropped.
            if (viewModel != null) {
                // viewModel.getPassword()
                androidx.databinding.ObservableField<String> viewModelPassword = viewModel.getPassword();

                if (viewModelPassword != null) {
                    viewModelPassword.set(converted);
                }
            }
        }
    };

        /**
         * One instance is kept in viewModelClickHandler. Each rebind only swaps the view model it
         * calls.
         */
        public static class ClickHandler implements android.view.View.OnClickListener{
            private com.gallalor.client_android.ui.forgetpasswordscreen.ForgetPasswordViewModel viewModel;
            public ClickHandler setViewModel(com.gallalor.client_android.ui.forgetpasswordscreen.ForgetPasswordViewModel viewModel) {
                this.viewModel = viewModel;
                // Returns null for a null view model, so the caller would install no listener.
                return viewModel == null ? null : this;
            }

            @Override
            public void onClick(android.view.View arg0) {
                // Passes the clicked view on to onConfirmClick.
                viewModel.onConfirmClick(arg0);
            }
        }

}
