/*
 * Abstract data-binding base for a wallet screen with back and forward image buttons, three text
 * views, two rounded cards, a tab layout and a view pager. It takes a WalletViewModel presenter
 * through an abstract setter and returns it through a getter.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.gallalor.client_android.ui.profilescreen.payment.WalletViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class ProfileTabsBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final ImageButton nextButton;
    public final TextView titleView;
    public final TextView amountView;
    public final TextView subtitleView;
    public final OptRoundCardView firstCard;
    public final OptRoundCardView secondCard;
    /**
     * Only read by getPresenter here; this class never writes it.
     */
    protected WalletViewModel mPresenter;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Fields come from arguments with other names: frowardButton becomes nextButton, lastWeek
     * titleView, lastWeekPrice amountView, tamount subtitleView, lastWeekView firstCard and
     * monthView secondCard. addPromoCode, headerImage, lastWeekText, title and middleLine are kept
     * in no field.
     */
    protected ProfileTabsBinding(Object bindingComponent, View root, int localFieldCount,
                                 Button addPromoCode,
                                 ImageButton backButton,
                                 ImageButton frowardButton,
                                 ImageView headerImage,
                                 TextView lastWeek,
                                 TextView lastWeekPrice,
                                 TextView lastWeekText,
                                 TextView tamount,
                                 TextView title,
                                 OptRoundCardView lastWeekView,
                                 OptRoundCardView monthView,
                                 Guideline middleLine,
                                 TabLayout tabLayout,
                                 ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.nextButton = frowardButton;
        this.titleView = lastWeek;
        this.amountView = lastWeekPrice;
        this.subtitleView = tamount;
        this.firstCard = lastWeekView;
        this.secondCard = monthView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;

    }

    public abstract void setPresenter(WalletViewModel presenter);

    /**
     * Returns whatever was last stored in mPresenter, or null if nothing has assigned it.
     */
    public WalletViewModel getPresenter() {
        return mPresenter;
    }

}
