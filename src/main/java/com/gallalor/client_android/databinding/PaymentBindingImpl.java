/*
 * Binding for the payment layout that only locates views. mapBindings fills a six-slot array from
 * the root and the id table, and the constructor stores the views and clears their tags. With no
 * variables or observed fields, executeBindings only clears the dirty flag.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.R;

public class PaymentBindingImpl extends PaymentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 5; slots 0 and 1 hold the tagged root CoordinatorLayout and the inner
     * RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.paymentRecyclerView, 3);
        sViewsWithIds.put(R.id.addPaymentTV, 4);
        sViewsWithIds.put(R.id.saveBtn, 5);
    }
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mCoordinator;
    private final RelativeLayout mRelative;
    public PaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never receives a
        // slot to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (RecyclerView) bindings[3]
                , (Button) bindings[5]
                , (Toolbar) bindings[2]
        );
        this.mCoordinator = (CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        this.mRelative = (RelativeLayout) bindings[1];
        this.mRelative.setTag(null);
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
            // The single bit 0x1 marks a pending pass; hasPendingBindings reports true until
            // executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and value without storing them and always reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only resets the flag under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
