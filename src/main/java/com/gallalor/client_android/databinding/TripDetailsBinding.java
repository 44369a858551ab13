/*
 * Data-binding base for the trip details layout. It receives 42 views in layout order, keeps 26 of
 * them in public fields and holds a TripDetailsViewModel in mScreen for the subclass's setScreen.
 * The fields are filled by position, and most field names differ from the names of the parameters
 * that feed them. Read the constructor's assignments, not the names, to see which view each field
 * points to.
 */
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

public abstract class TripDetailsBinding extends ViewDataBinding {

    public final AppCompatButton callDriverButton;

    public final AppCompatButton tripActionButton;

    public final AppCompatButton rateButton;

    public final AppCompatButton confirmButton;

    public final ImageButton statusIndicator;

    public final CircleImageView avatarImage;

    public final ImageView paymentMethodIcon;

    public final LinearLayout ratingLayout;

    /**
     * This TextView field is filled from the originLabel argument; the ImageButton argument named
     * backButton goes to statusIndicator instead.
     */
    public final TextView backButton;

    /**
     * Filled from originValue, while the parameter that is also called statusText feeds
     * destinationText.
     */
    public final TextView statusText;

    public final TextView originText;

    public final TextView fareAmountText;

    public final TextView ratingText;

    public final TextView priceText;

    public final TextView callDriverDivider;

    public final TextView paidWithText;

    public final TextView timeText;

    public final TextView routeText;

    public final TextView detailsArrow;

    public final TextView seatsText;

    public final TextView destinationText;

    public final ConstraintLayout tripInfoLayout;

    public final View offlineBanner;

    public final TextView lastUpdatedText;

    public final FrameLayout mapContainer;

    public final AppCompatButton actionButton;

    /**
     * Named with an m prefix, unlike the screen fields of the other bindings, and null until
     * assigned.
     */
    protected TripDetailsViewModel mScreen;

    /**
     * Not kept: statusIcon, driverIcon, headerLayout, subtitleText, destinationHint, infoCard,
     * headerDivider, rootLayout, spacerView, the three guidelines, separatorView, mapCard,
     * footerDivider and bottomSpacer. Callers must pass views in exactly this order, since the
     * types alone do not catch swapped TextViews.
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
        super(_bindingComponent, _root, _localFieldCount);
        // The first buttons map across: editButton, shareButton and cancelButton become
        // callDriverButton, tripActionButton and rateButton.
        this.callDriverButton = editButton;
        this.tripActionButton = shareButton;
        this.rateButton = cancelButton;
        this.confirmButton = confirmButton;
        this.statusIndicator = backButton;
        this.avatarImage = driverAvatar;
        this.paymentMethodIcon = vehicleIcon;
        this.ratingLayout = infoLayout;
        this.backButton = originLabel;
        this.statusText = originValue;
        // The label and value arguments shift here: destinationLabel, destinationValue, dateLabel,
        // dateValue, priceLabel and priceValue become originText, fareAmountText, ratingText,
        // priceText, callDriverDivider and paidWithText.
        this.originText = destinationLabel;
        this.fareAmountText = destinationValue;
        this.ratingText = dateLabel;
        this.priceText = dateValue;
        this.callDriverDivider = priceLabel;
        this.paidWithText = priceValue;
        // The driver and vehicle texts feed timeText, routeText, detailsArrow and seatsText, in
        // that order.
        this.timeText = driverName;
        this.routeText = driverRating;
        this.detailsArrow = vehicleName;
        this.seatsText = plateNumber;
        this.destinationText = statusText;
        // contentLayout becomes tripInfoLayout, divider becomes offlineBanner and noteText becomes
        // lastUpdatedText. Only confirmButton, mapContainer and actionButton keep their parameter
        // names.
        this.tripInfoLayout = contentLayout;
        this.offlineBanner = divider;
        this.lastUpdatedText = noteText;
        this.mapContainer = mapContainer;
        this.actionButton = actionButton;
    }

    public abstract void setScreen(TripDetailsViewModel screen);
}
