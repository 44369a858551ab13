/*
 * Data-binding base for the add-company layout. It keeps typed references to nine of the layout's
 * views and a slot for the AddCompanyViewModel, whose setter a subclass implements.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.addcompanyscreen.AddCompanyViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public abstract class AddCompanyBinding extends ViewDataBinding {

    public final TextView titleView;

    public final ImageView logoView;

    public final AppCompatEditText nameInput;

    public final TextView statusView;

    public final ImageButton backButton;

    public final AppCompatEditText emailInput;

    public final AppCompatEditText phoneInput;

    public final ProgressBar progressBar;

    public final RecyclerView companyList;

    /**
     * Holds the bound view model, and is null until something assigns it.
     */
    protected AddCompanyViewModel screen;

    /**
     * View arguments arrive in a fixed order. headerCard, nameLabel, hintView, formCard, iconView,
     * arrowView, emptyView and bottomCard are accepted but not kept, so exposing one of them means
     * adding a field and assigning it here.
     */
    protected AddCompanyBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleView,
            OptRoundCardView headerCard,
            ImageView logoView,
            AppCompatEditText nameInput,
            TextView nameLabel,
            TextView statusView,
            ImageButton backButton,
            AppCompatEditText emailInput,
            AppCompatEditText phoneInput,
            TextView hintView,
            CardView formCard,
            ProgressBar progressBar,
            ImageView iconView,
            ImageView arrowView,
            RecyclerView companyList,
            TextView emptyView,
            OptRoundCardView bottomCard
    ) {
        // ViewDataBinding receives the component, the root and the count of observed local fields;
        // the view arguments are not passed on.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.logoView = logoView;
        this.nameInput = nameInput;
        this.statusView = statusView;
        this.backButton = backButton;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.progressBar = progressBar;
        this.companyList = companyList;
    }

    /**
     * It has no body here, so each concrete subclass decides how screen is stored and applied.
     */
    public abstract void setScreen(AddCompanyViewModel screen);
}
