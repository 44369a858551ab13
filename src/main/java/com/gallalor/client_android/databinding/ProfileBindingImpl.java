package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.R;
import com.gallalor.client_android.ui.profilescreen.payment.WalletViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

/**
 * Binds a WalletViewModel to the wallet screen. The model's promo codes adapter is attached to the
 * recycler view, and its isEmpty LiveData shows exactly one of the recycler view and the view in
 * referralCodeTitleView. setViewModel sets bit 0x2, a change in the observed isEmpty value sets
 * bit 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings recomputes visibility
 * for any of these bits but rebinds the adapter only for 0x2 or 0x4.
 */
public class ProfileBindingImpl extends ProfileBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root at 0, the recycler view at 1 and the text view at 2 are mapped without id entries,
     * and these ids fill slots 3 to 6. Slot 2 is passed as the TVBalance argument, which becomes
     * referralCodeTitleView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.Card_referral, 3);
        sViewsWithIds.put(R.id.TV_referralCodeTitle, 4);
        sViewsWithIds.put(R.id.BT_share, 5);
        sViewsWithIds.put(R.id.TV_code, 6);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, used to observe the isEmpty LiveData.
        super(bindingComponent, root, 1
                , (Button) bindings[5]
                , (OptRoundCardView) bindings[3]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.recyclerView.setTag(null);
        this.referralCodeTitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Index 0 matches the updateLiveDataRegistration call in executeBindings.
                return onChangeViewModelIsEmpty(((androidx.lifecycle.MutableLiveData<Boolean>) object), fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 recomputes visibility but leaves the adapter untouched.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the view model's variable id; other ids return false.
        if (16 == variableId) {
            setViewModel((WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WalletViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in both the 0x7 and the 0x6 masks, so a new model refreshes both
            // visibility and adapter.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WalletViewModel viewModel = this.viewModel;
        LiveData<Boolean> ViewModelIsEmpty = null;
        java.lang.Boolean viewModelIsEmptyToBoolean = null;
        int viewModelIsEmptyGoneRecyclerViewAndroidViewViewGONEViewVISIBLE = 0;
        int viewModelIsEmptyVisibleReferralCodeTitleViewAndroidViewViewVISIBLEViewGONE = 0;
        com.gallalor.client_android.ui.profilescreen.payment.PromoCodesAdapter viewModelPromoCodesAdapter = null;
        // 0x7 covers all three bits, so every rebind cause re-reads isEmpty and re-registers its
        // observer on the current model's LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                ViewModelIsEmpty = viewModel.isEmpty();
            }
            updateLiveDataRegistration(0, ViewModelIsEmpty);

            if (ViewModelIsEmpty != null) {
                viewModelIsEmptyToBoolean = ViewModelIsEmpty.getValue();
            }
            // a missing value counts as not empty
            boolean isEmpty = ViewDataBinding.safeUnbox(viewModelIsEmptyToBoolean);

            // Example: isEmpty true hides the recycler view and shows the title view; false or
            // null does the reverse.
            viewModelIsEmptyGoneRecyclerViewAndroidViewViewGONEViewVISIBLE = ((isEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            viewModelIsEmptyVisibleReferralCodeTitleViewAndroidViewViewVISIBLEViewGONE = ((isEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Example: an isEmpty change alone gives 0x1, and 0x1 & 0x6 = 0, so the adapter is
            // neither fetched nor rebound.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelPromoCodesAdapter = viewModel.getPromoCodesAdapter();
                }
            }
        }

        // This guard matches the fetch above, so the null default is never written unless the
        // adapter was actually re-read.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelPromoCodesAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setVisibility(viewModelIsEmptyGoneRecyclerViewAndroidViewViewGONEViewVISIBLE);
            this.referralCodeTitleView.setVisibility(viewModelIsEmptyVisibleReferralCodeTitleViewAndroidViewViewVISIBLEViewGONE);
        }
    }
}
