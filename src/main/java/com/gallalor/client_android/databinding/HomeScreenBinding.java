/*
 * Abstract data-binding base for the home screen: a subclass inflates the layout and passes twenty
 * views in a fixed order, and this class exposes fifteen of them as public final fields for screen
 * code to read. It also holds a nullable HomeScreen view model, and storing it and applying it to
 * the views is left to the subclass's setViewModel. Every field is filled once from a constructor
 * argument, so the views cannot change for the binding's lifetime.
 */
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

public abstract class HomeScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView tripTimerTextView;
    @NonNull
    public final OptRoundCardView idleCard;
    @NonNull
    public final OptRoundCardView tripCard;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView dropoffTextView;
    @NonNull
    public final TextView dropoffButton;
    @NonNull
    public final TextView joinCompanyTextView;
    @NonNull
    public final ConstraintLayout workLayout;
    @NonNull
    public final TextView tripInfoTextView;
    @NonNull
    public final TextView addHomeButton;
    @NonNull
    public final TextView homeAddressTextView;
    @NonNull
    public final LinearLayout homeLayout;
    @NonNull
    public final LinearLayout dropoffLayout;
    @NonNull
    public final TextView addWorkButton;
    /**
     * Protected so the subclass that implements setViewModel can store and read it; this class
     * itself never touches it.
     */
    @Nullable
    protected HomeScreen viewModel;

    /**
     * Views are matched to fields by argument position, not by parameter name: the first argument
     * becomes tripTimerTextView, the second idleCard, the third tripCard and the fourth
     * statusTextView. A subclass that reorders its arguments wires different views to these
     * fields.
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
        this.tripTimerTextView = firstTitleText;
        this.idleCard = firstCard;
        this.tripCard = secondCard;
        this.statusTextView = secondTitleText;
        this.headerLayout = headerLayout;
        this.dropoffTextView = subtitleText;
        this.dropoffButton = balanceText;
        this.joinCompanyTextView = pointsText;
        this.workLayout = contentLayout;
        this.tripInfoTextView = actionOneText;
        this.addHomeButton = actionTwoText;
        this.homeAddressTextView = actionThreeText;
        // homeLayout takes the section2Layout argument and dropoffLayout takes
        // section3Layout, the 16th and 18th view arguments.
        this.homeLayout = section2Layout;
        this.dropoffLayout = section3Layout;
        this.addWorkButton = footerText;
    }

    /**
     * Implemented by the subclass, which decides how the model is stored and applied to the views.
     */
    public abstract void setViewModel(@Nullable HomeScreen viewModel);
}
