/*
 * Declares typed handles to the views of a destination-entry layout, plus a slot for its
 * AddDestinationViewModel. A concrete subclass locates the views and passes them to the protected
 * constructor. The constructor keeps twelve of them in public final fields that screens read
 * directly. The subclass also implements setViewModel to hand over the view model.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.adddestinationscreen.AddDestinationViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public abstract class AddDestinationBinding extends ViewDataBinding {

    @NonNull
    public final com.omega_r.libs.OmegaCenterIconButton saveBtn;
    @NonNull
    public final TextView addressTV;
    @NonNull
    public final TextView nameTV;
    @NonNull
    public final TextView backBtn;
    @NonNull
    public final TextView addressLabelTV;
    @NonNull
    public final TextView nameLabelTV;
    @NonNull
    public final ImageButton clearBtn;
    @NonNull
    public final ImageView currentLocationBtn;
    @NonNull
    public final EditText destinationET;
    @NonNull
    public final androidx.cardview.widget.CardView clearCard;
    @NonNull
    public final RecyclerView placesRecyclerView;
    @NonNull
    public final TextView titleTV;
    /**
     * Holds the view model last passed to the subclass's setViewModel. It is protected and has no
     * getter here, so only this class, its subclasses and its package can read it.
     */
    protected AddDestinationViewModel viewModel;

    /**
     * Of the eighteen views received, six are dropped: both header and footer layouts, the
     * guideline, the marker image and the two OptRoundCardViews. The rest are stored under
     * different names, for example titleTextView becomes addressTV, priceTextView becomes backBtn
     * and emptyTextView becomes titleTV, so callers must go by the field names, not the parameter
     * names.
     */
    protected AddDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.omega_r.libs.OmegaCenterIconButton addCardIconButton, TextView titleTextView, TextView subtitleTextView, TextView priceTextView, TextView feeTextView, TextView totalTextView, ConstraintLayout headerLayoutItem, ImageButton backImageButton, ImageView iconImageView, ConstraintLayout footerLayoutItem, EditText addressEditText, CardView addressCardView, Guideline guideline, ImageView addressMarkerImage, OptRoundCardView cardView10, OptRoundCardView cardView11, RecyclerView destinationRecyclerView, TextView emptyTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveBtn = addCardIconButton;
        this.addressTV = titleTextView;
        this.nameTV = subtitleTextView;
        this.backBtn = priceTextView;
        this.addressLabelTV = feeTextView;
        this.nameLabelTV = totalTextView;
        this.clearBtn = backImageButton;
        this.currentLocationBtn = iconImageView;
        this.destinationET = addressEditText;
        this.clearCard = addressCardView;
        this.placesRecyclerView = destinationRecyclerView;
        this.titleTV = emptyTextView;
    }

    public abstract void setViewModel(@Nullable AddDestinationViewModel viewModel);
}
