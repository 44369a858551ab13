package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.searchscreen.savedlist.SavedPlacesViewModel;

/**
 * Base for the search screen layout. Six of the seven views are kept; hintText is not stored.
 */
public abstract class SearchScreenBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView savedPlacesList;
    @NonNull
    public final RecyclerView searchResultsList;
    @NonNull
    public final ConstraintLayout emptyStateLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;
    @Nullable
    protected SavedPlacesViewModel viewModel;

    protected SearchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView savedPlacesList
            , RecyclerView searchResultsList
            , ConstraintLayout emptyStateLayout
            , TextView titleText
            , TextView subtitleText
            , TextView hintText
            , TextView homeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.savedPlacesList = savedPlacesList;
        this.searchResultsList = searchResultsList;
        this.emptyStateLayout = emptyStateLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // actionText is assigned from the homeText argument, the seventh view.
        this.actionText = homeText;
    }

    public abstract void setViewModel(@Nullable SavedPlacesViewModel viewModel);
}
