package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.tripdetailsscreen.TripDetailsViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Data-binding base for trip details. Only the views assigned in the constructor are exposed as
 * fields; the other constructor views are not reachable through this class.
 */
public abstract class TripDetailsBinding extends ViewDataBinding {

    public final AppCompatButton editButton;

    public final AppCompatButton shareButton;

    public final AppCompatButton cancelButton;

    public final AppCompatButton confirmButton;

    public final ImageButton backButton;

    public final CircleImageView driverAvatar;

    public final ImageView vehicleIcon;

    public final LinearLayout infoLayout;

    public final TextView originLabel;

    public final TextView originValue;

    public final TextView destinationLabel;

    public final TextView destinationValue;

    public final TextView dateLabel;

    public final TextView dateValue;

    public final TextView priceLabel;

    public final TextView priceValue;

    public final TextView driverName;

    public final TextView driverRating;

    public final TextView vehicleName;

    public final TextView plateNumber;

    public final TextView statusText;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public final TextView noteText;

    public final FrameLayout mapContainer;

    public final AppCompatButton actionButton;

    protected TripDetailsViewModel screen;

    /**
     * This long positional list must match the caller exactly. Runs of same-typed TextViews and
     * Views, for example originLabel, subtitleText and originValue, would compile if shifted by
     * one yet show data in the wrong place.
     */
    protected TripDetailsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatButton editButton,
            AppCompatButton shareButton,
            AppCompatButton cancelButton,
            AppCompatButton confirmButton,
            ImageButton backButton,
            ImageView statusIcon,
            CircleImageView driverAvatar,
            ImageView vehicleIcon,
            ImageView driverIcon,
            LinearLayout infoLayout,
            ConstraintLayout headerLayout,
            TextView originLabel,
            TextView subtitleText,
            TextView originValue,
            TextView destinationHint,
            TextView destinationLabel,
            TextView destinationValue,
            TextView dateLabel,
            TextView dateValue,
            TextView priceLabel,
            TextView priceValue,
            TextView driverName,
            TextView driverRating,
            TextView vehicleName,
            TextView plateNumber,
            TextView statusText,
            OptRoundCardView infoCard,
            View headerDivider,
            CoordinatorLayout rootLayout,
            View spacerView,
            Guideline topGuideline,
            Guideline middleGuideline,
            Guideline bottomGuideline,
            ConstraintLayout contentLayout,
            View divider,
            View separatorView,
            TextView noteText,
            FrameLayout mapContainer,
            AppCompatButton actionButton,
            OptRoundCardView mapCard,
            View footerDivider,
            View bottomSpacer
    ) {
        // _localFieldCount goes straight to ViewDataBinding and must equal the count the
        // implementing subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.shareButton = shareButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.backButton = backButton;
        this.driverAvatar = driverAvatar;
        this.vehicleIcon = vehicleIcon;
        this.infoLayout = infoLayout;
        this.originLabel = originLabel;
        this.originValue = originValue;
        this.destinationLabel = destinationLabel;
        this.destinationValue = destinationValue;
        this.dateLabel = dateLabel;
        this.dateValue = dateValue;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
        this.driverName = driverName;
        this.driverRating = driverRating;
        this.vehicleName = vehicleName;
        this.plateNumber = plateNumber;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.noteText = noteText;
        this.mapContainer = mapContainer;
        this.actionButton = actionButton;
    }

    /**
     * The subclass implements this; the protected screen field holds the value for its binding
     * code.
     */
    public abstract void setScreen(TripDetailsViewModel screen);
}
