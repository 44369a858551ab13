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
 * Base binding for the promo code layout. titleText, promoCodesList and toolbar are final views
 * set once in the constructor. mViewModel holds the screen's PromoCodeScreenViewModel for the
 * concrete binding.
 */
public abstract class ActivityPromoCodeBinding extends ViewDataBinding {

    protected PromoCodeScreenViewModel mViewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView promoCodesList;
    @NonNull
    public final Toolbar toolbar;

    protected ActivityPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , AppBarLayout appBarLayout
            , RecyclerView promoCodesList
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.promoCodesList = promoCodesList;
        this.toolbar = toolbar;
    }
}
