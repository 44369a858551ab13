/*
 * Binds the payment card list on the profile screen: a RecyclerView in a ConstraintLayout root
 * takes its adapter from a WalletViewModel. setViewModel, alone or through setVariable with id 16,
 * stores the model in mViewModel, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * reads getPaymentMethodsAdapter and passes it to ViewBindingAdapters.bindRecyclerAdapter. The
 * add-card button and text are mapped by id and handed to ProfileScreenBinding but get no bindings
 * here.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.R;
import com.gallalor.client_android.ui.profilescreen.payment.PaymentMethodsAdapter;
import com.gallalor.client_android.ui.profilescreen.payment.WalletViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class ProfileAddCardBinding extends ProfileScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.BT_addNewCard, 2);
        sViewsWithIds.put(R.id.TV_addNewCard, 3);
    }

    private final ConstraintLayout constraintLayout;

    public ProfileAddCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the list, and 2 and 3 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProfileAddCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler view in slot 1 is reachable as itemList, which both the constructor and
        // executeBindings use.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[3]
        );
        this.itemList.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits stay set until invalidateAll in the constructor narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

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
            // 0x2 alone makes the first pass apply the adapter, as null when no model has been
            // set.
            mDirtyFlags = 0x2L;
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
        if (16 == variableId) {
            setViewModel((WalletViewModel) variable);
        }
        else {
            // Unknown ids return false and leave mViewModel unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WalletViewModel viewModel) {
        this.mViewModel = viewModel;
        // Locked because executeBindings reads and clears the same field under this monitor.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The same property id 16 is used by the view model setters in LineListBinding,
        // BasePlanBindingImpl and BaseSearchResultBindingImpl.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalletViewModel viewModel = this.mViewModel;
        PaymentMethodsAdapter viewModelPaymentMethodsAdapter = null;

        // Example: after setViewModel(m) the flags are 0x1, and 0x1 & 0x3 = 1, so the adapter is
        // read from m and rebound; if m is null, a null adapter is passed.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.paymentMethodsAdapter
                viewModelPaymentMethodsAdapter = viewModel.getPaymentMethodsAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindRecyclerAdapter(this.itemList, viewModelPaymentMethodsAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
