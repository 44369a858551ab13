package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.promocodescreen.PromoCodeScreenViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for the promo code layout. addPaymentTextView, recyclerView and toolbar are final views
 * set once in the constructor. mViewModel holds the screen's PromoCodeScreenViewModel for the
 * concrete binding.
 */
public abstract class ActivityPromoCodeBinding extends ViewDataBinding {

    protected PromoCodeScreenViewModel mViewModel;
    @NonNull
    public final TextView addPaymentTextView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    protected ActivityPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , AppBarLayout appBarLayout
            , RecyclerView promoCodesList
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPaymentTextView = titleText;
        this.recyclerView = promoCodesList;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(PromoCodeScreenViewModel viewModel);
}
