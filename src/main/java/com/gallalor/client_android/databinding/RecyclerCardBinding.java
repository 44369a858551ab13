/*
 * Abstract binding for a card layout holding a recycler view of items, carrying a bindable
 * StationsViewModel. The constructor takes eight views by position and keeps five as public final
 * fields, and getViewModel returns mViewModel while setViewModel is left to subclasses.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.stations.StationsViewModel;

public abstract class RecyclerCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerTextView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;
    @NonNull
    public final TextView footerTextView;
    @Bindable
    protected StationsViewModel mViewModel;
    protected RecyclerCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerTextView
        , ImageView iconImageView
        , TextView titleTextView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.github.captain_miao.optroundcardview.OptRoundCardView cardView
        , androidx.recyclerview.widget.RecyclerView itemsRecyclerView
        , TextView subtitleTextView
        , TextView footerTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTextView = headerTextView;
        // titleView is filled from the titleTextView argument, so callers reach the title through
        // the shorter field name.
        this.titleView = titleTextView;
        this.contentLayout = contentLayout;
        this.itemsRecyclerView = itemsRecyclerView;
        this.footerTextView = footerTextView;
    }
    public abstract void setViewModel(@Nullable StationsViewModel viewModel);

    public StationsViewModel getViewModel() {
        return mViewModel;
    }
}
