/*
 * Binds the trips list layout, passing the RecyclerView and empty-state TextView to the base
 * class. Beyond clearing dirtyFlags, no data is bound: setScreen and setVariable accept values
 * without keeping them, so any filling of the list happens outside this binding.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.R;
import com.gallalor.client_android.ui.profilescreen.ProfileScreen;

public class TripsScreenBinding extends ProfileListBinding {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDE = null;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        // RV_trips and TV_emptyTrips take no binding expressions and are reached only through this
        // map.
        viewIdToIndex.put(R.id.RV_trips, 1);
        viewIdToIndex.put(R.id.TV_emptyTrips, 2);
    }

    public TripsScreenBinding(DataBindingComponent component, View view) {
        // Three slots: the root ConstraintLayout at 0 and the two mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, NO_INCLUDE, viewIdToIndex));
    }

    private TripsScreenBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observed fields. The RecyclerView comes from slot 1 and the TextView from slot 2.
        super(component, view, 0
            , (RecyclerView) bindings[1], (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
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
            // Any non-zero value makes hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set even though none is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void setScreen(ProfileScreen Screen) {
    }

    @Override
    protected void executeBindings() {
        // The only work in a pass is resetting the flags.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
