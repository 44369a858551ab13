/*
 * Binds the add-destination screen's views to an AddDestinationViewModel. The constructor maps the
 * inflated view tree into view fields and schedules a full rebind. The view model's LiveData
 * getters are observed in eight numbered slots, and each change sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots those bits, reads only the LiveData whose bits
 * are set, and pushes the values into text, visibility, hint and click-listener setters, so bound
 * values only appear once a view model is set. Typing in destinationET flows the other way through
 * mCallback18 into the view model's destination text LiveData, which in turn rebinds that same
 * EditText.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.BR;
import com.gallalor.client_android.R;
import com.gallalor.client_android.ui.adddestinationscreen.AddDestinationViewModel;
import com.gallalor.client_android.ui.adddestinationscreen.AutoPlacesAdapter;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.omega_r.libs.OmegaCenterIconButton;

public class AddDestinationBindingImpl extends AddDestinationBinding{

    /**
     * No included layouts are declared, so mapBindings has no include tags to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots 13 to 18 for views that are found only by id; slots 0
     * to 12 are filled from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * These listener holders are created lazily in executeBindings and reused on later rebinds;
     * only their view model reference is replaced.
     */
    private WorkAddressClickListener mWorkClickListener;
    private HomeAddressClickListener mHomeClickListener;
    private ClearClickListener mClearClickListener;

    /**
     * One bit per source of change; starting with all bits set keeps hasPendingBindings true until
     * a pass clears it, and the constructor narrows it to 0x200 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.guideline4, 13);
        sViewsWithIds.put(R.id.optRoundCardView, 14);
        sViewsWithIds.put(R.id.constraintLayout3, 15);
        sViewsWithIds.put(R.id.imageView7, 16);
        sViewsWithIds.put(R.id.optRoundCardView2, 17);
        sViewsWithIds.put(R.id.bottomViewRoot, 18);
    }
    /**
     * The outer ConstraintLayout from bindings slot 0, kept so its binding tag can be cleared.
     */
    private final ConstraintLayout mRoot;
    /**
     * mapBindings walks root and fills a 19-slot array (indexes 0 to 18) with tagged views and the
     * id-mapped views above, which the private constructor then casts.
     */
    public AddDestinationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AddDestinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable slots, matching localFieldId 0 to 7 in
        // onFieldChange; each cast relies on the layout placing that view at the listed index.
        super(bindingComponent, root, 8
                , (OmegaCenterIconButton) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[18]
                , (ImageButton) bindings[7]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[15]
                , (EditText) bindings[4]
                , (CardView) bindings[2]
                , (Guideline) bindings[13]
                , (ImageView) bindings[16]
                , (OptRoundCardView) bindings[14]
                , (OptRoundCardView) bindings[17]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[6]
        );
        // Tags are cleared after mapping because they only served as markers for mapBindings;
        // setRootTag then links the root back to this binding.
        this.saveBtn.setTag(null);
        this.addressTV.setTag(null);
        this.nameTV.setTag(null);
        this.backBtn.setTag(null);
        this.addressLabelTV.setTag(null);
        this.nameLabelTV.setTag(null);
        this.clearBtn.setTag(null);
        this.currentLocationBtn.setTag(null);
        this.destinationET.setTag(null);
        this.clearCard.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.placesRecyclerView.setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills every view even before any LiveData
        // changes.
        invalidateAll();
    }
    /**
     * Called for localFieldId 1, which executeBindings registers to getDestinationAddress. Only a
     * BR._all notification, the id that LiveData observers report, sets bit 0x2 and returns true
     * so that a rebind follows.
     */
    private boolean onChangeViewModelHomeName(MutableLiveData<String> ViewModelHomeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, registered to getDestinationHasFilled; bit 0x8 drives both the current-location
     * button's and the places list's visibility.
     */
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, registered to getDestinationName; bit 0x20 rebinds nameTV's text.
     */
    private boolean onChangeViewModelWorkName(MutableLiveData<String> ViewModelWorkName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, registered to getDestinationTextChanger; bit 0x10 rebinds destinationET's text.
     */
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, registered to getShakeDestinationAddress; bit 0x1 updates addressTV and
     * addressLabelTV together.
     */
    private boolean onChangeViewModelFlag(MutableLiveData<Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, registered to getShakeDestinationLatLng; bit 0x40 updates clearBtn and clearCard.
     */
    private boolean onChangeViewModelWorking(MutableLiveData<Boolean> ViewModelWorking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, registered to getShakeDestinationName; bit 0x4 updates nameTV and nameLabelTV.
     */
    private boolean onChangeViewModelHint(MutableLiveData<Boolean> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, registered to getType; bit 0x80 recomputes the hint, both labels and the title.
     */
    private boolean onChangeViewModelError(MutableLiveData<String> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the full-rebind bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs. Because 0x200 is part of every mask that executeBindings
        // tests, this bit alone makes every block run.
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot index. The casts are unchecked and rely on updateLiveDataRegistration
        // having put the matching LiveData type in each slot; unknown slots return false and
        // nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHomeName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHint((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelWorkName((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelWorking((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelError((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 5 is the view model variable; any other id leaves variableSet false so the caller
        // learns it was not handled.
        if (5 == variableId) {
            setViewModel((com.gallalor.client_android.ui.adddestinationscreen.AddDestinationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.gallalor.client_android.ui.adddestinationscreen.AddDestinationViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x100 is also part of each mask in executeBindings. A new view model therefore
        // re-reads every LiveData and moves each slot's observer onto the new model's LiveData.
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 5 changed before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change arriving during the pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bits 0x1-0x80 mark the observed LiveData fields, 0x100 the view model, 0x200 a full rebind
        AddDestinationViewModel viewModel = this.viewModel;
        ClearClickListener viewModelOnClearClick = null;
        String titleText = null;
        boolean shakeDestinationName = false;
        String destinationAddress = null;
        String destinationName = null;
        String addressLabel = null;
        String nameLabel = null;
        int currentLocationVisibility = 0;
        String destinationHint = null;
        boolean showAutoPlaces = false;
        WorkAddressClickListener viewModelOnCurrentLocationClick = null;
        AutoPlacesAdapter autoPlacesAdapter = null;
        String destinationText = null;
        HomeAddressClickListener viewModelOnSaveClick = null;
        boolean shakeDestinationAddress = false;
        boolean shakeDestinationLatLng = false;

        // 0x3ff covers every slot bit plus the view model and full-rebind bits. For example, after
        // only slot 3 fires, dirtyFlags is 0x8: the outer test passes, and of the inner blocks
        // only the 0x308 one matches.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<Boolean> viewModelShakeDestinationAddress = null;
                if (viewModel != null) {
                    viewModelShakeDestinationAddress = viewModel.getShakeDestinationAddress();
                }
                // Moves slot 0's observer to the current LiveData, or drops it when there is no
                // view model; the other blocks do the same for their own slots.
                updateLiveDataRegistration(0, viewModelShakeDestinationAddress);
                // safeUnbox turns a missing or null value into false.
                shakeDestinationAddress = ViewDataBinding.safeUnbox(viewModelShakeDestinationAddress != null ? viewModelShakeDestinationAddress.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<String> viewModelDestinationAddress = null;
                if (viewModel != null) {
                    viewModelDestinationAddress = viewModel.getDestinationAddress();
                }
                updateLiveDataRegistration(1, viewModelDestinationAddress);
                if (viewModelDestinationAddress != null) {
                    destinationAddress = viewModelDestinationAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Boolean> viewModelShakeDestinationName = null;
                if (viewModel != null) {
                    viewModelShakeDestinationName = viewModel.getShakeDestinationName();
                }
                updateLiveDataRegistration(2, viewModelShakeDestinationName);
                shakeDestinationName = ViewDataBinding.safeUnbox(viewModelShakeDestinationName != null ? viewModelShakeDestinationName.getValue() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Boolean> viewModelShowAutoPlaces = null;
                if (viewModel != null) {
                    viewModelShowAutoPlaces = viewModel.getDestinationHasFilled();
                }
                updateLiveDataRegistration(3, viewModelShowAutoPlaces);
                showAutoPlaces = ViewDataBinding.safeUnbox(viewModelShowAutoPlaces != null ? viewModelShowAutoPlaces.getValue() : null);
                if (showAutoPlaces) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
                // A null or false value gives GONE, hiding the current-location button; the places
                // list below gets the same visibility from the same flag.
                currentLocationVisibility = showAutoPlaces ? View.VISIBLE : View.GONE;
            }
            // Listeners and the adapter are refreshed only on a view model change or a full
            // rebind, and only when a view model exists; otherwise these locals stay null and the
            // views below receive null listeners and a null adapter.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                if (mWorkClickListener == null) {
                    mWorkClickListener = new WorkAddressClickListener();
                }
                // setViewModel returns the listener itself for a non-null model. The
                // current-location button gets WorkAddressClickListener, the save button
                // HomeAddressClickListener and the clear button ClearClickListener.
                viewModelOnCurrentLocationClick = mWorkClickListener.setViewModel(viewModel);
                if (mHomeClickListener == null) {
                    mHomeClickListener = new HomeAddressClickListener();
                }
                viewModelOnSaveClick = mHomeClickListener.setViewModel(viewModel);
                if (mClearClickListener == null) {
                    mClearClickListener = new ClearClickListener();
                }
                viewModelOnClearClick = mClearClickListener.setViewModel(viewModel);
                autoPlacesAdapter = viewModel.getAutoPlacesAdapter();
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<String> viewModelDestinationTextChanger = null;
                if (viewModel != null) {
                    viewModelDestinationTextChanger = viewModel.getDestinationTextChanger();
                }
                updateLiveDataRegistration(4, viewModelDestinationTextChanger);
                if (viewModelDestinationTextChanger != null) {
                    destinationText = viewModelDestinationTextChanger.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<String> viewModelDestinationName = null;
                if (viewModel != null) {
                    viewModelDestinationName = viewModel.getDestinationName();
                }
                updateLiveDataRegistration(5, viewModelDestinationName);
                if (viewModelDestinationName != null) {
                    destinationName = viewModelDestinationName.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Boolean> viewModelShakeDestinationLatLng = null;
                if (viewModel != null) {
                    viewModelShakeDestinationLatLng = viewModel.getShakeDestinationLatLng();
                }
                updateLiveDataRegistration(6, viewModelShakeDestinationLatLng);
                shakeDestinationLatLng = ViewDataBinding.safeUnbox(viewModelShakeDestinationLatLng != null ? viewModelShakeDestinationLatLng.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<String> viewModelDestinationType = null;
                if (viewModel != null) {
                    viewModelDestinationType = viewModel.getType();
                }
                updateLiveDataRegistration(7, viewModelDestinationType);
                String destinationType = null;
                if (viewModelDestinationType != null) {
                    destinationType = viewModelDestinationType.getValue();
                }

                // A null type, or anything other than the exact, case-sensitive "work", selects
                // the home strings; for example "Work" and null both yield add_your_home_address
                // as the hint.
                boolean destinationTypeIsWork = destinationType != null ? destinationType.contentEquals("work") : false;
                if (destinationTypeIsWork) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                }

                // Each string is looked up through the resources of the view that will show it.
                destinationHint = destinationTypeIsWork ? (destinationET.getResources().getString(R.string.join_your_company)) :
                    (destinationET.getResources().getString(R.string.add_your_home_address));
                nameLabel = nameLabelTV.getResources()
                    .getString(destinationTypeIsWork ? R.string.work_name : R.string.home_name);
                addressLabel = destinationTypeIsWork ? (addressLabelTV.getResources().getString(R.string.work_address)) :
                    (addressLabelTV.getResources().getString(R.string.home_address));
                titleText = destinationTypeIsWork ? (titleTV.getResources().getString(R.string.add_work_destination)) :
                    (titleTV.getResources().getString(R.string.add_home_destination));
            }
        }

        // autoPlacesVisibility is assigned under the same 0x308 mask that later applies it, so the
        // value it has when applied always matches currentLocationVisibility.
        int autoPlacesVisibility = 0;
        if ((dirtyFlags & 0x308L) != 0) {
            if (showAutoPlaces) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            autoPlacesVisibility = showAutoPlaces ? View.VISIBLE : View.GONE;
        }
        // View writes start only after every value has been computed, each under the mask of the
        // bits it depends on.
        if ((dirtyFlags & 0x300L) != 0) {
            this.saveBtn.setOnClickListener(viewModelOnSaveClick);
            this.clearBtn.setOnClickListener(viewModelOnClearClick);
            this.currentLocationBtn.setOnClickListener(viewModelOnCurrentLocationClick);
            ViewBindingAdapters.setRecyclerAdapter(this.placesRecyclerView, autoPlacesAdapter);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.addressTV, destinationAddress);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The shake-address flag decides addressTV and its label together, so the two never
            // diverge.
            ViewBindingAdapters.showViewIf(this.addressTV, shakeDestinationAddress);
            ViewBindingAdapters.showViewIf(this.addressLabelTV, shakeDestinationAddress);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.nameTV, destinationName);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ViewBindingAdapters.showViewIf(this.nameTV, shakeDestinationName);
            ViewBindingAdapters.showViewIf(this.nameLabelTV, shakeDestinationName);
        }
        // Runs only on a full rebind. The back drawable and the text watcher are installed once,
        // with mCallback18 as the text-change listener that writes each edit back to the view
        // model.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewBindingAdapters.setDrawableStart(this.backBtn, "ic_back");
            TextViewBindingAdapter.setTextWatcher(this.destinationET, null, null, null, mCallback18);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.addressLabelTV, addressLabel);
            TextViewBindingAdapter.setText(this.nameLabelTV, nameLabel);
            this.destinationET.setHint(destinationHint);
            TextViewBindingAdapter.setText(this.titleTV, titleText);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ViewBindingAdapters.showViewIf(this.clearBtn, shakeDestinationLatLng);
            ViewBindingAdapters.showViewIf(this.clearCard, shakeDestinationLatLng);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.currentLocationBtn.setVisibility(currentLocationVisibility);
            this.placesRecyclerView.setVisibility(autoPlacesVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // After mCallback18 writes typed text, this pass sets the same value back;
            // TextViewBindingAdapter.setText leaves identical text untouched, which keeps the
            // cursor in place and stops the loop.
            TextViewBindingAdapter.setText(this.destinationET, destinationText);
        }
    }

    /* Listener Stub Implementations */
    public static class ClearClickListener implements  android.view.View.OnClickListener{
        /**
         * Assigned by setViewModel; onClick dereferences it, so the instance is only handed to a
         * view while it is non-null.
         */
        private com.gallalor.client_android.ui.adddestinationscreen.AddDestinationViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearClick(arg0);
        }
        /**
         * Returns null for a null view model, so the view gets no listener rather than one with
         * nothing to call.
         */
        public ClearClickListener setViewModel(com.gallalor.client_android.ui.adddestinationscreen.AddDestinationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class HomeAddressClickListener implements  android.view.View.OnClickListener{
        private com.gallalor.client_android.ui.adddestinationscreen.AddDestinationViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a click to the view model's onSaveClick.
            this.value.onSaveClick(arg0);
        }
        public HomeAddressClickListener setViewModel(com.gallalor.client_android.ui.adddestinationscreen.AddDestinationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class WorkAddressClickListener implements  android.view.View.OnClickListener{
        private com.gallalor.client_android.ui.adddestinationscreen.AddDestinationViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a click to the view model's onCurrentLocationClick.
            this.value.onCurrentLocationClick(arg0);
        }
        public WorkAddressClickListener setViewModel(com.gallalor.client_android.ui.adddestinationscreen.AddDestinationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // callback impls
    private  InverseBindingListener mCallback18 = new  InverseBindingListener() {
        // Runs on each edit of destinationET and copies its text into the view model's destination
        // text LiveData, doing nothing when the view model or that LiveData is null; setValue then
        // marks slot 4 dirty and a rebind follows.
        @Override
        public void onChange() {
            // Inverse of viewModel.DestinationTextChanger.getValue(): writes the edited text back
            String callbackArg_0 = TextViewBindingAdapter.getTextString(destinationET);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<java.lang.String> viewModelDestinationTextChanger = null;
            // The view model is read once into a local, so the null check and the later call see
            // the same reference.
            com.gallalor.client_android.ui.adddestinationscreen.AddDestinationViewModel viewModel = AddDestinationBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDestinationTextChanger = viewModel.getDestinationTextChanger();

                if (viewModelDestinationTextChanger != null) {
                    viewModelDestinationTextChanger.setValue(callbackArg_0);
                }
            }
        }
    };
}
