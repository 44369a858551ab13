/*
 * Binds the sign-up form to a RegisterViewModel in both directions. The last name, first name,
 * email and password ObservableFields are watched as local fields 0 to 3. A change sets that
 * field's bit in mDirtyFlags, and executeBindings rewrites only the inputs whose mask overlaps the
 * pending bits. Four InverseBindingListener fields copy typed text back into the same fields, and
 * the submit button's click reaches onItemClick, which calls register. With no view model set,
 * typed text and clicks are ignored.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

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
import com.gallalor.client_android.ui.signupscreen.RegisterViewModel;

public class SignupBindingImpl extends SignupBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id, landing in slot 6. The root is slot 0 and the five
        // tagged views fill slots 1 to 5, so mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    private final CoordinatorLayout rootView;
    // OnClickListeners for the Callbacks
    private final View.OnClickListener callbackOnClick;
    // Inverse Binding Event Handlers
    private InverseBindingListener firstNameTextWatcher = new InverseBindingListener() {
        // Runs on each text change of firstNameInput and pushes its whole current text into the
        // view model; if the view model or its field is null, the text is not stored.
        @Override
        public void onChange() {
            // Writes the text back into mViewModel.firstName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameInput);
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;
            // mViewModel.firstName
            ObservableField<String> viewModelFirstName = null;
            // mViewModel
            RegisterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFirstName = viewModel.getFirstNameObservable();

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {




                    // set() reaches the observer on local field 1, raising bit 0x2, so the next
                    // pass writes the same value back into firstNameInput.
                    viewModelFirstName.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener lastNameTextWatcher = new InverseBindingListener() {
        // Same flow for lastNameInput; the store raises bit 0x1 through local field 0.
        @Override
        public void onChange() {
            // Writes the text back into mViewModel.lastName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameInput);
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;
            // mViewModel.lastName
            ObservableField<String> viewModelLastName = null;
            // mViewModel
            RegisterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLastName = viewModel.getLastNameObservable();

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {




                    viewModelLastName.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener emailTextWatcher = new InverseBindingListener() {
        // Same flow for emailInput, raising bit 0x4 through local field 2.
        @Override
        public void onChange() {
            // Writes the text back into mViewModel.email
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // mViewModel.email
            ObservableField<String> viewModelEmail = null;
            // mViewModel
            RegisterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmail = viewModel.getEmailObservable();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        // Same flow for passwordInput, raising bit 0x8 through local field 3.
        @Override
        public void onChange() {
            // Writes the text back into mViewModel.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // mViewModel.password
            ObservableField<String> viewModelPassword = null;
            // mViewModel
            RegisterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPasswordObservable();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 last name, 0x2 first name, 0x4 email, 0x8 password, 0x10 view model replaced, 0x20
     * full rebind; 0x3f is all of them. The lock on this guards every read and write.
     */
    private long mDirtyFlags = -1L;

    public SignupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, matching onFieldChange's cases. The casts
        // take first name from slot 3 and last name from slot 1, so the slot order differs from
        // the parameter order in SignupBinding.
        super(bindingComponent, root, 4
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[4]
            , (Button) bindings[5]
            , (Toolbar) bindings[6]
            );
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.passwordInput.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        callbackOnClick = new PositionClickListener(this, 1);
        // Called after the click listener exists, so the first full pass (0x20) attaches it along
        // with the four watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone forces every update, since each mask tested in executeBindings
                // contains it.
                mDirtyFlags = 0x20L;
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
            // Only the view model's id is accepted; any other id returns false.
            if (16 == variableId) {
                setViewModel((RegisterViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in each field mask (0x31, 0x32, 0x34, 0x38), so a new view model re-reads
            // and re-registers all four fields. The watchers and submit listener, gated on 0x20
            // alone, are left as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 last name, 1 first name, 2 email, 3
        // password; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelString0((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelString1((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelString2((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelString3((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelString0(ObservableField<String> ViewModelLastName, int fieldId) {
        // Only fieldId 0, the whole-value notice sent by ObservableField.set, counts; returning
        // true makes ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the first-name field, marking bit 0x2.
     */
    private boolean onChangeViewModelString1(ObservableField<String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelString2(ObservableField<String> ViewModelEmail, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change during this pass sets a new bit
        // for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelFirstNameGet = null;
        ObservableField<String> viewModelPassword = null;
        String viewModelEmailGet = null;
        ObservableField<String> viewModelFirstName = null;
        String viewModelLastNameGet = null;
        RegisterViewModel viewModel = mViewModel;
        ObservableField<String> viewModelLastName = null;
        ObservableField<String> viewModelEmail = null;
        String viewModelPasswordGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                // Worked case: typing in lastNameInput leads to bit 0x1. 0x1 & 0x31 is nonzero,
                // while 0x1 & 0x32, 0x34 and 0x38 are all zero, so only the last name is re-read
                // and rewritten.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read mViewModel.lastName
                            viewModelLastName = viewModel.getLastNameObservable();
                        }
                        // Passing null when the view model is absent unregisters any earlier
                        // last-name field, so a replaced model's old field stops triggering
                        // rebinds.
                        updateRegistration(0, viewModelLastName);


                        // A null field leaves viewModelLastNameGet null, and that null is what
                        // setText receives for lastNameInput.
                        if (viewModelLastName != null) {
                            // read mViewModel.lastName.get()
                            viewModelLastNameGet = viewModelLastName.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read mViewModel.firstName
                            viewModelFirstName = viewModel.getFirstNameObservable();
                        }
                        // Registration on slot 1 is what routes later set() calls on the
                        // first-name field to onChangeViewModelString1.
                        updateRegistration(1, viewModelFirstName);


                        if (viewModelFirstName != null) {
                            // read mViewModel.firstName.get()
                            viewModelFirstNameGet = viewModelFirstName.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read mViewModel.email
                            viewModelEmail = viewModel.getEmailObservable();
                        }
                        updateRegistration(2, viewModelEmail);


                        if (viewModelEmail != null) {
                            // read mViewModel.email.get()
                            viewModelEmailGet = viewModelEmail.get();
                        }
                }
                // Password follows the same pattern with mask 0x38, and the value reaches
                // passwordInput through setText below.
                if ((dirtyFlags & 0x38L) != 0) {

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
        }




        // First name is rewritten on 0x32, meaning its own bit, the view model bit or a full
        // rebind.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstNameGet);
        }
        // Watchers and the submit listener are attached only on a full rebind, so they are
        // installed once and survive view model changes; they read mViewModel when each event
        // fires.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstNameTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, lastNameTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordTextWatcher);
            this.submitButton.setOnClickListener(callbackOnClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RegisterViewModel viewModel = mViewModel;



            // sourceId is not checked; the only listener is built with id 1, so any submit click
            // calls register when a view model is present.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.register();
            }
    }
}
