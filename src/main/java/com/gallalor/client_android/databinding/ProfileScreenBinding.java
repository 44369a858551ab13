/*
 * Abstract binding for a wallet-style profile screen: it keeps only the item RecyclerView as a
 * public field and holds a WalletViewModel in mViewModel, leaving binding logic to a subclass.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract  class ProfileScreenBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView itemList;
    // variables
    protected com.gallalor.client_android.ui.profilescreen.payment.WalletViewModel mViewModel;

    /**
     * The views arrive already found by the subclass; itemList is assigned after the superclass is
     * set up.
     */
    protected ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull Button actionButton
        , @NonNull RecyclerView itemList
        , @NonNull TextView textView45
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
    }
    /**
     * Subclasses decide how the WalletViewModel is stored and bound; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.gallalor.client_android.ui.profilescreen.payment.WalletViewModel viewModel);
}
