/*
 * Declares the payment screen views that callers may touch (three card text views, the promo text
 * view and the toolbar) and the PaymentScreenViewModel slot that the subclass's executeBindings
 * reads.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.paymentscreen.PaymentScreenViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PaymentScreenBinding extends ViewDataBinding {

    @NonNull
    public final TextView cardTextView1;
    @NonNull
    public final TextView cardTextView2;
    @NonNull
    public final TextView cardTextView3;
    @NonNull
    public final TextView promoTextView;
    @NonNull
    public final Toolbar toolbar;
    protected PaymentScreenViewModel viewModel;

    /**
     * Eight of the thirteen views passed in (the card views, the app bar, and the count and promo
     * code views) are not stored. cardTextView is kept under the name cardTextView1.
     */
    protected PaymentScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView PromoCodeCardView, TextView cardTextView, TextView cardTextView2, TextView cardTextView3, AppBarLayout appBarLayout, CardView cashCardView, TextView codeCountTV, CardView creditCardView, TextView creditCardsTV, TextView creditCountTV, TextView promoTextView, TextView promoCodeTextView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTextView1 = cardTextView;
        this.cardTextView2 = cardTextView2;
        this.cardTextView3 = cardTextView3;
        this.promoTextView = promoTextView;
        this.toolbar = toolbar;
    }
}
