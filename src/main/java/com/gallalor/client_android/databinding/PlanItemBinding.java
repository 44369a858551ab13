/*
 * Holds one plan row's views plus two data slots, mPlan and mViewModel, which the concrete class
 * sets and the getters read back unchanged.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.Plan;
import com.gallalor.client_android.ui.main.planscreen.PlanViewModel;

/**
 * Base binding for one plan row, exposing areaFromTextView and areaToTextView. mPlan holds the row's Plan. The
 * concrete class implements both setters, and each accepts null.
 */
public abstract class PlanItemBinding extends ViewDataBinding {

    protected Plan mPlan;

    @NonNull
    public final TextView areaFromTextView;
    @NonNull
    public final TextView areaToTextView;

    /**
     * nameText is kept as areaFromTextView and priceText as areaToTextView; iconImage is passed in
     * but not stored.
     */
    protected PlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView nameText
            , TextView priceText
            , ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaFromTextView = nameText;
        this.areaToTextView = priceText;
    }

    public abstract void setPlan(@Nullable Plan plan);

    public Plan getPlan() {
        return mPlan;
    }

    /**
     * Filled in the same way as mPlan, through the concrete class's setViewModel, and it may hold
     * null.
     */
    protected PlanViewModel mViewModel;

    public abstract void setViewModel(@Nullable PlanViewModel viewModel);

    public PlanViewModel getViewModel() {
        return mViewModel;
    }
}
