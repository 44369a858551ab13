/*
 * Binds one plan row from a Plan object: two area texts, an avatar image and a price line. setPlan
 * marks bit 0x1 and requests a rebind. executeBindings reads the Plan's getters once and writes
 * all four views together. The Plan is not observed, so changes to the same object show only after
 * setPlan or invalidateAll.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;
import com.gallalor.client_android.model.Plan;
import com.gallalor.client_android.ui.main.planscreen.PlanViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlanItemBinding2 extends PlanItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow image has no expression. It is found by id into slot 5 of 6, and the other
        // views are found by tag.
        sViewsWithIds.put(R.id.arrowImageView, 5);
    }

    private final RoundedImageView planImageView;
    private final TextView planPriceTextView;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 plan set, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public PlanItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlanItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots; onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[5]
        );
        areaFromTextView.setTag(null);
        areaToTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.planImageView = (RoundedImageView) bindings[1];
        this.planImageView.setTag(null);
        this.planPriceTextView = (TextView) bindings[4];
        this.planPriceTextView.setTag(null);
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
            mDirtyFlags = 0x4L;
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
        // Only variable id 10 is accepted; other ids return false.
        if (10 == variableId) {
            setPlan((Plan) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlan(Plan Plan) {
        this.mPlan = Plan;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PlanViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planPriceConcatPriceTextViewGetContextGetResourcesGetStringR_stringEgpM = null;
        java.lang.String planAreaTo = null;
        java.lang.String planAreaFrom = null;
        java.lang.String planPrice = null;
        java.lang.String planAvatar = null;
        Plan plan = mPlan;

        // 0x5 is the plan bit plus the full-rebind bit. For a price of "150", the price line is
        // built as "150 " followed by the egp_m string, read from planPriceTextView's resources.
        if ((dirtyFlags & 0x5L) != 0) {

                if (plan != null) {
                    // read plan.areaFrom
                    planAreaFrom = plan.getAreaFrom();
                    // read plan.price
                    planPrice = plan.getPrice();
                    // read plan.avatar
                    planAvatar = plan.getAvatar();
                    // read plan.areaTo
                    planAreaTo = plan.getAreaTo();
                }


                // read (plan.price) + (" ")
                planPriceConcatPriceTextViewGetContextGetResourcesGetStringR_stringEgpM = (planPrice) + (" ");


                // read (plan.price) + (" ") + (planPriceTextView.getResources().getString(R.string.egp_m))
                planPriceConcatPriceTextViewGetContextGetResourcesGetStringR_stringEgpM = planPriceConcatPriceTextViewGetContextGetResourcesGetStringR_stringEgpM + (planPriceTextView.getResources().getString(R.string.egp_m));
        }
        // Same mask as the read block, so the four views are always written from one consistent
        // read of the Plan.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaFromTextView, planAreaFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaToTextView, planAreaTo);
            // With no plan, loadSquareCityImage receives a null avatar.
            ViewBindingAdapters.loadSquareCityImage(this.planImageView, planAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planPriceTextView, planPriceConcatPriceTextViewGetContextGetResourcesGetStringR_stringEgpM);
        }
    }
}
