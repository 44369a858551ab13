/*
 * Keeps a payment screen in sync with two observable fields of its view model: title drives the
 * promo text view and amount drives the third card text view. The base class is told that two
 * fields are tracked. executeBindings registers the current title and amount observables in slots
 * 0 and 1. When either one reports a change, onFieldChange sets its dirty bit, so only the
 * affected view is refreshed on the next pass. The static icons on two card text views and the
 * toolbar are applied only on a full invalidation.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;
import com.gallalor.client_android.ui.paymentscreen.PaymentScreenViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class PaymentScreenBindingImpl extends PaymentScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Eight views are found by id in slots 6 to 13. The root and slots 1 to 5 (toolbar, promo
        // text view and three card text views) are found by tag, and the constructor clears those
        // tags.
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.cashCardView, 7);
        sViewsWithIds.put(R.id.creditCardView, 8);
        sViewsWithIds.put(R.id.creditCardsTV, 9);
        sViewsWithIds.put(R.id.creditCountTV, 10);
        sViewsWithIds.put(R.id.PromoCodeCardView, 11);
        sViewsWithIds.put(R.id.promoCodeTV, 12);
        sViewsWithIds.put(R.id.codeCountTV, 13);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * The bits are 0x1 for a title change, 0x2 for an amount change and 0x8 for a full refresh.
     * 0x4 is part of both the 0xd and 0xe masks, so any flag value that contains it reads both
     * fields again.
     */
    private long mDirtyFlags = -1L;

    public PaymentScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PaymentScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.cardview.widget.CardView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.cardTextView1.setTag(null);
        this.cardTextView2.setTag(null);
        this.cardTextView3.setTag(null);
        this.promoTextView.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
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
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field ids follow the updateRegistration slots in executeBindings: 0 for
                // the title observable and 1 for the amount observable.
                return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeAmount((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(androidx.databinding.ObservableField<String> title, int fieldId) {
        // Field id 0 is the whole-value notification that an ObservableField sends from set.
        // Marking 0x1 and returning true has the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmount(androidx.databinding.ObservableField<java.lang.Double> amount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        androidx.databinding.ObservableField<String> title = null;
        java.lang.Double amountGet = null;
        androidx.databinding.ObservableField<java.lang.Double> amount = null;
        String titleGet = null;
        PaymentScreenViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                title = null;
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                // Moves the slot-0 listener to the current title observable and drops it from any
                // earlier one, so later set calls on that observable reach onChangeTitle. A null
                // title leaves the slot unregistered.
                updateRegistration(0, title);


                if (title != null) {
                    // read title.get()
                    titleGet = title.get();
                }
            }
            // Mask 0xe covers amount (0x2), 0x4 and full refresh (0x8). For example, when only the
            // title changed the flags are 0x1, and 0x1 & 0xe is 0, so the amount is neither read
            // again nor re-registered and cardTextView3 is left alone.
            if ((dirtyFlags & 0xeL) != 0) {
                amount = null;
                if (viewModel != null) {
                    // read viewModel.amount
                    amount = viewModel.getAmount();
                }
                updateRegistration(1, amount);


                if (amount != null) {
                    // read amount.get()
                    amountGet = amount.get();
                }
            }
        }
        // This bit is set by the initial -1 and by invalidateAll's 0x8, so the icons are not
        // reapplied when only the title or the amount changes.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapters.setDrawableStart(this.cardTextView1, "add_card_icn");
            ViewBindingAdapters.setDrawableStart(this.cardTextView2, "add_card_icn");
            ViewBindingAdapters.setNavigationIcon(this.toolbar, AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.close));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // An amount of 12.5 becomes the text 12.5 through Double.toString. A missing view
            // model or a null value gives null text.
            this.cardTextView3.setText((amountGet) == null ? null : amountGet.toString());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoTextView, titleGet);
        }
    }
}
