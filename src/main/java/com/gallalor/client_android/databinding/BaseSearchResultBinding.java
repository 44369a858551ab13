/*
 * Abstract binding for one saved-destination card, exposing the card, title and subtitle views and
 * holding two variables: the SavedDestinationsEntity shown and the SavedPlacesViewModel that
 * supplies its title. Each has its own abstract setter, so either can be set without the other,
 * and each getter returns null until its setter runs.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.datamodel.local.db.entity.SavedDestinationsEntity;
import com.gallalor.client_android.ui.searchscreen.savedlist.SavedPlacesViewModel;

public abstract class BaseSearchResultBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Its address feeds the subtitle in BaseSearchResultBindingImpl.
     */
    protected SavedDestinationsEntity searchResult;
    protected SavedPlacesViewModel searchViewModel;

    protected BaseSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , TextView titleView
            , TextView subtitleView

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSearchResult(SavedDestinationsEntity searchResult);

    public SavedDestinationsEntity getSearchResult() {
        return searchResult;
    }

    public abstract void setSearchViewModel(SavedPlacesViewModel viewModel);

    public SavedPlacesViewModel getSearchViewModel() {
        return searchViewModel;
    }
}
