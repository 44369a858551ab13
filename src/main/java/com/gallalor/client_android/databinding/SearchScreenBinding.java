/*
 * Abstract binding base for the search screen: it keeps two lists, a container layout and three
 * text views out of the seven views a subclass passes. It also holds a nullable
 * SavedPlacesViewModel, which the subclass's setViewModel sets and getViewModel reads back.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.ui.searchscreen.savedlist.SavedPlacesViewModel;

public abstract class SearchScreenBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView savedList;
    @NonNull
    public final RecyclerView recentList;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView firstArrow;
    @NonNull
    public final TextView secondArrow;
    @NonNull
    public final TextView emptyView;
    @Nullable
    protected SavedPlacesViewModel viewModel;

    /**
     * Assignment is by position: savedPlacesList fills savedList, searchResultsList fills
     * recentList, emptyStateLayout fills container, and titleText and subtitleText fill firstArrow
     * and secondArrow; hintText is not kept.
     */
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
        this.savedList = savedPlacesList;
        this.recentList = searchResultsList;
        this.container = emptyStateLayout;
        this.firstArrow = titleText;
        this.secondArrow = subtitleText;
        // emptyView is assigned from the homeText argument, the seventh view.
        this.emptyView = homeText;
    }

    public abstract void setViewModel(@Nullable SavedPlacesViewModel viewModel);

    public SavedPlacesViewModel getViewModel() {
        return viewModel;
    }
}
