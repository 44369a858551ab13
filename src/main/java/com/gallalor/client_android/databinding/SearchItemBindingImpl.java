/*
 * Fills a saved-trip row from a SavedTripsEntity and routes card clicks to a SavedPlacesViewModel.
 * setItem and setListener store their values, mark bits 0x1 and 0x2 and request a rebind. When the
 * item changed, executeBindings copies four station names into text views. On a full refresh it
 * also sets the arrow drawable and the card's click listener. That listener is a
 * PositionClickListener built with this binding and id 1, and onItemClick reads the item and the
 * listener at click time.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class SearchItemBindingImpl extends SearchItemBinding implements com.gallalor.client_android.common.callback.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The arrow image and the date text are found by id in slots 6 and 7. Slots 0 to 5 are
        // found by tag, and slot 0 is the card itself, which is also the root.
        sViewsWithIds.put(R.id.IV_to, 6);
        sViewsWithIds.put(R.id.TV_date, 7);
    }

    @Nullable
    private final android.view.View.OnClickListener itemClickCallback;
    private long mDirtyFlags = -1L;

    public SearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
        );
        this.titleTextView.setTag(null);
        this.fromTextView.setTag(null);
        this.toTextView.setTag(null);
        this.priceTextView.setTag(null);
        this.statusTextView.setTag(null);
        this.itemCardView.setTag(null);
        setRootTag(root);
        // Created once, after the views are mapped and before invalidateAll, so the first binding
        // pass can attach it to the card.
        itemClickCallback = new com.gallalor.client_android.common.callback.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full refresh that attaches the drawable and the click listener; 0x1
            // stands for the item and 0x2 for the listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the item and 16 is the listener; any other id returns false.
        if (10 == variableId) {
            setItem((com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity) variable);
        }
        else if (16 == variableId) {
            setListener((com.gallalor.client_android.ui.searchscreen.savedlist.SavedPlacesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.gallalor.client_android.ui.searchscreen.savedlist.SavedPlacesViewModel Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 0x2 is not tested in executeBindings. A new listener still takes effect because
            // onItemClick reads the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity item = this.item;
        long itemDirtyFlags = dirtyFlags & 0x5L;
        java.lang.String itemPrice = null;
        java.lang.String itemStatus = null;
        java.lang.String itemDestination = null;
        java.lang.String itemTitle = null;

        // For example, setItem alone gives flags 0x1, and 0x1 & 0x5 is nonzero, so the texts are
        // refreshed while the drawable and click listener are not reapplied. A null item leaves
        // all four strings null.
        if (itemDirtyFlags != 0 && item != null) {
            // statusTextView receives the origin area name, titleTextView the origin station name,
            // priceTextView the destination area name and toTextView the destination station name.
            // fromTextView receives no text, only the end drawable.
            itemStatus = item.getOriginStationAreaName();
            itemTitle = item.getOriginStationName();
            itemPrice = item.getDestinationStationAreaName();
            itemDestination = item.getDestinationStationName();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapters.setDrawableEnd(this.fromTextView, "ic_arrow_right_orange");
            this.itemCardView.setOnClickListener(this.itemClickCallback);
        }
        if (itemDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, itemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView, itemStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toTextView, itemDestination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, itemTitle);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity item = this.item;
        com.gallalor.client_android.ui.searchscreen.savedlist.SavedPlacesViewModel listener = this.listener;
        boolean listenerJavaLangObjectNull = false;


        // The click position is ignored. With no listener the click does nothing; otherwise the
        // current item, which may be null, is passed to onTripClick.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onTripClick(item);
        }
    }
}
