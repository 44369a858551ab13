/*
 * Declares the booking screen's binding base. Public final fields expose its views, and three
 * protected fields hold the bound BookingViewModel, TripTime and TripResponse. A subclass writes
 * these fields through the abstract setters, and the getters read them back. The constructor
 * receives views by position and stores some of them under names that differ from the parameter
 * names.
 */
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

public abstract class BookBinding extends ViewDataBinding {
    public final OmegaCenterIconButton bookButton;
    public final ImageButton promoCodeButton;
    public final TextView addPromoCodeText;
    public final TextView backText;
    public final TextView cashText;
    public final TextView creditCardText;
    public final TextView creditCardHintText;
    public final TextView dropOffDistanceText;
    public final TextView pickupStationText;
    public final TextView pickupTimeText;
    public final TextView pickupDistanceText;
    public final TextView seatsText;
    public final TextView dropOffStationText;
    public final TextView dropOffTimeText;
    public final TextView walletText;
    public final TextView walletBalanceText;
    public final ConstraintLayout cashLayout;
    public final ConstraintLayout creditCardLayout;
    public final ConstraintLayout walletLayout;
    public final TextView detailsText;
    public final TextView detailsArrowText;
    public final ImageView increaseSeatsButton;
    public final ImageView decreaseSeatsButton;
    public final TextView priceText;
    public final TextView promoCodeText;
    public final TextView discountedPriceText;


    /**
     * Fields are filled by position, not by name: goToDetailTripBtn becomes bookButton,
     * cancelIconBtn becomes promoCodeButton and infoTV6 becomes discountedPriceText. A subclass
     * must therefore pass each view in the slot of the field it should fill. _localFieldCount
     * sizes the observer slots kept by ViewDataBinding.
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
        // super runs first, and every field is final, so each view reference is fixed here for the
        // binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookButton = goToDetailTripBtn;
        this.promoCodeButton = cancelIconBtn;
        this.addPromoCodeText = startTimeTV;
        this.backText = endTimeTV;
        this.cashText = startDateTV;
        this.creditCardText = endLocationTV;
        this.creditCardHintText = startLocationTV;
        this.dropOffDistanceText = tripLabelTV;
        this.pickupStationText = tripPriceTV;
        this.pickupTimeText = tripSeatsTV;
        this.pickupDistanceText = tripStatusTV;
        this.seatsText = tripTimeTV;
        this.dropOffStationText = tripTimeTV2;
        this.dropOffTimeText = tripTypeTV;
        this.walletText = tripTypeTV2;
        this.walletBalanceText = tripTypeTV3;
        this.cashLayout = upperLayoutCL;
        this.creditCardLayout = lowerLayoutCL;
        this.walletLayout = bottomLayoutCL;
        this.detailsText = totalTripTV;
        this.detailsArrowText = totalTripCurrencyTV;
        this.increaseSeatsButton = startLocationIV;
        this.decreaseSeatsButton = noTripIV;
        this.priceText = infoTV4;
        this.promoCodeText = infoTV5;
        this.discountedPriceText = infoTV6;
    }

    /**
     * getViewModel only sees a value once an implementation of this setter stores it in
     * mViewModel.
     */
    public abstract void setViewModel(BookingViewModel viewModel);

    public BookingViewModel getViewModel() {
        // Null until an implementation assigns mViewModel.
        return mViewModel;
    }

    protected BookingViewModel mViewModel;

    /**
     * The getter below reads mTripTime, so an implementation has to store the value there for it
     * to be visible.
     */
    public abstract void setTripTime(TripTime tripTime);

    public TripTime getTripTime() {
        return mTripTime;
    }

    protected TripTime mTripTime;

    /**
     * Same arrangement as the other setters: getTripResponse reads whatever an implementation
     * stores in mTripResponse.
     */
    public abstract void setTripResponse(TripResponse tripResponse);

    public TripResponse getTripResponse() {
        return mTripResponse;
    }

    /**
     * Protected so the implementing subclass can write it directly.
     */
    protected TripResponse mTripResponse;

}
