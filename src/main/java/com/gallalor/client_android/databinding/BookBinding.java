package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.TripResponse;
import com.gallalor.client_android.model.TripTime;
import com.gallalor.client_android.ui.book.BookingViewModel;
import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.omega_r.libs.OmegaCenterIconButton;

/**
 * Exposes the booking screen's views and three bindable variables: view model, trip time and trip
 * response. The views cover the trip times, locations, price, seats, status and the three layout
 * sections.
 */
public abstract class BookBinding extends ViewDataBinding {
    public final OmegaCenterIconButton goToDetailTripBtn;
    public final ImageButton cancelIconBtn;
    public final TextView startTimeTV;
    public final TextView endTimeTV;
    public final TextView startDateTV;
    public final TextView endLocationTV;
    public final TextView startLocationTV;
    public final TextView tripLabelTV;
    public final TextView tripPriceTV;
    public final TextView tripSeatsTV;
    public final TextView tripStatusTV;
    public final TextView tripTimeTV;
    public final TextView tripTimeTV2;
    public final TextView tripTypeTV;
    public final TextView tripTypeTV2;
    public final TextView tripTypeTV3;
    public final ConstraintLayout upperLayoutCL;
    public final ConstraintLayout lowerLayoutCL;
    public final ConstraintLayout bottomLayoutCL;
    public final TextView totalTripTV;
    public final TextView totalTripCurrencyTV;
    public final ImageView startLocationIV;
    public final ImageView noTripIV;
    public final TextView infoTV4;
    public final TextView infoTV5;
    public final TextView infoTV6;


    /**
     * There are forty positional arguments, and many are TextViews, ImageViews, Guidelines or
     * OptRoundCardViews. Two arguments of the same type in the wrong order still compile and bind
     * to the wrong view, so subclasses must pass views in exactly this order. Arguments such as
     * backgroundIV, dayTV, tripStatusDateTV, both guidelines, endLocationIV and infoTV to infoTV3
     * fill a slot without becoming fields.
     */
    protected BookBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          OmegaCenterIconButton goToDetailTripBtn, ImageButton cancelIconBtn, ImageView backgroundIV,
                          ConstraintLayout booking_header_cl, TextView startTimeTV, TextView endTimeTV,
                          TextView startDateTV, TextView dayTV, TextView endLocationTV, TextView startLocationTV,
                          TextView tripLabelTV, TextView tripPriceTV, TextView tripSeatsTV, TextView tripStatusDateTV,
                          TextView tripStatusTV, TextView tripTimeTV, TextView tripTimeTV2, TextView tripTypeTV,
                          TextView tripTypeTV2, TextView tripTypeTV3, OptRoundCardView tripTypeCard, ConstraintLayout upperLayoutCL,
                          ConstraintLayout lowerLayoutCL, ConstraintLayout bottomLayoutCL, TextView totalTripTV,
                          Guideline guidelineH, Guideline guidelineV, TextView totalTripCurrencyTV,
                          ImageView startLocationIV, ImageView endLocationIV, ImageView noTripIV,
                          OptRoundCardView tripTypeCard2, OptRoundCardView tripTypeCard3, TextView infoTV,
                          TextView infoTV2, TextView infoTV3, TextView infoTV4, TextView infoTV5, TextView infoTV6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goToDetailTripBtn = goToDetailTripBtn;
        this.cancelIconBtn = cancelIconBtn;
        this.startTimeTV = startTimeTV;
        this.endTimeTV = endTimeTV;
        this.startDateTV = startDateTV;
        this.endLocationTV = endLocationTV;
        this.startLocationTV = startLocationTV;
        this.tripLabelTV = tripLabelTV;
        this.tripPriceTV = tripPriceTV;
        this.tripSeatsTV = tripSeatsTV;
        this.tripStatusTV = tripStatusTV;
        this.tripTimeTV = tripTimeTV;
        this.tripTimeTV2 = tripTimeTV2;
        this.tripTypeTV = tripTypeTV;
        this.tripTypeTV2 = tripTypeTV2;
        this.tripTypeTV3 = tripTypeTV3;
        this.upperLayoutCL = upperLayoutCL;
        this.lowerLayoutCL = lowerLayoutCL;
        this.bottomLayoutCL = bottomLayoutCL;
        this.totalTripTV = totalTripTV;
        this.totalTripCurrencyTV = totalTripCurrencyTV;
        this.startLocationIV = startLocationIV;
        this.noTripIV = noTripIV;
        this.infoTV4 = infoTV4;
        this.infoTV5 = infoTV5;
        this.infoTV6 = infoTV6;
    }

    public abstract void setViewModel(BookingViewModel viewModel);

    /**
     * Set through setViewModel by the subclass, which reads it when binding.
     */
    protected BookingViewModel mViewModel;

    public abstract void setTripTime(TripTime tripTime);

    /**
     * Set through setTripTime. It is kept apart from the view model so it can be bound on its own.
     */
    protected TripTime mTripTime;

    public abstract void setTripResponse(TripResponse tripResponse);

    /**
     * Set through setTripResponse. It is protected so the subclass's executeBindings can read it.
     */
    protected TripResponse mTripResponse;

}
