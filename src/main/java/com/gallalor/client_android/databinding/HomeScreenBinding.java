package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.main.homescreen.HomeScreen;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

/**
 * Base for the home screen layout. It keeps 15 of the 20 views it receives; section4Layout,
 * firstCardImage, secondCardImage, section5Layout and section6Layout are not stored.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTitleText;
    @NonNull
    public final OptRoundCardView firstCard;
    @NonNull
    public final OptRoundCardView secondCard;
    @NonNull
    public final TextView secondTitleText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView actionOneText;
    @NonNull
    public final TextView actionTwoText;
    @NonNull
    public final TextView actionThreeText;
    @NonNull
    public final LinearLayout sectionOneLayout;
    @NonNull
    public final LinearLayout sectionTwoLayout;
    @NonNull
    public final TextView footerText;
    @Nullable
    protected HomeScreen viewModel;

    /**
     * Subclasses pass views positionally, so reordering these parameters silently rewires every
     * field of the same type.
     */
    protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstTitleText
            , OptRoundCardView firstCard
            , OptRoundCardView secondCard
            , TextView secondTitleText
            , ConstraintLayout headerLayout
            , ConstraintLayout section4Layout
            , TextView subtitleText
            , ImageView firstCardImage
            , ImageView secondCardImage
            , TextView balanceText
            , TextView pointsText
            , ConstraintLayout contentLayout
            , TextView actionOneText
            , TextView actionTwoText
            , TextView actionThreeText
            , LinearLayout section2Layout
            , LinearLayout section5Layout
            , LinearLayout section3Layout
            , LinearLayout section6Layout
            , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTitleText = firstTitleText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.secondTitleText = secondTitleText;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.balanceText = balanceText;
        this.pointsText = pointsText;
        this.contentLayout = contentLayout;
        this.actionOneText = actionOneText;
        this.actionTwoText = actionTwoText;
        this.actionThreeText = actionThreeText;
        // sectionOneLayout takes the section2Layout argument and sectionTwoLayout takes
        // section3Layout, the 16th and 18th view arguments.
        this.sectionOneLayout = section2Layout;
        this.sectionTwoLayout = section3Layout;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable HomeScreen viewModel);
}
