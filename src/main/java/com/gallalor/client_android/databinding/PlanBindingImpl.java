/*
 * Fills a plan item from a Plan. setPlan stores the plan, sets bit 0x1 and requests a rebind.
 * executeBindings loads the plan's avatar into the rounded image, writes "areaTo / areaFrom" into
 * the route view, and writes the price, a space and the egp_m string into the price view.
 * invalidateAll sets bit 0x4, and both bits fall in the 0x5 mask, so a new plan or a full
 * invalidate repaints all three views. setViewModel accepts a PlanViewModel without storing or
 * binding it.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;
import com.gallalor.client_android.model.Plan;
import com.gallalor.client_android.ui.main.planscreen.PlanViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlanBindingImpl extends PlanBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is used; mapBindings fills four slots: root 0, avatar 1, route 2 and price 3.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final TextView priceView;
    private final TextView routeView;

    private long dirtyFlags = -1L;

    public PlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
        );
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.routeView = (TextView) bindings[2];
        this.routeView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is inside the 0x5 mask, so the first pass draws the views even before a plan
            // is set.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 10 is the plan variable id; any other id returns false.
        if (10 == variableId) {
            setPlan((Plan) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlan(Plan plan) {
        this.plan = plan;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property observers of the binding before scheduling the rebind that applies the
        // new plan.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PlanViewModel viewModel) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Plan plan = this.plan;
        // All values default to null. With a null plan the concatenations below still run, so the
        // route reads "null / null" and the price text begins with "null ".
        java.lang.String planPrice = null;
        java.lang.String priceChar = null;
        java.lang.String planAreaFrom = null;
        java.lang.String planAreaTo = null;
        java.lang.String link = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (plan != null) {
                // read plan.getAreaFrom()
                planAreaFrom = plan.getAreaFrom();
                // read plan.getPrice()
                planPrice = plan.getPrice();
                // link stays null when plan is null and is passed unchanged to
                // loadSquareCityImage.
                link = plan.getAvatar();
                // read plan.getAreaTo()
                planAreaTo = plan.getAreaTo();
            }
            // read plan.getPrice() + " "
            priceChar = (planPrice) + (" ");
            // Reuses planAreaTo to hold the route text. Example: areaTo "A" and areaFrom "B" give
            // "A / B".
            planAreaTo = (planAreaTo) + (" / ") + (planAreaFrom);
            // The unit comes from the price view's own Resources. Example: price "50" becomes "50
            // " followed by the egp_m string.
            priceChar = (priceChar) + (priceView.getResources().getString(R.string.egp_m));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.loadSquareCityImage(this.avatarImage, link);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceChar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeView, planAreaTo);
        }
    }
}
