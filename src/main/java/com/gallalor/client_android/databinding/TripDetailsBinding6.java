/*
 * Base binding exposing seven views as public final fields: cancel and back buttons, four
 * TextViews for subtotal, taxes, total and coupon, and the OptRoundCardView root. It also holds a
 * TripDetailsViewModel slot that a subclass's setViewModel fills.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.tripdetailsscreen.TripDetailsViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public abstract class TripDetailsBinding6 extends ViewDataBinding {
    protected TripDetailsViewModel mViewModel;
    public final Button cancelButton;
    public final ImageButton backButton;
    public final TextView subTotalText;
    public final TextView taxesText;
    public final TextView totalText;
    public final TextView couponText;
    public final OptRoundCardView rootCard;
    /**
     * Only the cancel, back, subtotal, taxes, total and coupon views and the root card are kept.
     * subtitleText, dateLabel, priceLabel, statusLabel, footerText and guideline are accepted but
     * dropped.
     */
    protected TripDetailsBinding6(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, ImageButton backButton, TextView titleText, TextView subtitleText, TextView dateText, TextView dateLabel, TextView priceText, TextView priceLabel, TextView statusLabel, TextView statusText, TextView footerText, OptRoundCardView card, Guideline guideline) {
        // The four amount fields are filled from parameters named for other views: subTotalText
        // from titleText, taxesText from dateText, totalText from priceText and couponText from
        // statusText. A caller must therefore pass the subtotal, taxes, total and coupon views in
        // those positions.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.backButton = backButton;
        this.subTotalText = titleText;
        this.taxesText = dateText;
        this.totalText = priceText;
        this.couponText = statusText;
        this.rootCard = card;
    }
    public abstract void setViewModel(TripDetailsViewModel viewModel);
}
