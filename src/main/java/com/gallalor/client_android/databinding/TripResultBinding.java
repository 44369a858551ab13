/*
 * Abstract binding base for one trip result: it keeps four text views and a RecyclerView, plus a
 * nullable TripResponse and a SearchResultViewModel. Subclasses set these two through setTrip and
 * setViewModel, and callers read them with the getters.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.model.TripResponse;
import com.gallalor.client_android.ui.searchresultscreen.SearchResultViewModel;

public abstract class TripResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView toTimeTextView;
    @NonNull
    public final TextView fromTimeTextView;
    @NonNull
    public final TextView toTitleTextView;
    @NonNull
    public final TextView fromTitleTextView;
    @NonNull
    public final RecyclerView timeRecyclerView;
    @Nullable
    protected TripResponse mTrip;

    /**
     * Fields follow argument position: departureText fills toTimeTextView, arrivalText fills
     * fromTimeTextView, priceText fills toTitleTextView, durationText fills fromTitleTextView and
     * stopsList fills timeRecyclerView; logoImage and detailsLayout are not kept.
     */
    protected TripResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView logoImage
            , TextView departureText
            , TextView arrivalText
            , TextView priceText
            , TextView durationText
            , ConstraintLayout detailsLayout
            , RecyclerView stopsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toTimeTextView = departureText;
        this.fromTimeTextView = arrivalText;
        this.toTitleTextView = priceText;
        this.fromTitleTextView = durationText;
        this.timeRecyclerView = stopsList;
    }

    public abstract void setTrip(@Nullable TripResponse trip);

    public TripResponse getTrip() {
        return mTrip;
    }

    /**
     * Unlike mTrip it carries no nullability annotation, though setViewModel accepts null.
     */
    protected SearchResultViewModel mViewModel;

    public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

    public SearchResultViewModel getViewModel() {
        return mViewModel;
    }
}
