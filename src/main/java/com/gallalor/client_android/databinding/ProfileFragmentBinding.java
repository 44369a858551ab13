/*
 * Abstract binding for the profile screen layout, carrying a bindable ProfileScreen as its view
 * model. The constructor receives fifteen views in a fixed positional order and keeps twelve of
 * them as public final fields; the top bar layout, the info layout and the expanded card are
 * passed in but not kept. getViewModel returns mViewModel, and setViewModel is left abstract for
 * ProfileFragmentBindingImpl to implement.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.gallalor.client_android.ui.profilescreen.ProfileScreen;
import com.google.android.material.tabs.TabLayout;

public abstract class ProfileFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton backButton;
    @NonNull
    public final ImageButton giftButton;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profileImageView;
    @NonNull
    public final TextView balanceTextView;
    @NonNull
    public final TextView companyTextView;
    @NonNull
    public final ImageButton approvalButton;
    @NonNull
    public final TextView hiringBusTextView;
    @NonNull
    public final Button companyButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final FrameLayout walletSheetLayout;
    /**
     * Typed as ProfileScreen; the implementing binding reads its LiveData getters for name, logo,
     * type, company info, approval, subtitle and status, and calls onBackClicked on it.
     */
    @Bindable
    protected ProfileScreen mViewModel;
    /**
     * Parameter order is positional and must match the casts made from the bindings array by the
     * implementing class.
     */
    protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton backButton
        , ImageButton giftButton
        , ImageButton moreButton
        , de.hdodenhof.circleimageview.CircleImageView profileImageView
        , android.widget.LinearLayout LLTopBar
        , androidx.constraintlayout.widget.ConstraintLayout LayoutInfo
        , TextView balanceTextView
        , com.github.captain_miao.optroundcardview.OptRoundCardView cardExpanded
        , TextView companyTextView
        , ImageButton approvalButton
        , TextView hiringBusTextView
        , Button companyButton
        , com.google.android.material.tabs.TabLayout tabsProfileTrips
        , ViewPager viewPager
        , FrameLayout walletSheetLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.giftButton = giftButton;
        this.moreButton = moreButton;
        this.profileImageView = profileImageView;
        this.balanceTextView = balanceTextView;
        this.companyTextView = companyTextView;
        this.approvalButton = approvalButton;
        this.hiringBusTextView = hiringBusTextView;
        this.companyButton = companyButton;
        // tabLayout is filled from the tabsProfileTrips argument, so the field name and argument
        // name differ.
        this.tabLayout = tabsProfileTrips;
        this.viewPager = viewPager;
        this.walletSheetLayout = walletSheetLayout;
    }
    public abstract void setViewModel(@Nullable com.gallalor.client_android.ui.profilescreen.ProfileScreen viewModel);

    public com.gallalor.client_android.ui.profilescreen.ProfileScreen getViewModel() {
        return mViewModel;
    }
}
