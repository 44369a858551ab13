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

/**
 * Binding for one station row: a name, a time and three icons. It holds both the LinesStation
 * shown and the StationsViewModel.
 */
public abstract class StationItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ImageView startIconView;
    @NonNull
    public final ImageView lineImageView;
    @NonNull
    public final ImageView endIconView;
    @NonNull
    public final TextView timeTextView;
    @Bindable
    protected LinesStation mStation;
    @Bindable
    protected StationsViewModel mViewModel;
    /**
     * All five views are stored, in the order they are passed.
     */
    protected StationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleTextView
        , ImageView startIconView
        , ImageView lineImageView
        , ImageView endIconView
        , TextView timeTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.startIconView = startIconView;
        this.lineImageView = lineImageView;
        this.endIconView = endIconView;
        this.timeTextView = timeTextView;
    }
    /**
     * Both setters accept null.
     */
    public abstract void setStation(@Nullable com.gallalor.client_android.model.LinesStation station);
    public abstract void setViewModel(@Nullable StationsViewModel viewModel);
}
