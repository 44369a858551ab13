/*
 * Binds a TripResponse to a trip summary layout, showing the from and to station names and, for
 * each, a time text with its travel mode icon. setTrip stores the trip, sets flag 0x1 and requests
 * a rebind; invalidateAll sets flag 0x4, and executeBindings does its work when either is set
 * (mask 0x5). Only the trip variable is handled; setViewModel stores nothing, and with no observed
 * fields onFieldChange always returns false.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallalor.client_android.R;
import com.gallalor.client_android.model.DistanceTime;
import com.gallalor.client_android.model.LinesStation;
import com.gallalor.client_android.model.TripResponse;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class TripSummaryBindingImpl extends TripResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 5 to 7 are found by id; 0 is the root and 1 to 4 are the four bound text views.
        sViewsWithIds.put(R.id.placesLayout, 5);
        sViewsWithIds.put(R.id.arrowImageView, 6);
        sViewsWithIds.put(R.id.timeRecyclerView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TripSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TripSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because the trip is read directly and nothing in it is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.toTimeTextView.setTag(null);
        this.fromTimeTextView.setTag(null);
        this.toTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fromTitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within mask 0x5, so invalidating rereads the whole trip just as
                // setTrip does.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.gallalor.client_android.ui.searchresultscreen.SearchResultViewModel ViewModel) {
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 10, the id setTrip reports through notifyPropertyChanged, is accepted; other ids
        // return false.
        if (10 == variableId) {
            setTrip((com.gallalor.client_android.model.TripResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTrip(@Nullable com.gallalor.client_android.model.TripResponse Trip) {
        this.mTrip = Trip;
        // set variable value and request rebind for all ancestors. 
        synchronized(this) {
            // 0x1 is the trip flag; together with 0x4 it forms the 0x5 mask tested in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The trip is read once into a local, so a setTrip during the pass cannot mix two trips.
        TripResponse trip = mTrip;
        java.lang.String fromStationTravelMode = null;
        java.lang.String toStationTravelMode = null;
        java.lang.String fromStationName = null;
        java.lang.String toStationName = null;
        java.lang.String fromStationTimeMinsToPickup = null;
        java.lang.String toStationTimeMinsToDropOff = null;

        if ((dirtyFlags & 0x5L) != 0) {
            LinesStation fromStation = null;
            LinesStation toStation = null;
            DistanceTime fromStationDistanceTime = null;
            DistanceTime toStationDistanceTime = null;
            java.lang.String fromStationTime = null;
            java.lang.String toStationTime = null;

                // Each step guards against null: a missing trip, station or distance leaves
                // everything derived from it null.
                if (trip != null) {
                    // read trip.fromStation
                    fromStation = trip.getFromStation();
                    // read trip.toStation
                    toStation = trip.getToStation();
                }


                if (fromStation != null) {
                    // read station.distanceTime
                    fromStationDistanceTime = fromStation.getDistanceTime();
                    // read station.name
                    fromStationName = fromStation.getName();
                }
                if (toStation != null) {
                    // read station.name
                    toStationName = toStation.getName();
                    // read station.distanceTime
                    toStationDistanceTime = toStation.getDistanceTime();
                }


                if (fromStationDistanceTime != null) {
                    // read distanceTime.travelMode
                    fromStationTravelMode = fromStationDistanceTime.getTravelMode();
                    // read distanceTime.time
                    fromStationTime = fromStationDistanceTime.getTime();
                }
                if (toStationDistanceTime != null) {
                    // read distanceTime.time
                    toStationTime = toStationDistanceTime.getTime();
                    // read distanceTime.travelMode
                    toStationTravelMode = toStationDistanceTime.getTravelMode();
                }

                // A time of "12" becomes "12 " followed by the mins_to_pickup string resource; a
                // null time gives null rather than a suffix with no number.
                fromStationTimeMinsToPickup = fromStationTime == null ? null : (fromStationTime + " ") + this.fromTimeTextView.getResources().getString(R.string.mins_to_pickup);
                // The drop-off text is built the same way from the to station's time and the
                // mins_to_drop_off resource.
                toStationTimeMinsToDropOff = toStationTime == null ? null : (toStationTime + " ") + this.toTimeTextView.getResources().getString(R.string.mins_to_drop_off);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // each time view shows the icon of its own station's travel mode
            ViewBindingAdapters.setDrivingModeDrawable(this.toTimeTextView, toStationTravelMode);
            TextViewBindingAdapter.setText(this.toTimeTextView, toStationTimeMinsToDropOff);
            ViewBindingAdapters.setDrivingModeDrawable(this.fromTimeTextView, fromStationTravelMode);
            TextViewBindingAdapter.setText(this.fromTimeTextView, fromStationTimeMinsToPickup);
            // Names are set even when null, so a trip without stations clears the titles instead
            // of keeping old text.
            TextViewBindingAdapter.setText(this.toTitleTextView, toStationName);
            TextViewBindingAdapter.setText(this.fromTitleTextView, fromStationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
