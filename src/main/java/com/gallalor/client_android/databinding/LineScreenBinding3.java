/*
 * Abstract base for the line screen binding. It exposes title, subtitle and back text views and a
 * frame layout as public fields, and holds the LineScreenViewModel that the concrete setViewModel
 * stores. Of the eight views the constructor receives, it keeps four.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.linescreen.LineScreenViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public abstract class LineScreenBinding3 extends ViewDataBinding {

    public final TextView backButton;
    public final FrameLayout bottomSheetContainer;
    public final TextView subtitleView;
    protected LineScreenViewModel viewModel;
    public final TextView titleView;

    protected LineScreenBinding3(Object bindingComponent, View root, int localFieldCount
            , TextView TVtitle
            , TextView TVsubtitle
            , ImageView contentLogoImageView
            , TextView backButton
            , CoordinatorLayout botomSheetContainer
            , FrameLayout bottomArea
            , FrameLayout bottomSheetFrameLayout
            , OptRoundCardView toolbarContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = TVtitle;
        this.subtitleView = TVsubtitle;
        this.backButton = backButton;
        // Filled from the bottomArea FrameLayout argument, the argument whose type matches this
        // field; the CoordinatorLayout argument is not stored.
        this.bottomSheetContainer = bottomArea;
    }

    /**
     * Implementations store the model and schedule a rebind so its LiveData gets observed.
     */
    public abstract void setViewModel(LineScreenViewModel viewModel);
}
