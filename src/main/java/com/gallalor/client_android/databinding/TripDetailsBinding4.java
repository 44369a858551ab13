package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.tripdetailsscreen.ratetrip.RateTripViewModel;

/**
 * Base binding for the rate-trip layout. commentEditText, feedbackRecyclerView and ratingBar are final views
 * set once in the constructor. The concrete class implements setViewModel, which takes a
 * RateTripViewModel or null.
 */
public abstract class TripDetailsBinding4 extends ViewDataBinding {

    protected RateTripViewModel mViewModel;

    @NonNull
    public final EditText commentEditText;
    @NonNull
    public final RecyclerView feedbackRecyclerView;
    @NonNull
    public final AppCompatRatingBar ratingBar;

    protected TripDetailsBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , EditText commentEdit
            , RecyclerView reviewsList
            , TextView titleText
            , AppCompatRatingBar ratingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentEditText = commentEdit;
        this.feedbackRecyclerView = reviewsList;
        this.ratingBar = ratingBar;
    }

    public abstract void setViewModel(@Nullable RateTripViewModel viewModel);
}
