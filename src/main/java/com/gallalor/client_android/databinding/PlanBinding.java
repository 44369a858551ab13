/*
 * Binding base for a plan layout. It keeps five of the views passed to its constructor as public
 * text fields and holds the PlanDetailScreen set through the abstract setViewModel, with no
 * getter.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.planscreen.detail.PlanDetailScreen;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public abstract class PlanBinding extends ViewDataBinding {
    public final TextView pickUpText;
    public final TextView titleText;

    public final TextView priceText;
    public final TextView durationText;

    public final TextView seatsText;


    /**
     * Views are stored by position under other names: book becomes pickUpText, cancel becomes
     * titleText, currencyTV becomes priceText, rate becomes durationText and seatsTV becomes
     * seatsText. A subclass must pass each view in the slot of the field it should fill.
     */
    protected PlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          TextView book, TextView cancel, ImageView changeTV, OptRoundCardView chairsBtn,
                          TextView currencyTV, TextView expectedArrivalTV, TextView rate,
                          ImageView routeIcon, OptRoundCardView routeTV, TextView seatsTV,
                          TextView seatsTV2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pickUpText = book;
        this.titleText = cancel;
        this.priceText = currencyTV;
        this.durationText = rate;
        this.seatsText = seatsTV;

    }

    public abstract void setViewModel(PlanDetailScreen viewModel);

    /**
     * Protected so implementations of setViewModel can store the screen here; nothing in this
     * class reads it.
     */
    protected PlanDetailScreen mViewModel;
}
