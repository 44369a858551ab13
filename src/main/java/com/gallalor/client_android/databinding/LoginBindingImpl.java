/*
 * Binds the login screen's views to a LoginViewModel in both directions. Five ObservableFields
 * (phone, password visibility, language, password, error) are watched as local fields 0 to 4. When
 * one changes, onFieldChange sets its bit in mDirtyFlags, and executeBindings later re-reads only
 * the values whose mask overlaps the pending bits. Text typed into the phone and password inputs
 * flows back through two InverseBindingListener fields, and clicks on three views reach
 * onItemClick through PositionClickListener ids 1 to 3. The watchers and click handlers do nothing
 * while mViewModel is null.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallalor.client_android.R;
import com.gallalor.client_android.common.callback.PositionClickListener;
import com.gallalor.client_android.ui.loginscreen.LoginViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.omega_r.libs.OmegaCenterIconButton;

public class LoginBindingImpl extends LoginBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression are placed by id: toolbar, rootView,
        // titleTV and mobileInputLayout land in slots 9 to 12. The root takes slot 0 and the
        // tagged views take slots 1 to 8, which is why mapBindings below is asked for 13 slots.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.rootView, 10);
        sViewsWithIds.put(R.id.titleTV, 11);
        sViewsWithIds.put(R.id.mobileInputLayout, 12);
    }
    // views
    private final CoordinatorLayout rootView;
    // OnClickListeners for the Callbacks
    private final View.OnClickListener callbackOnClick3;
    /**
     * All three click listeners are built once in the constructor and attached only on a full
     * rebind (bit 0x40), so each view keeps the same listener object for the life of the binding.
     */
    private final View.OnClickListener callbackOnClick1;
    private final View.OnClickListener callbackOnClick2;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailTextWatcher = new InverseBindingListener() {
        // Attached to phoneEditText in executeBindings, this runs on each text change and pushes
        // the input's whole current text, so the view model holds what is on screen.
        @Override
        public void onChange() {
            // Writes the phone text back into mViewModel.phoneObservable
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEditText);
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel
            LoginViewModel viewModel = mViewModel;
            // mViewModel.phoneObservable != null
            boolean viewModelPhoneObservableJavaLangObjectNull = false;
            // mViewModel.phoneObservable
            ObservableField<String> viewModelPhoneObservable = null;



            // If either the view model or its phone field is missing, the typed text is dropped
            // rather than stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneObservable = viewModel.getPhoneObservable();

                viewModelPhoneObservableJavaLangObjectNull = (viewModelPhoneObservable) != (null);
                if (viewModelPhoneObservableJavaLangObjectNull) {




                    // set() reaches the observer registered on local field 0, which sets bit 0x1
                    // and schedules a rebind that writes the same text back into phoneEditText.
                    viewModelPhoneObservable.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        // Same flow as the phone watcher, but it reads passwordEditText and stores into the
        // password field, whose change then raises bit 0x8.
        @Override
        public void onChange() {
            // Writes the password text back into mViewModel.passwordObservable
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEditText);
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel
            LoginViewModel viewModel = mViewModel;
            // mViewModel.passwordObservable != null
            boolean viewModelPasswordObservableJavaLangObjectNull = false;
            // mViewModel.passwordObservable
            ObservableField<String> viewModelPasswordObservable = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPasswordObservable = viewModel.getPasswordObservable();

                viewModelPasswordObservableJavaLangObjectNull = (viewModelPasswordObservable) != (null);
                if (viewModelPasswordObservableJavaLangObjectNull) {




                    viewModelPasswordObservable.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 phone, 0x2 password visibility, 0x4 language, 0x8 password, 0x10 error, 0x20
     * view model replaced, 0x40 full rebind; 0x7f is all of them. Every read and write takes the
     * lock on this.
     */
    private long mDirtyFlags = -1L;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the number of binding slots, indices 0 to 12, filled from the layout tags and from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, matching cases 0 to 4 in onFieldChange and
        // the updateRegistration slots in executeBindings.
        super(bindingComponent, root, 5
            , (CountryCodePicker) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (OmegaCenterIconButton) bindings[7]
            , (TextInputLayout) bindings[12]
            , (AppCompatEditText) bindings[3]
            , (LinearLayout) bindings[1]
            , (AppCompatEditText) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (Toolbar) bindings[9]
            );
        this.countryCodePicker.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.loginButton.setTag(null);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.phoneEditText.setTag(null);
        this.phoneContainer.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordContainer.setTag(null);
        setRootTag(root);
        // listeners
        callbackOnClick3 = new PositionClickListener(this, 3);
        // The second argument is the source id handed back to onItemClick, where 1 calls
        // onLoginClick, 2 onSignupClick and 3 onForgotPasswordClick.
        callbackOnClick1 = new PositionClickListener(this, 1);
        callbackOnClick2 = new PositionClickListener(this, 2);
        // Runs last so that the first pass sees all three listeners already built and performs the
        // one-time wiring under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full pass, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the view model's id is accepted; any other id returns false and changes
            // nothing.
            if (16 == variableId) {
                setViewModel((LoginViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask except the listener-only 0x40 check. A new view model
            // therefore re-reads all five fields and the editor action listener, and
            // updateRegistration moves the observers from the old fields to the new ones.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 phone, 1 password visibility, 2
        // language, 3 password, 4 error. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelString0((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelBoolean1((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBoolean2((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelString3((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelBoolean4((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelString0(ObservableField<String> ViewModelPhone, int fieldId) {
        // Only fieldId 0, the whole-value notice that ObservableField.set sends, marks the phone
        // bit; returning true makes ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoolean1(ObservableField<Boolean> ViewModelPasswordVisible, int fieldId) {
        // Same rule as the phone handler, marking bit 0x2 for the password-visibility field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoolean2(ObservableField<Boolean> ViewModelRtl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelString3(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoolean4(ObservableField<Boolean> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared inside the lock. A field that changes while this pass
        // runs sets a fresh bit and is picked up by the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPhoneGet = null;
        LoginViewModel viewModelEditorActionListenerViewModelEditorActionListener = null;
        boolean viewModelRtlGet = false;
        ObservableField<String> viewModelPassword = null;
        boolean viewModelPasswordVisibleGet = false;
        ObservableField<String> viewModelPhone = null;
        boolean viewModelErrorGet = false;
        ObservableField<Boolean> viewModelRtl = null;
        ObservableField<Boolean> viewModelPasswordVisible = null;
        LoginViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelError = null;
        String viewModelPasswordGet = null;

        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 is phone, view model and full rebind. For example, a change to the phone
                // field alone gives 0x1, which passes here but fails the language mask 0x64, so
                // only the phone text is rewritten.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read mViewModel.phone
                            viewModelPhone = viewModel.getPhoneObservable();
                        }
                        // updateRegistration is called even with null, which drops the observer
                        // from any earlier phone field, so a replaced view model's old field no
                        // longer triggers rebinds.
                        updateRegistration(0, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read mViewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
                }
                // The editor action listener is not observable, so it is re-read only when the
                // view model is replaced or on a full rebind.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read mViewModel.editorActionListener
                            viewModelEditorActionListenerViewModelEditorActionListener = viewModel.getEditorActionListener();
                        }
                }
                // safeUnbox below turns a missing field or a null value into false, so the
                // password container is passed false in that case.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read mViewModel.passwordVisible
                            viewModelPasswordVisible = viewModel.getPasswordVisibleObservable();
                        }
                        updateRegistration(1, viewModelPasswordVisible);


                        // read mViewModel.passwordVisible.get()
                        viewModelPasswordVisibleGet = ViewDataBinding.safeUnbox(viewModelPasswordVisible != null ? viewModelPasswordVisible.get() : null);
                }
                // getLanguageObservable holds a Boolean; null unboxes to false before the value
                // reaches setPickerLanguage on the country picker.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read mViewModel.rtl
                            viewModelRtl = viewModel.getLanguageObservable();
                        }
                        updateRegistration(2, viewModelRtl);


                        // read mViewModel.rtl.get()
                        viewModelRtlGet = ViewDataBinding.safeUnbox(viewModelRtl != null ? viewModelRtl.get() : null);
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read mViewModel.password
                            viewModelPassword = viewModel.getPasswordObservable();
                        }
                        updateRegistration(3, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read mViewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
                }
                // The error value, unboxed the same way, decides what showViewIf is given for
                // phoneContainer.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read mViewModel.error
                            viewModelError = viewModel.getErrorObservable();
                        }
                        updateRegistration(4, viewModelError);


                        // read mViewModel.error.get()
                        viewModelErrorGet = ViewDataBinding.safeUnbox(viewModelError != null ? viewModelError.get() : null);
                }
        }




        if ((dirtyFlags & 0x64L) != 0) {

            ViewBindingAdapters.setPickerLanguage(this.countryCodePicker, viewModelRtlGet);
        }
        // Listeners and text watchers are attached only on a full rebind. titleView reaches
        // onItemClick with id 1, subtitleView with 3 and loginButton with 2, so each calls the
        // view model method chosen there.
        if ((dirtyFlags & 0x40L) != 0) {

            this.titleView.setOnClickListener(callbackOnClick1);
            this.subtitleView.setOnClickListener(callbackOnClick3);
            this.loginButton.setOnClickListener(callbackOnClick2);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordTextWatcher);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both text inputs share one editor action listener; with a null view model null is
            // set, which removes any earlier listener.
            this.phoneEditText.setOnEditorActionListener(viewModelEditorActionListenerViewModelEditorActionListener);
            this.passwordEditText.setOnEditorActionListener(viewModelEditorActionListenerViewModelEditorActionListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // showViewIf receives the error flag for the phone container here and the
            // password-visible flag for the password container below.
            ViewBindingAdapters.showViewIf(this.phoneContainer, viewModelErrorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingAdapters.showViewIf(this.passwordContainer, viewModelPasswordVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the id a PositionClickListener was built with; with no view model, or with
        // an id other than 1 to 3, the click does nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLoginClick();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSignupClick();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onForgotPasswordClick();
                }
                break;
            }
        }
    }
}
