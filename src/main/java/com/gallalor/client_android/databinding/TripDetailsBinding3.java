/*
 * Binding base for a trip-rating layout: it exposes a confirm button and a departure text view
 * taken from the constructor, and holds the RateTripViewModel that implementations of setViewModel
 * store.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.tripdetailsscreen.ratetrip.RateTripViewModel;

public abstract class TripDetailsBinding3 extends ViewDataBinding {


    public final AppCompatButton confirmButton;

    public final TextView departureText;

    /**
     * departureText and rateTripTitle2 share a type, so swapping them would compile unnoticed.
     */
    protected TripDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatButton rateTripKSBtn, TextView rateTripTitle,
                                  TextView rateTripTitle2, FrameLayout rootFL
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // rateTripKSBtn becomes confirmButton and rateTripTitle becomes departureText, so the
        // subclass must supply them in these positions.
        this.confirmButton = rateTripKSBtn;
        this.departureText = rateTripTitle;
    }


    public abstract void setViewModel(RateTripViewModel viewModel);

    /**
     * Protected so implementations can store the view model; nothing in this class reads it.
     */
    protected RateTripViewModel mViewModel;
}
