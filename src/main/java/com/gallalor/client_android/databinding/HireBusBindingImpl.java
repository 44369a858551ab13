/*
 * Connects the hire-bus form layout to a HireBusViewModel held in mHandler, in both directions.
 * executeBindings reads eight LiveData values from the view model, registers each under a local
 * field id 0 to 7, and writes them into six text inputs and two layout visibilities. onFieldChange
 * turns a later change of one of them into a dirty bit and a new pass. Six InverseBindingListeners
 * push typed text back into the matching LiveData, and onItemClick routes three clickable views to
 * setType or submitHireBus. What each pass redoes is decided by the bits in mDirtyFlags.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallalor.client_android.R;
import com.gallalor.client_android.common.callback.PositionClickListener;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ItemClickCallback so that the PositionClickListener instances built in the
 * constructor can be given this binding as their target.
 */
public class HireBusBindingImpl extends HireBusBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Runs after the text of nameInput changes and copies it into endPointObservable, the same
     * LiveData that executeBindings writes back into nameInput under mask 0x302. Nothing is stored
     * while mHandler or that LiveData is null, so text typed before setHandler is not kept in the
     * view model.
     */
    private androidx.databinding.InverseBindingListener firstInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String firstInputValue = TextViewBindingAdapter.getTextString(nameInput);


            com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel hirebusviewmodel = mHandler;





            boolean temp0 = ((hirebusviewmodel) != (null));


            if (temp0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> endPointObservable = hirebusviewmodel.getEndPointObservable();
                boolean temp1 = ((endPointObservable) != (null));
                if (temp1) {
                    // setValue notifies the observer registered in slot 1, which sets bit 0x2 and
                    // schedules a pass that writes the same text back into nameInput.
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, which stops this round trip from looping. setValue must run on
                    // the main thread, where text watcher callbacks arrive.
                    endPointObservable.setValue(firstInputValue);
                }
            }
        }
    };
    /**
     * Copies phoneInput text into passengerNumberObservable, which executeBindings shows back in
     * phoneInput under mask 0x320 (local field 5, bit 0x20).
     */
    private androidx.databinding.InverseBindingListener secondInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String secondInputValue = TextViewBindingAdapter.getTextString(phoneInput);


            com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel hirebusviewmodel = mHandler;





            boolean temp0 = ((hirebusviewmodel) != (null));


            if (temp0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> passengerNumberObservable = hirebusviewmodel.getPassengerNumberObservable();
                boolean temp1 = ((passengerNumberObservable) != (null));
                if (temp1) {
                    passengerNumberObservable.setValue(secondInputValue);
                }
            }
        }
    };
    /**
     * Copies emailInput text into phoneObservable, which executeBindings shows back in emailInput
     * under mask 0x380 (local field 7, bit 0x80).
     */
    private androidx.databinding.InverseBindingListener thirdInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String thirdInputValue = TextViewBindingAdapter.getTextString(emailInput);


            com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel hirebusviewmodel = mHandler;





            boolean temp0 = ((hirebusviewmodel) != (null));


            if (temp0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> phoneObservable = hirebusviewmodel.getPhoneObservable();
                boolean temp1 = ((phoneObservable) != (null));
                if (temp1) {
                    phoneObservable.setValue(thirdInputValue);
                }
            }
        }
    };
    /**
     * Copies noteInput text into returnTimeObservable, which executeBindings shows back in
     * noteInput under mask 0x340 (local field 6, bit 0x40).
     */
    private androidx.databinding.InverseBindingListener fourthInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String fourthInputValue = TextViewBindingAdapter.getTextString(noteInput);


            com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel hirebusviewmodel = mHandler;





            boolean temp0 = ((hirebusviewmodel) != (null));


            if (temp0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> returnTimeObservable = hirebusviewmodel.getReturnTimeObservable();
                boolean temp1 = ((returnTimeObservable) != (null));
                if (temp1) {
                    returnTimeObservable.setValue(fourthInputValue);
                }
            }
        }
    };
    /**
     * Copies promoInput text into startPointObservable, which executeBindings shows back in
     * promoInput under mask 0x301 (local field 0, bit 0x1).
     */
    private androidx.databinding.InverseBindingListener fifthInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String fiveInputValue = TextViewBindingAdapter.getTextString(promoInput);


            com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel hirebusviewmodel = mHandler;





            boolean temp0 = ((hirebusviewmodel) != (null));


            if (temp0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> startPointObservable = hirebusviewmodel.getStartPointObservable();
                boolean temp1 = ((startPointObservable) != (null));
                if (temp1) {
                    startPointObservable.setValue(fiveInputValue);
                }
            }
        }
    };
    /**
     * Copies countInput text into timeObservable, which executeBindings shows back in countInput
     * under mask 0x304 (local field 2, bit 0x4).
     */
    private androidx.databinding.InverseBindingListener sixthInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String sixInputValue = TextViewBindingAdapter.getTextString(countInput);


            com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel hirebusviewmodel = mHandler;





            boolean temp0 = ((hirebusviewmodel) != (null));


            if (temp0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> timeObservable = hirebusviewmodel.getTimeObservable();
                boolean temp1 = ((timeObservable) != (null));
                if (temp1) {
                    timeObservable.setValue(sixInputValue);
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click wiring is done in the 0x200 pass. mboundView10 gets mCallback2 (position 1),
     * mboundView11 gets mCallback1 (position 2), and mboundView12 gets mCallback3 (position 3).
     */
    @Nullable
    private final android.widget.RadioButton mboundView10;
    @Nullable
    private final android.widget.RadioButton mboundView11;
    @Nullable
    private final android.widget.TextView mboundView12;
    /**
     * Its visibility comes from phoneVisibility in executeBindings, where true hides it.
     */
    @NonNull
    private final TextInputLayout phoneLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id alone take slots 13 to 19 in the bindings array. The tagged views used
        // by the constructor fill 0 to 12, so mapBindings is asked for 20 slots.
        sViewsWithIds.put(R.id.toolbarContainer, 13);
        sViewsWithIds.put(R.id.titleTextView, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.TimeInputLayout, 16);
        sViewsWithIds.put(R.id.startPointInputLayout, 17);
        sViewsWithIds.put(R.id.endPointInputLayout, 18);
        sViewsWithIds.put(R.id.roundTripCheckBox, 19);
    }

    public HireBusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private HireBusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable slots, matching updateLiveDataRegistration ids 0
        // to 7 and the cases in onFieldChange. The array indexes here must agree with
        // sViewsWithIds and with the tags mapBindings reads from the layout.
        super(bindingComponent, root, 8
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
                , (android.widget.ScrollView) bindings[15]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[13]
        );
        // Clears the tag each bound view carried for mapBindings. The root's tag is then set by
        // setRootTag.
        this.titleText.setTag(null);
        this.nameInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RadioButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RadioButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.phoneLayout = (TextInputLayout) bindings[2];
        this.phoneLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        this.noteInput.setTag(null);
        this.passengerLayout.setTag(null);
        this.promoInput.setTag(null);
        this.countInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 2);
        // Schedules the first pass with bit 0x200, so drawables, watchers, click listeners and
        // every value are set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 alone is enough. Every mask in
            // executeBindings (0x3ff and each 0x3xx) includes it, so one pass refreshes all eight
            // values and reattaches the one-time listeners and drawables.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means work remains. The field starts at -1L, so this is true even before the
        // constructor's invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 16 is the only variable accepted, and it is routed to setHandler; the cast throws
        // ClassCastException if another type comes under that id. Other ids return false so the
        // caller knows nothing was set.
        boolean variableSet = true;
        if (16 == variableId) {
            setHandler((com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel Handler) {
        // Sets bit 0x100, which is part of every per-value mask, so the next pass rereads all
        // eight LiveData objects from the new view model and moves each registration to them. A
        // null handler leaves them all null: the text inputs end up empty, phoneLayout becomes
        // visible and passengerLayout becomes gone.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 16 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 startPoint, 1 endPoint,
        // 2 time, 3 phoneVisibility, 4 roundTrip, 5 passengerNumber, 6 returnTime, 7 phone. Follow
        // the slot number, not the handler method name. Returning true asks for a new pass; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFifthInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeFirstInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeSixthInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeFirstFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeSecondFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeSecondInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeFourthInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeThirdInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, which a LiveData change reports, marks bit 0x1 for slot 0
     * (startPointObservable). Any other id returns false and triggers no pass.
     */
    private boolean onChangeFifthInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFifthInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (endPointObservable) sets bit 0x2, read by mask 0x302 to refill nameInput.
     */
    private boolean onChangeFirstInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (timeObservable) sets bit 0x4, which refills countInput.
     */
    private boolean onChangeSixthInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSixthInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (phoneVisibility) sets bit 0x8, which recomputes phoneLayout visibility.
     */
    private boolean onChangeFirstFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFirstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 (roundTripObservable) sets bit 0x10, which recomputes passengerLayout visibility.
     */
    private boolean onChangeSecondFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 (passengerNumberObservable) sets bit 0x20, which refills phoneInput.
     */
    private boolean onChangeSecondInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 (returnTimeObservable) sets bit 0x40, which refills noteInput.
     */
    private boolean onChangeFourthInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFourthInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 (phoneObservable) sets bit 0x80, which refills emailInput.
     */
    private boolean onChangeThirdInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThirdInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and clears them under the lock, so a change arriving during this
        // pass sets a fresh bit and causes another pass instead of being lost. Bits 0x1 to 0x80
        // stand for the eight LiveData slots, 0x100 for a replaced handler and 0x200 for a full
        // invalidate.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEndPointObservableGet = null;
        java.lang.String viewModelFifthInputTextGet = null;
        java.lang.String viewModelTimeObservableGet = null;
        int viewModelPhoneVisibilityGetBoolean0PhoneLayoutAndroidViewViewGONE = 0;
        int viewModelRoundTripObservableGetBoolean0PassengerLayoutAndroidViewViewVISIBLEPassengerLayoutAndroidViewViewGONE = 0;
        java.lang.String viewModelPassengerNumberObservableGet = null;
        java.lang.String viewModelReturnTimeObservableGet = null;
        java.lang.String viewModelPhoneObservableGet = null;
        com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel viewModel = mHandler;
        boolean viewModelRoundTripObservableGetBoolean0 = false;
        boolean viewModelPhoneVisibilityGetBoolean0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndPointObservable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFifthInputText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeObservable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPhoneVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRoundTripObservable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassengerNumberObservable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReturnTimeObservable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneObservable = null;

        // 0x3ff covers all ten bits. Each block below tests 0x300 plus its own slot bit, so a
        // handler change or invalidate rereads everything. A timeObservable change (0x4), by
        // contrast, passes only the 0x304 test and touches only countInput.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.startPointObservable
                    viewModelFifthInputText = viewModel.getStartPointObservable();
                }
                // Registers the current LiveData under slot 0, replacing any earlier one, so its
                // later changes reach onFieldChange case 0. With no view model, null is
                // registered.
                updateLiveDataRegistration(0, viewModelFifthInputText);
                if (viewModelFifthInputText != null) {
                    viewModelFifthInputTextGet = viewModelFifthInputText.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.endPointObservable
                    viewModelEndPointObservable = viewModel.getEndPointObservable();
                }
                updateLiveDataRegistration(1, viewModelEndPointObservable);
                if (viewModelEndPointObservable != null) {
                    viewModelEndPointObservableGet = viewModelEndPointObservable.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.timeObservable
                    viewModelTimeObservable = viewModel.getTimeObservable();
                }
                updateLiveDataRegistration(2, viewModelTimeObservable);
                if (viewModelTimeObservable != null) {
                    viewModelTimeObservableGet = viewModelTimeObservable.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.phoneVisibility
                    viewModelPhoneVisibility = viewModel.getPhoneVisibility();
                }
                updateLiveDataRegistration(3, viewModelPhoneVisibility);
                // safeUnbox turns a null Boolean or a missing LiveData into false. For example, a
                // value of true gives View.GONE for phoneLayout, while false or null gives
                // View.VISIBLE.
                viewModelPhoneVisibilityGetBoolean0 = ViewDataBinding.safeUnbox(viewModelPhoneVisibility != null ? viewModelPhoneVisibility.getValue() : null);
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelPhoneVisibilityGetBoolean0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if(viewModelPhoneVisibilityGetBoolean0) {
                        viewModelPhoneVisibilityGetBoolean0PhoneLayoutAndroidViewViewGONE = android.view.View.GONE;
                } else {
                        viewModelPhoneVisibilityGetBoolean0PhoneLayoutAndroidViewViewGONE = android.view.View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.roundTripObservable
                    viewModelRoundTripObservable = viewModel.getRoundTripObservable();
                }
                updateLiveDataRegistration(4, viewModelRoundTripObservable);
                // This is the opposite of the phone rule: true shows passengerLayout (VISIBLE),
                // and false or null hides it (GONE).
                viewModelRoundTripObservableGetBoolean0 = ViewDataBinding.safeUnbox(viewModelRoundTripObservable != null ? viewModelRoundTripObservable.getValue() : null);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelRoundTripObservableGetBoolean0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if(viewModelRoundTripObservableGetBoolean0) {
                        viewModelRoundTripObservableGetBoolean0PassengerLayoutAndroidViewViewVISIBLEPassengerLayoutAndroidViewViewGONE = android.view.View.VISIBLE;
                } else {
                        viewModelRoundTripObservableGetBoolean0PassengerLayoutAndroidViewViewVISIBLEPassengerLayoutAndroidViewViewGONE = android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.passengerNumberObservable
                    viewModelPassengerNumberObservable = viewModel.getPassengerNumberObservable();
                }
                updateLiveDataRegistration(5, viewModelPassengerNumberObservable);
                if (viewModelPassengerNumberObservable != null) {
                    viewModelPassengerNumberObservableGet = viewModelPassengerNumberObservable.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.returnTimeObservable
                    viewModelReturnTimeObservable = viewModel.getReturnTimeObservable();
                }
                updateLiveDataRegistration(6, viewModelReturnTimeObservable);
                if (viewModelReturnTimeObservable != null) {
                    viewModelReturnTimeObservableGet = viewModelReturnTimeObservable.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.phoneObservable
                    viewModelPhoneObservable = viewModel.getPhoneObservable();
                }
                updateLiveDataRegistration(7, viewModelPhoneObservable);
                if (viewModelPhoneObservable != null) {
                    viewModelPhoneObservableGet = viewModelPhoneObservable.getValue();
                }
            }
        }
        // One-time setup, run only on a full invalidate: drawables chosen by name, the six text
        // watchers that drive the inverse listeners, and the three click listeners. A handler
        // change alone does not repeat it. The listeners read mHandler when they fire, so they
        // always act on the current handler.
        if ((dirtyFlags & 0x200L) != 0) {

            ViewBindingAdapters.setDrawableStart(this.titleText, "ic_back");
            ViewBindingAdapters.setDrawableEnd(this.nameInput, "ic_arrow_right_dark_grey");
            // The three nulls leave the before, on and after text-change callbacks unset; only the
            // inverse listener is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstInputListener);
            this.mboundView10.setOnClickListener(mCallback2);
            this.mboundView11.setOnClickListener(mCallback1);
            this.mboundView12.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, secondInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, thirdInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, fourthInputListener);
            ViewBindingAdapters.setDrawableEnd(this.promoInput, "ic_arrow_right_dark");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.promoInput, null, null, null, fifthInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countInput, null, null, null, sixthInputListener);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // View writes come after all reads, so each view is set from this pass's snapshot. A
            // value stays null when its read block was skipped, but each write is guarded by the
            // same mask as its read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelEndPointObservableGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.phoneLayout.setVisibility(viewModelPhoneVisibilityGetBoolean0PhoneLayoutAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPassengerNumberObservableGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelPhoneObservableGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteInput, viewModelReturnTimeObservableGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.passengerLayout.setVisibility(viewModelRoundTripObservableGetBoolean0PassengerLayoutAndroidViewViewVISIBLEPassengerLayoutAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoInput, viewModelFifthInputTextGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countInput, viewModelTimeObservableGet);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg) {

        if (position == 1) {
            com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel handler = mHandler;


            boolean handlerJavaLangObjectNull = false;


            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {


                // Position 1 comes from mboundView10 via mCallback2 and selects the one-time type.
                handler.setType("one-time");
            }
        }
        else if (position == 2) {
            com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel handler2 = mHandler;


            boolean handler2JavaLangObjectNull = false;


            handler2JavaLangObjectNull = (handler2) != (null);
            if (handler2JavaLangObjectNull) {


                // Position 2 comes from mboundView11 via mCallback1 and selects the repeated type.
                handler2.setType("repeated");
            }
        }
        else if (position == 3) {
            com.gallalor.client_android.ui.hirebusscreen.HireBusViewModel handler3 = mHandler;


            boolean handler3JavaLangObjectNull = false;


            handler3JavaLangObjectNull = (handler3) != (null);
            if (handler3JavaLangObjectNull) {


                // Position 3 comes from mboundView12 via mCallback3 and submits the form through
                // the view model.
                handler3.submitHireBus();
            }
        }
    }
}
