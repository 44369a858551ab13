/*
 * Binds the add-company layout to an AddCompanyViewModel. Each LiveData the model exposes is
 * observed under a local field id, and a change to it sets one bit in dirtyFlags. executeBindings
 * then reads and clears those bits and pushes only the affected values into the views. Three
 * inverse listeners carry text typed into the three inputs back into the model's MutableLiveData.
 * A click on logoView goes through PositionClickListener to onItemClick, which clears the model's
 * destination text. Until setScreen supplies a model, the inputs get null text and every flag
 * reads as false.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.R;
import com.gallalor.client_android.common.callback.PositionClickListener;
import com.gallalor.client_android.ui.addcompanyscreen.AddCompanyViewModel;
import com.gallalor.client_android.ui.adddestinationscreen.AutoPlacesAdapter;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public class AddCompanyScreenBinding extends AddCompanyBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that take no binding expression are reached only through this map. They get indices 8
     * to 17, after the tagged views at 0 to 7.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Reads phoneInput's text and stores it in the model's getDestinationName LiveData. If the
     * model or that LiveData is null, the typed text goes nowhere.
     */
    private InverseBindingListener fromPlaceInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = TextViewBindingAdapter.getTextString(phoneInput);
            AddCompanyViewModel androidViewModelScreen = screen;
            if (androidViewModelScreen != null) {
                MutableLiveData<String> androidViewModelScreenDestinationName = androidViewModelScreen.getDestinationName();
                if (androidViewModelScreenDestinationName != null) {
                    androidViewModelScreenDestinationName.setValue(val);
                }
            }
        }
    };
    /**
     * Reads nameInput's text into getDestinationText, with the same null handling as the listener
     * above.
     */
    private InverseBindingListener destinationInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = TextViewBindingAdapter.getTextString(nameInput);
            AddCompanyViewModel androidViewModelScreen = screen;
            if (androidViewModelScreen != null) {
                MutableLiveData<String> androidViewModelScreenDestinationText = androidViewModelScreen.getDestinationText();
                if (androidViewModelScreenDestinationText != null) {
                    androidViewModelScreenDestinationText.setValue(val);
                }
            }
        }
    };
    /**
     * Reads emailInput's text into getDestinationAddress. Text is dropped when no model is set.
     */
    private InverseBindingListener companyNameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = TextViewBindingAdapter.getTextString(emailInput);
            AddCompanyViewModel androidViewModelScreen = screen;
            if (androidViewModelScreen != null) {
                MutableLiveData<String> androidViewModelScreenDestinationAddress = androidViewModelScreen.getDestinationAddress();
                if (androidViewModelScreenDestinationAddress != null) {
                    androidViewModelScreenDestinationAddress.setValue(val);
                }
            }
        }
    };
    /**
     * Bit layout: 1 to 128 match local field ids 0 to 7 (one per observed LiveData), 256 means a
     * new screen, and 512 means full invalidation. The starting value of -1 is overwritten by the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    /**
     * Shared by logoView only; created once so the same listener instance is reused across
     * rebinds.
     */
    private final View.OnClickListener mCallback1;

    static {
        // Indices here must stay within the 18 slots passed to mapBindings and match the casts
        // handed to the superclass.
        viewIdToIndex.put(R.id.toolbarContainer, 8);
        viewIdToIndex.put(R.id.titleTextView, 9);
        viewIdToIndex.put(R.id.fromPlaceAutoCompleteLayout, 10);
        viewIdToIndex.put(R.id.imageView7, 11);
        viewIdToIndex.put(R.id.markerIcon, 12);
        viewIdToIndex.put(R.id.currentLocationButton, 13);
        viewIdToIndex.put(R.id.bottomSheetContainer, 14);
        viewIdToIndex.put(R.id.companyNameTextView, 15);
        viewIdToIndex.put(R.id.destinationNameTextView, 16);
        viewIdToIndex.put(R.id.confirmTextView, 17);
    }

    public AddCompanyScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once and fills an 18-slot array with the tagged views and those
        // listed in viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, viewIdToIndex));
    }

    private AddCompanyScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local field ids that onFieldChange and updateLiveDataRegistration
        // use. The array indices must agree with the layout and with viewIdToIndex.
        super(bindingComponent, root, 8
            , (TextView) bindings[1], (OptRoundCardView) bindings[14], (ImageView) bindings[4]
            , (AppCompatEditText) bindings[6], (TextView) bindings[15], (TextView) bindings[17]
            , (ImageButton) bindings[13], (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[7]
            , (TextView) bindings[16], (CardView) bindings[10], (ProgressBar) bindings[5]
            , (ImageView) bindings[11], (ImageView) bindings[12], (RecyclerView) bindings[2]
            , (TextView) bindings[9], (OptRoundCardView) bindings[8]
            );
        // Clears the tags mapBindings used to find these views so they no longer carry binding
        // markers.
        this.titleView.setTag(null);
        this.logoView.setTag(null);
        this.phoneInput.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.companyList.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one, and onItemClick does not look at it.
        mCallback1 = new PositionClickListener(this, 1);
        // Replaces the initial -1 with bit 512, so the first executeBindings sets up every view
        // and listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 512 alone is enough, because every mask tested in executeBindings includes
            // 0x200.
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the index passed to updateLiveDataRegistration in
        // executeBindings. A case here must set the bit that executeBindings tests before it
        // rereads that LiveData. For example, id 2 sets bit 4, which makes executeBindings reread
        // getDestinationHasFilled.
        switch (localFieldId) {
            case 0:
                return onChangeDestinationText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeOriginText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeBusy((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeVisible((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeDestinationHint((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        // An unknown id returns false, so no rebind is scheduled.
        return false;
    }

    private boolean onChangeDestinationText(MutableLiveData<String> ScreenDestinationText, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed. Returning true asks the base class
        // to schedule a rebind after the bit is set.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOriginText(MutableLiveData<String> ScreenOriginText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBusy(MutableLiveData<Boolean> ScreenBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmpty(MutableLiveData<Boolean> ScreenEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(MutableLiveData<Boolean> ScreenLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(MutableLiveData<Boolean> ScreenVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDestinationHint(MutableLiveData<String> ScreenDestinationHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(MutableLiveData<Boolean> ScreenEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id for screen. Any other id reports false so the caller knows it was
        // not accepted.
        if (16 == variableId) {
            setScreen((AddCompanyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScreen(AddCompanyViewModel Screen) {
        this.screen = Screen;
        synchronized (this) {
            // Bit 256 is part of every model-reading mask (0x301 to 0x380 and 0x300), so a new
            // screen makes all values be refetched from it.
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and zeroing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddCompanyViewModel androidViewModelScreen = screen;
        String destinationAddressValue;
        String destinationTextValue;
        boolean shakeDestinationName;
        int progressVisibility;
        AutoPlacesAdapter autoPlacesAdapter;
        boolean shakeDestinationAddress;
        String destinationNameValue;
        int pickupClearVisibility;
        boolean destinationHasFilled;
        // 0x3ff covers all ten defined bits. If none is set, every local keeps its default and no
        // view is touched.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // 0x301 is address change (1), new screen (256) or full invalidation (512). For
            // example, after setScreen the flags are 256, and 256 & 0x301 is non-zero, so the
            // address is refetched.
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData<String> destinationAddress = androidViewModelScreen != null ? androidViewModelScreen.getDestinationAddress() : null;
                // Re-points field 0 at the current model's LiveData, so after a screen swap the
                // old model's LiveData is no longer observed and the new one drives bit 1.
                updateLiveDataRegistration(0, destinationAddress);
                destinationAddressValue = destinationAddress != null ? destinationAddress.getValue() : null;
            } else {
                destinationAddressValue = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData<String> destinationText = androidViewModelScreen != null ? androidViewModelScreen.getDestinationText() : null;
                updateLiveDataRegistration(1, destinationText);
                destinationTextValue = destinationText != null ? destinationText.getValue() : null;
            } else {
                destinationTextValue = null;
            }
            long hasFilledDirty = dirtyFlags & 0x304L;
            if (hasFilledDirty != 0L) {
                LiveData<Boolean> hasFilled = androidViewModelScreen != null ? androidViewModelScreen.getDestinationHasFilled() : null;
                updateLiveDataRegistration(2, hasFilled);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // hides companyList.
                destinationHasFilled = safeUnbox(hasFilled != null ? hasFilled.getValue() : null);
                if (hasFilledDirty != 0L) {
                    dirtyFlags |= destinationHasFilled ? 32768L : 16384L;
                }
            } else {
                destinationHasFilled = false;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData<Boolean> shakeName = androidViewModelScreen != null ? androidViewModelScreen.getShakeDestinationName() : null;
                updateLiveDataRegistration(3, shakeName);
                shakeDestinationName = safeUnbox(shakeName != null ? shakeName.getValue() : null);
            } else {
                shakeDestinationName = false;
            }
            long progressDirty = dirtyFlags & 0x310L;
            if (progressDirty != 0L) {
                LiveData<Boolean> progress = androidViewModelScreen != null ? androidViewModelScreen.getProgress() : null;
                updateLiveDataRegistration(4, progress);
                boolean showProgress = safeUnbox(progress != null ? progress.getValue() : null);
                if (progressDirty != 0L) {
                    dirtyFlags |= showProgress ? 131072L : 65536L;
                }
                // GONE removes the progress bar from layout, not just from sight.
                progressVisibility = showProgress ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = 0;
            }
            // The adapter is not LiveData, so it is refetched only when the screen changes or on
            // full invalidation.
            autoPlacesAdapter = (dirtyFlags & 0x300L) != 0L && androidViewModelScreen != null ? androidViewModelScreen.getAutoPlacesAdapter() : null;
            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData<Boolean> shakeAddress = androidViewModelScreen != null ? androidViewModelScreen.getShakeDestinationAddress() : null;
                updateLiveDataRegistration(5, shakeAddress);
                shakeDestinationAddress = safeUnbox(shakeAddress != null ? shakeAddress.getValue() : null);
            } else {
                shakeDestinationAddress = false;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData<String> destinationName = androidViewModelScreen != null ? androidViewModelScreen.getDestinationName() : null;
                updateLiveDataRegistration(6, destinationName);
                destinationNameValue = destinationName != null ? destinationName.getValue() : null;
            } else {
                destinationNameValue = null;
            }
            long clearDirty = dirtyFlags & 0x380L;
            if (clearDirty != 0L) {
                LiveData<Boolean> clearVisibility = androidViewModelScreen != null ? androidViewModelScreen.getPickupClearVisibility() : null;
                updateLiveDataRegistration(7, clearVisibility);
                boolean showClear = safeUnbox(clearVisibility != null ? clearVisibility.getValue() : null);
                if (clearDirty != 0L) {
                    dirtyFlags |= showClear ? 2048L : 1024L;
                }
                // INVISIBLE keeps logoView's space in the layout when hidden, unlike the GONE used
                // for progress and companyList.
                pickupClearVisibility = showClear ? View.VISIBLE : View.INVISIBLE;
            } else {
                pickupClearVisibility = 0;
            }
        } else {
            destinationAddressValue = null;
            destinationTextValue = null;
            destinationNameValue = null;
            autoPlacesAdapter = null;
            destinationHasFilled = false;
            shakeDestinationAddress = false;
            shakeDestinationName = false;
            pickupClearVisibility = 0;
            progressVisibility = 0;
        }
        // companyList visibility is computed after the main block from destinationHasFilled. For
        // example, a true value gives VISIBLE and false or null gives GONE.
        long hasFilledDirty = dirtyFlags & 0x304L;
        int companyListVisibility;
        if (hasFilledDirty != 0L) {
            if (hasFilledDirty != 0L) {
                dirtyFlags |= destinationHasFilled ? 8192L : 4096L;
            }
            companyListVisibility = destinationHasFilled ? View.VISIBLE : View.GONE;
        } else {
            companyListVisibility = 0;
        }
        // One-time setup, done only on full invalidation. setScreen does not reinstall the click
        // listener or the text watchers, because they read screen when they fire.
        if ((dirtyFlags & 0x200L) != 0L) {
            ViewBindingAdapters.setDrawableStart(this.titleView, "ic_back");
            this.logoView.setOnClickListener(mCallback1);
            // Only the after-change slot is filled, so each edit to phoneInput runs
            // fromPlaceInverseListener and writes back into the model.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, fromPlaceInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, destinationInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, companyNameInverseListener);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            this.logoView.setVisibility(pickupClearVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            // Model-to-view direction for the same LiveData that fromPlaceInverseListener writes,
            // so typed text round-trips through getDestinationName.
            TextViewBindingAdapter.setText(this.phoneInput, destinationNameValue);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            // Passes the getShakeDestinationName flag for phoneInput to
            // ViewBindingAdapters.showViewIf.
            ViewBindingAdapters.showViewIf(this.phoneInput, shakeDestinationName);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, destinationTextValue);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, destinationAddressValue);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            ViewBindingAdapters.showViewIf(this.emailInput, shakeDestinationAddress);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // Installed whenever the screen changes, so companyList always uses the current
            // model's adapter, or null when there is no model.
            ViewBindingAdapters.setRecyclerAdapter(this.companyList, autoPlacesAdapter);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.companyList.setVisibility(companyListVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        AddCompanyViewModel androidViewModelScreen = screen;
        if (androidViewModelScreen != null) {
            androidViewModelScreen.clearDestinationText();
        }
    }
}
