package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.Plan;
import com.gallalor.client_android.ui.main.planscreen.PlanViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract base for a plan item binding. It exposes the avatar image view and holds a Plan and a
 * PlanViewModel whose setters are left to subclasses. The two getters return the protected fields
 * as they currently stand.
 */
public abstract class PlanBinding2 extends ViewDataBinding {

    public final RoundedImageView avatarImage;
    protected Plan plan;

    protected PlanBinding2(Object bindingComponent, View root, int localFieldCount
            , RoundedImageView avatarImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
    }

    public abstract void setPlan(Plan plan);

    public Plan getPlan() {
        return plan;
    }

    /**
     * This class never assigns the field, so its value depends entirely on the subclass's
     * setViewModel.
     */
    protected PlanViewModel mViewModel;

    public abstract void setViewModel(PlanViewModel viewModel);

    public PlanViewModel getViewModel() {
        return mViewModel;
    }

}
