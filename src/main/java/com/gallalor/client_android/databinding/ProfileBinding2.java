/*
 * Abstract base for the wallet binding; it exposes the recycler view and one text view as public
 * fields and holds the WalletViewModel that the concrete setViewModel stores. The constructor
 * receives six views and keeps two.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.profilescreen.payment.WalletViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public abstract class ProfileBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView referralCodeTitleView;
    protected WalletViewModel viewModel;

    protected ProfileBinding2(Object bindingComponent, View root, int localFieldCount
            , Button BTShare
            , OptRoundCardView CardReferral
            , RecyclerView recyclerView
            , TextView TVCode
            , TextView TVBalance
            , TextView TVReferralCodeTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        // Filled from the TVBalance argument, so this field holds whichever view the caller passes
        // in that position.
        this.referralCodeTitleView = TVBalance;
    }

    public abstract void setViewModel(WalletViewModel viewModel);
}
