/*
 * Declares the typed views and bound variables of a saved-trip list row. The two variables are a
 * SavedTripsEntity item and a SavedPlacesViewModel listener, each stored by the subclass's setter
 * and exposed through a getter.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity;
import com.gallalor.client_android.ui.searchscreen.savedlist.SavedPlacesViewModel;

public abstract class SearchItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView fromTextView;
    @NonNull
    public final TextView toTextView;
    @NonNull
    public final TextView priceTextView;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final androidx.cardview.widget.CardView itemCardView;

    /**
     * Read by the subclass both when it fills the texts and when the card is clicked.
     */
    protected SavedTripsEntity item;
    protected SavedPlacesViewModel listener;

    /**
     * Of the eight views, the arrow image and the date text are dropped. The others are kept under
     * new names, for example TVStatus as statusTextView and itemCard as itemCardView.
     */
    protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView IVTo, TextView TVDate, TextView TVFrom, TextView TVPrice, TextView TVStatus, TextView TVTo, TextView titleTxt, androidx.cardview.widget.CardView itemCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTxt;
        this.fromTextView = TVFrom;
        this.toTextView = TVTo;
        this.priceTextView = TVPrice;
        this.statusTextView = TVStatus;
        this.itemCardView = itemCard;
    }

    public abstract void setItem(@Nullable SavedTripsEntity item);

    public SavedTripsEntity getItem() {
        return item;
    }

    public abstract void setListener(@Nullable SavedPlacesViewModel listener);

    public SavedPlacesViewModel getListener() {
        return listener;
    }
}
