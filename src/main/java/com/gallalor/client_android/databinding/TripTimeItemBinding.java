package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.TripTime;
import com.gallalor.client_android.ui.searchresultscreen.SearchResultViewModel;

/**
 * Base binding for one trip time row, exposing its drop-off, pickup and seats-left texts. mTripTime
 * holds the row's TripTime. setTripTime and setViewModel are left to the concrete class, and both
 * accept null.
 */
public abstract class TripTimeItemBinding extends ViewDataBinding {

    protected TripTime mTripTime;

    @NonNull
    public final TextView dropOffTimeTextView;
    @NonNull
    public final TextView pickupTimeTextView;
    @NonNull
    public final TextView seatsLeftTextView;

    protected TripTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView busImage
            , TextView timeText
            , TextView arrivalText
            , TextView durationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropOffTimeTextView = timeText;
        this.pickupTimeTextView = arrivalText;
        this.seatsLeftTextView = durationText;
    }

    public abstract void setTripTime(@Nullable TripTime tripTime);

    public TripTime getTripTime() {
        return mTripTime;
    }

    protected SearchResultViewModel mViewModel;

    public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

    public SearchResultViewModel getViewModel() {
        return mViewModel;
    }
}
