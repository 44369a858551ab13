/*
 * Abstract binding base for the plan screen: a subclass passes eight views, four of them are
 * exposed as public final fields, and the nullable PlanScreenViewModel is held for the subclass
 * that implements setViewModel.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.planscreen.PlanScreenViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public abstract class PlanScreenBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final FrameLayout bottomSheetFrame;
    @Nullable
    protected PlanScreenViewModel viewModel;

    /**
     * Fields are filled by argument position; the arrow image, the coordinator layout, the
     * container frame and the toolbar card are accepted but not kept, so callers can reach only
     * the four fields.
     */
    protected PlanScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstTextView
            , TextView secondTextView
            , ImageView arrowImage
            , TextView thirdTextView
            , CoordinatorLayout bottomSheet
            , FrameLayout bottomSheetFrame
            , FrameLayout container
            , OptRoundCardView toolbarContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.bottomSheetFrame = bottomSheetFrame;
    }

    public abstract void setViewModel(@Nullable PlanScreenViewModel viewModel);
}
