/*
 * Abstract binding for the main screen: it holds public, non-null references to the screen's views
 * and a protected MainScreen view model, and leaves all binding logic to a subclass such as
 * MainScreenBindingImpl. The constructor receives the views from the subclass, which takes them
 * from the slots its mapBindings call filled, and assigns them to final fields, so they stay fixed
 * for the binding's life. setViewModel is abstract; MainScreenBindingImpl stores the model and
 * schedules a rebind.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.component.CircularTextView;
import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.schwaab.avvylib.AvatarView;

public abstract  class MainScreenBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CircleImageView profileImage;
    /**
     * MainScreenBindingImpl finds this view through its IB_notificationBell id slot; no bound
     * expression writes to it.
     */
    @NonNull
    public final ImageButton notificationBell;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final CircularTextView avatarInitials;
    /**
     * MainScreenBindingImpl writes the badge count here as text and shows the view only when the
     * count is above 0.
     */
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView tripsText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final FloatingActionButton directionButton;
    /**
     * MainScreenBindingImpl makes this INVISIBLE while the view model reports online and VISIBLE
     * otherwise.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final BottomNavigationView navView;
    @NonNull
    public final ConstraintLayout headerRoot;
    @NonNull
    public final ImageView newHiringBusImage;
    /**
     * Its background colour follows isOnline: white_color when online, grey_85 otherwise,
     * including when the value is null.
     */
    @NonNull
    public final ConstraintLayout cardLayout;
    /**
     * Shares the isOnline visibility rule with bottomLayout.
     */
    @NonNull
    public final ConstraintLayout profileLayout;
    @NonNull
    public final TextView inviteText;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout rateLastTripLayout;
    @NonNull
    public final AvatarView profileAvatar;
    @NonNull
    public final TextView checkedText;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final ConstraintLayout referralLayout;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final View dividerThree;
    /**
     * Takes its text from titleText and its visibility from hasNotifications;
     * MainScreenBindingImpl updates the two separately under different dirty bits.
     */
    @NonNull
    public final TextView balanceValue;
    // variables
    protected com.gallalor.client_android.ui.main.MainScreen mViewModel;

    /**
     * Parameter order must match the casts in MainScreenBindingImpl's constructor, because each
     * argument there is cast from a fixed slot index; a mismatch would hand the wrong view to a
     * field or fail the cast.
     */
    protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageButton notificationBell
        , @NonNull TextView nameText
        , @NonNull CircularTextView avatarInitials
        , @NonNull TextView ratingText
        , @NonNull TextView tripsText
        , @NonNull TextView balanceText
        , @NonNull ConstraintLayout contentLayout
        , @NonNull ConstraintLayout bottomLayout
        , @NonNull ConstraintLayout rateLastTripLayout
        , @NonNull ConstraintLayout referralLayout
        , @NonNull ConstraintLayout cardLayout
        , @NonNull FloatingActionButton directionButton
        , @NonNull ConstraintLayout headerRoot
        , @NonNull BottomNavigationView navView
        , @NonNull OptRoundCardView navigationCard
        , @NonNull ImageView newHiringBusImage
        , @NonNull ConstraintLayout profileLayout
        , @NonNull CircleImageView profileImage
        , @NonNull AvatarView profileAvatar
        , @NonNull TextView inviteText
        , @NonNull TextView checkedText
        , @NonNull TextView balanceValue
        , @NonNull TextView txtTitle
        , @NonNull View view10
        , @NonNull View view8
        , @NonNull View view9
    ) {
        // The superclass must be set up before any field is assigned; _localFieldCount tells it
        // how many observed fields to track, 6 in MainScreenBindingImpl.
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationBell = notificationBell;
        this.nameText = nameText;
        this.avatarInitials = avatarInitials;
        this.ratingText = ratingText;
        this.tripsText = tripsText;
        this.balanceText = balanceText;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.rateLastTripLayout = rateLastTripLayout;
        this.referralLayout = referralLayout;
        this.cardLayout = cardLayout;
        this.directionButton = directionButton;
        this.headerRoot = headerRoot;
        this.navView = navView;
        this.newHiringBusImage = newHiringBusImage;
        this.profileLayout = profileLayout;
        this.profileImage = profileImage;
        this.profileAvatar = profileAvatar;
        this.inviteText = inviteText;
        this.checkedText = checkedText;
        this.balanceValue = balanceValue;
        this.txtTitle = txtTitle;
        // The three divider fields take the view10, view8 and view9 parameters in that order, not
        // in numeric order.
        this.dividerOne = view10;
        this.dividerTwo = view8;
        this.dividerThree = view9;
    }
    /**
     * MainScreenBindingImpl implements this by storing the model, setting its view-model dirty bit
     * and requesting a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.gallalor.client_android.ui.main.MainScreen viewModel);
}
