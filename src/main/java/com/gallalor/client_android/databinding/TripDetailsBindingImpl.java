/*
 * Binds the trip details layout to a TripDetailsViewModel and keeps four price texts in step with
 * its total, subTotal, taxes and coupon LiveData. Each LiveData change or setViewModel ORs a bit
 * into mDirtyFlags and requests a rebind; executeBindings takes and clears the bits under the
 * lock, rereads only the affected values and writes their texts. Bits 0x1 to 0x8 are total,
 * subTotal, taxes and coupon in local field order, 0x10 the view model and 0x20 a full refresh.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallalor.client_android.R;

public class TripDetailsBindingImpl extends TripDetailsBinding6  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps id-only views to slots 5 to 12 of the 13-slot array; slots 0 to 4 are not listed
        // and hold the five views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.IB_close, 5);
        sViewsWithIds.put(R.id.TV_title, 6);
        sViewsWithIds.put(R.id.guideline11, 7);
        sViewsWithIds.put(R.id.TV_subTotalTitle, 8);
        sViewsWithIds.put(R.id.TV_TaxesTitle, 9);
        sViewsWithIds.put(R.id.TV_couponTitle, 10);
        sViewsWithIds.put(R.id.TV_totalTitle, 11);
        sViewsWithIds.put(R.id.BT_sendToEmail, 12);
    }

    /**
     * Guarded by this; starts at -1, but the constructor's invalidateAll replaces it with 0x20
     * before the first bind.
     */
    private long mDirtyFlags = -1L;

    public TripDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 view slots, which the private constructor casts in the order the
        // parent constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TripDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData fields, matching local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[12]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                );
        // Clears the lookup tags on the views with bound expressions now that mapping is done.
        this.subTotalText.setTag(null);
        this.taxesText.setTag(null);
        this.totalText.setTag(null);
        this.couponText.setTag(null);
        this.rootCard.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and requests the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment: 0x20 lies in every mask, so it alone refreshes all four texts.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateLiveDataRegistration below: 0 total, 1 subTotal, 2 taxes, 3
        // coupon; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTaxes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCoupon((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubTotal, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks subTotal (0x2) dirty; true asks the
        // base class to rebind. The other three handlers differ only in their bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTaxes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoupon(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCoupon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setViewModel((com.gallalor.client_android.ui.tripdetailsscreen.TripDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallalor.client_android.ui.tripdetailsscreen.TripDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in every mask, so a new or null view model rereads and rewrites all four
            // texts.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 16 changed, then requests the rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a LiveData change during this pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotal = null;
        java.lang.String viewModelSubTotalGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubTotal = null;
        java.lang.String viewModelCouponGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCoupon = null;
        com.gallalor.client_android.ui.tripdetailsscreen.TripDetailsViewModel viewModel = this.mViewModel;
        java.lang.String viewModelTaxesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTaxes = null;

        // 0x3f covers all six bits; each group below rereads one value when its own bit, the
        // view-model bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a total change sets 0x1, so dirtyFlags & 0x31 is nonzero and only this
            // group and the totalText write run; subTotal, taxes and coupon keep their current
            // text.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.total
                        viewModelTotal = viewModel.getTotal();
                    }
                    // Binds slot 0 to the current total LiveData; null, when there is no view
                    // model, drops the previous observer so an old model no longer triggers
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelTotal);

                // A LiveData with no value yet gives null, which is passed to setText unchanged;
                // the other three groups read their values the same way.
                if (viewModelTotal != null) {
                    // read viewModel.total.getValue()
                    viewModelTotalGetValue = viewModelTotal.getValue();
                }
            }
            // 0x32 combines subTotal (0x2) with the view-model and full-refresh bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subTotal
                        viewModelSubTotal = viewModel.getSubTotal();
                    }
                    updateLiveDataRegistration(1, viewModelSubTotal);

                if (viewModelSubTotal != null) {
                    // read viewModel.subTotal.getValue()
                    viewModelSubTotalGetValue = viewModelSubTotal.getValue();
                }
            }
            // 0x34 combines taxes (0x4) with the view-model and full-refresh bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxes
                        viewModelTaxes = viewModel.getTaxes();
                    }
                    updateLiveDataRegistration(2, viewModelTaxes);

                if (viewModelTaxes != null) {
                    // read viewModel.taxes.getValue()
                    viewModelTaxesGetValue = viewModelTaxes.getValue();
                }
            }
            // 0x38 combines coupon (0x8) with the view-model and full-refresh bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coupon
                        viewModelCoupon = viewModel.getCoupon();
                    }
                    updateLiveDataRegistration(3, viewModelCoupon);

                if (viewModelCoupon != null) {
                    // read viewModel.coupon.getValue()
                    viewModelCouponGetValue = viewModelCoupon.getValue();
                }
            }
        }
        // Write masks mirror the read masks, so each text is set only by a pass that computed its
        // value.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.subTotalText, viewModelSubTotalGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.taxesText, viewModelTaxesGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.totalText, viewModelTotalGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.couponText, viewModelCouponGetValue);
        }
    }
}
