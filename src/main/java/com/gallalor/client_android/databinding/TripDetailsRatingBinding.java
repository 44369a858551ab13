/*
 * Binds a rate-trip view model to a rating card, with one observed Boolean LiveData as the only
 * source of values. Changes set dirty bits under the lock, and requestRebind schedules
 * executeBindings, which reads and clears the bits and applies only what they call for.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.gallalor.client_android.R;
import com.gallalor.client_android.ui.tripdetailsscreen.ratetrip.RateTripViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

/**
 * Enables confirmButton from RateTripViewModel.isTripRated and puts a fixed start drawable
 * on departureText.
 */
public class TripDetailsRatingBinding extends TripDetailsBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final OptRoundCardView btnRate;
    private final ConstraintLayout ratingLayout;
    /**
     * Bits: 1 for local field 0 (the isTripRated LiveData), 2 for a new view model and 4 for a
     * full rebind.
     */
    private long mDirtyFlags;

    public TripDetailsRatingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private TripDetailsRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field; indices 2 to 5 go to TripDetailsBinding3 in its parameter
        // order, and indices 0 and 1 are kept here.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[5]
        );
        this.mDirtyFlags = -1L;
        this.confirmButton.setTag(null);
        this.departureText.setTag(null);
        this.btnRate = (OptRoundCardView) bindings[0];
        this.btnRate.setTag(null);
        this.ratingLayout = (ConstraintLayout) bindings[1];
        this.ratingLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the view-model variable id; other ids return false.
        if (16 == variableId) {
            setViewModel((RateTripViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RateTripViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls in mask 7, so a new view model re-registers its LiveData and re-applies
            // the enabled state.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }
        RateTripViewModel viewModel = this.mViewModel;
        LiveData<Boolean> viewModelEnabled = null;
        boolean viewModelEnabledValue = false;

        if ((7L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                viewModelEnabled = viewModel.isTripRated();
            }
            // Ties local field 0 to isTripRated, which routes its later changes to
            // onChangeViewModelEnabled and bit 1.
            this.updateLiveDataRegistration(0, viewModelEnabled);
            Boolean viewModelEnabledx = viewModelEnabled != null ? viewModelEnabled.getValue() : null;
            // safeUnbox turns a null Boolean into false, so the button is disabled when there is
            // no view model, no LiveData or no value yet. Example: the LiveData posts true, bit 1
            // is set, 7 & 1 is nonzero and setEnabled(true) runs, while 4 & 1 is zero, so the
            // drawable is not touched.
            viewModelEnabledValue = ViewDataBinding.safeUnbox(viewModelEnabledx);
        }
        if ((7L & dirtyFlags) != 0L) {
            this.confirmButton.setEnabled(viewModelEnabledValue);
        }
        if ((dirtyFlags & 4L) != 0L) {
            ViewBindingAdapters.setDrawableStart(this.departureText, "ic_rating_back");
        }

    }

    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<Boolean> data, int fieldId) {
        // Only fieldId 0 marks the bit; other field ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    static {
        // Ids for indices 4 and 5, both of which are handed only to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TV_title, 4);
        sViewsWithIds.put(R.id.frameRate, 5);
        includes = null;
    }
}
