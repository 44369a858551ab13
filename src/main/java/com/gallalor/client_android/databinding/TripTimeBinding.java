/*
 * Binds one trip-time card from a TripTime object: the pickup time, the drop-off time and a
 * seats-left line. setTripTime marks bit 0x1 and requests a rebind. executeBindings reads the
 * TripTime's getters and writes all three texts plus the seats line's visibility together. The
 * object is not observed, so later changes to it show only after another setTripTime or
 * invalidateAll.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;
import com.gallalor.client_android.model.TripTime;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public class TripTimeBinding extends TripTimeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow image has no expression; it is found by id into slot 4 of 5.
        sViewsWithIds.put(R.id.arrowImageView, 4);
    }

    private final OptRoundCardView rootCardView;
    /**
     * Bits: 0x1 trip time set, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public TripTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TripTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable slots, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        dropOffTimeTextView.setTag(null);
        this.rootCardView = (OptRoundCardView) bindings[0];
        this.rootCardView.setTag(null);
        pickupTimeTextView.setTag(null);
        seatsLeftTextView.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x4L;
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
        // Only variable id 10 is accepted; other ids return false.
        if (10 == variableId) {
            setTripTime((TripTime) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTripTime(TripTime TripTime) {
        this.mTripTime = TripTime;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.gallalor.client_android.ui.searchresultscreen.SearchResultViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tripTimeDropOffTime = null;
        java.lang.String tripTimePickupTime = null;
        java.lang.String tripTimeAvailableSeatsConcatTripSeatLeft = null;
        java.lang.Integer tripTimeAvailableSeats = null;
        boolean tripTimeAvailableSeatsGTGreaterThan2 = false;
        int tripTimeAvailableSeatsGTGreaterThan2Visibility = 0;
        TripTime tripTime = mTripTime;

        // 0x5 is the trip-time bit plus the full-rebind bit. For 2 available seats, the seats line
        // is "2" followed by the seat_left string from seatsLeftTextView's resources.
        if ((dirtyFlags & 0x5L) != 0) {

                if (tripTime != null) {
                    // read tripTime.dropOffTime
                    tripTimeDropOffTime = tripTime.getDropOffTime();
                    // read tripTime.availableSeats
                    tripTimeAvailableSeats = tripTime.getAvailableSeats();
                    // read tripTime.pickupTime
                    tripTimePickupTime = tripTime.getPickupTime();
                }


                // read (tripTime.availableSeats) + (seatsLeftTextView.getResources().getString(R.string.seat_left))
                tripTimeAvailableSeatsConcatTripSeatLeft = tripTimeAvailableSeats + (seatsLeftTextView.getResources().getString(R.string.seat_left));


                // read tripTime.availableSeats > 2
                tripTimeAvailableSeatsGTGreaterThan2 = ViewDataBinding.safeUnbox(tripTimeAvailableSeats) > 2;
                // Chooses 0x10 when more than 2 seats remain and 0x8 otherwise, on the local copy
                // only. A null seat count unboxes to 0 and counts as not more than 2.
                if((dirtyFlags & 0x5L) != 0) {
                    if(tripTimeAvailableSeatsGTGreaterThan2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read tripTime.availableSeats > 2 ? View.GONE : View.VISIBLE
                tripTimeAvailableSeatsGTGreaterThan2Visibility = tripTimeAvailableSeatsGTGreaterThan2 ? View.GONE : View.VISIBLE;
        }
        // Same mask as the read block, so all views are updated from one read of the TripTime.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropOffTimeTextView, tripTimeDropOffTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupTimeTextView, tripTimePickupTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatsLeftTextView, tripTimeAvailableSeatsConcatTripSeatLeft);
            // The seats line is hidden when more than 2 seats remain. For example, 5 seats gives
            // GONE, while 2 or 0 seats gives VISIBLE.
            this.seatsLeftTextView.setVisibility(tripTimeAvailableSeatsGTGreaterThan2Visibility);
        }
    }
}
