/*
 * Abstract binding for one station row with two bindable values, a LinesStation and a
 * StationsViewModel, each with a getter and an abstract setter for subclasses. The constructor
 * keeps all five views it receives, stored in fields whose names differ from the argument names.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.LinesStation;
import com.gallalor.client_android.stations.StationsViewModel;

public abstract class StationItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView linesStationCardTV;
    @NonNull
    public final ImageView linesStationStartIconIV;
    @NonNull
    public final ImageView lineStationIV;
    @NonNull
    public final ImageView linesStationEndIconIV;
    @NonNull
    public final TextView linesStationTimeTV;
    @Bindable
    protected LinesStation mStation;
    /**
     * The view model sits beside the station, so a row can have both its own data and the shared
     * model.
     */
    @Bindable
    protected StationsViewModel mViewModel;
    protected StationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleTextView
        , ImageView startIconView
        , ImageView lineImageView
        , ImageView endIconView
        , TextView timeTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned by argument position: the title, start icon, line image, end icon
        // and time arguments land in the five lines station fields in that order.
        this.linesStationCardTV = titleTextView;
        this.linesStationStartIconIV = startIconView;
        this.lineStationIV = lineImageView;
        this.linesStationEndIconIV = endIconView;
        this.linesStationTimeTV = timeTextView;
    }
    public abstract void setStation(@Nullable com.gallalor.client_android.model.LinesStation station);

    public com.gallalor.client_android.model.LinesStation getStation() {
        return mStation;
    }
    public abstract void setViewModel(@Nullable StationsViewModel viewModel);

    public StationsViewModel getViewModel() {
        return mViewModel;
    }
}
