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
 * Base binding for one plan row, exposing nameText and priceText. mPlan holds the row's Plan. The
 * concrete class implements both setters, and each accepts null.
 */
public abstract class PlanItemBinding extends ViewDataBinding {

    protected Plan mPlan;

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;

    protected PlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView nameText
            , TextView priceText
            , ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.priceText = priceText;
    }

    public abstract void setPlan(@Nullable Plan plan);

    public abstract void setViewModel(@Nullable PlanViewModel viewModel);
}
