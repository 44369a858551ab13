/*
 * Binds a promo-code screen to a PromoCodeScreenViewModel. It sets a fixed text key on the
 * add-payment text and a close icon on the toolbar, and hands the model's observable adapter field
 * to the RecyclerView. The input field is observed through slot 0, so setting it marks bit 0x1 and
 * requests a rebind. The fixed text and icon are applied only on a full rebind, while the recycler
 * part runs for any change.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.R;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.google.android.material.appbar.AppBarLayout;

public class PromoCodeScreenBinding extends ActivityPromoCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The app bar has no expression, so it is found by id into slot 4 of 5.
        sViewsWithIds.put(R.id.appBarLayout, 4);
    }

    private final CoordinatorLayout coordinatorLayout;
    /**
     * Bits: 0x1 input field changed, 0x2 view model set, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public PromoCodeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PromoCodeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, 0, for the view model's input field.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (AppBarLayout) bindings[4]
                , (RecyclerView) bindings[2]
                , (Toolbar) bindings[1]
        );
        addPaymentTextView.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        recyclerView.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            // 4 is the 0x4 full-rebind bit. It is the only bit that enables the fixed text and
            // icon setup.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void setViewModel(com.gallalor.client_android.ui.promocodescreen.PromoCodeScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field; any other slot returns false.
                return onChangeViewModelInput((androidx.databinding.ObservableField<com.gallalor.client_android.ui.promocodescreen.PromoCodeAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInput(androidx.databinding.ObservableField<com.gallalor.client_android.ui.promocodescreen.PromoCodeAdapter> ViewModelInput, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.gallalor.client_android.ui.promocodescreen.PromoCodeAdapter> viewModelInput = null;
        com.gallalor.client_android.ui.promocodescreen.PromoCodeAdapter viewModelInputGet = null;
        com.gallalor.client_android.ui.promocodescreen.PromoCodeScreenViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any change re-reads the input field.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.input
                    viewModelInput = viewModel.getInput();
                }
                // Moves the slot-0 listener to the current input field, or drops it when the view
                // model or field is null.
                updateRegistration(0, viewModelInput);


                if (viewModelInput != null) {
                    // read viewModel.input.get()
                    viewModelInputGet = viewModelInput.get();
                }
        }
        // The text key and close icon do not depend on the model, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapters.setTextKey(this.addPaymentTextView, "add_payment_option");
            ViewBindingAdapters.setNavigationIcon(this.toolbar, AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.close));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives the ObservableField itself, not its current adapter value.
            ViewBindingAdapters.bindAdapter(this.recyclerView, viewModelInput);
        }
    }
}
