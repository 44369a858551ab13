/*
 * Binds an offline-screen trip card to an OfflineScreenViewModel. The view model's LiveData values
 * fill the card's texts, and its onTripClicked runs when the retry button is pressed. Setting the
 * view model marks bit 0x10, changes to the four observed LiveData objects mark bits 0x1 to 0x8,
 * and a full refresh uses 0x20. executeBindings clears these bits under the lock and rebuilds only
 * the texts that depend on them. The trip LiveData feeds two more LiveData objects from
 * getFormattedTime, one for drop-off and one for pickup time, so a trip change fetches and
 * registers both again.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallalor.client_android.R;
import com.gallalor.client_android.common.callback.PositionClickListener;
import com.gallalor.client_android.model.MyTripsResponseCoreModel;
import com.gallalor.client_android.model.Stations;
import com.gallalor.client_android.ui.main.offlinescreen.OfflineScreenViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public class OfflineTripItemBinding extends OfflineScreenBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * The click listener is built once in the constructor and attached to the retry button only on
     * a full refresh.
     */
    private final View.OnClickListener mCallback12;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with no binding expressions are listed here, in slots 10 to 17. Slots 0 to 9
        // are found through their binding tags.
        OfflineTripItemBinding.sViewsWithIds.put(R.id.cardView, 10);
        OfflineTripItemBinding.sViewsWithIds.put(R.id.arrowIV, 11);
        OfflineTripItemBinding.sViewsWithIds.put(R.id.cardSeparator, 12);
        OfflineTripItemBinding.sViewsWithIds.put(R.id.tripDetailsSeparator, 13);
        OfflineTripItemBinding.sViewsWithIds.put(R.id.tripDetailsBg, 14);
        OfflineTripItemBinding.sViewsWithIds.put(R.id.offlineIV, 15);
        OfflineTripItemBinding.sViewsWithIds.put(R.id.offlineTV, 16);
        OfflineTripItemBinding.sViewsWithIds.put(R.id.offlineDetailsTV, 17);
    }

    public OfflineTripItemBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, OfflineTripItemBinding.sIncludes, OfflineTripItemBinding.sViewsWithIds));
    }

    private OfflineTripItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 4 passed up is the number of LiveData observer slots used below: timer, trip,
        // formatted drop-off time and formatted pickup time.
        super(bindingComponent, view, 4, (ImageView) array[11], (View) array[12], (OptRoundCardView) array[10], (TextView) array[3], (TextView) array[5], (TextView) array[7], (TextView) array[17], (ImageView) array[15], (TextView) array[16], (TextView) array[2], (TextView) array[4], (TextView) array[6], (AppCompatButton) array[9], (View) array[14], (View) array[13], (TextView) array[8], (TextView) array[1]);
        this.mDirtyFlags = -1L;
        this.descriptionTextView.setTag(null);
        this.headerTextView.setTag(null);
        this.messageTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) array[0];
        this.mboundView0.setTag(null);
        this.footerTextView.setTag(null);
        this.originTextView.setTag(null);
        this.pickupTimeTextView.setTag(null);
        this.retryButton.setTag(null);
        this.titleTextView.setTag(null);
        this.timerTextView.setTag(null);
        this.setRootTag(view);
        // The listener is created after the views are mapped and before invalidateAll, so the
        // first executeBindings can attach it.
        this.mCallback12 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Slot 1 is the trip LiveData. A change marks 0x2, which is part of every trip-derived mask
     * (0x3e, 0x36, 0x3a and 0x32).
     */
    private boolean onChangeTrip(final MutableLiveData<MyTripsResponseCoreModel> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 holds the formatted drop-off LiveData. Bit 0x4 rereads it and rewrites only the
     * message text.
     */
    private boolean onChangeViewModelDropOffTime(final LiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds the formatted pickup LiveData. Bit 0x8 affects only the pickup time text.
     */
    private boolean onChangeViewModelPickupTime(final LiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds the timer LiveData. Bit 0x1 rebuilds only the timer text.
     */
    private boolean onChangeViewModelTimer(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is part of every mask. Set on its own, it is the only bit that triggers the
            // drawable and click setup.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeViewModelPickupTime((LiveData<String>) o, n2);
            }
            case 2: {
                return this.onChangeViewModelDropOffTime((LiveData<String>) o, n2);
            }
            case 1: {
                return this.onChangeTrip((MutableLiveData<MyTripsResponseCoreModel>) o, n2);
            }
            case 0: {
                return this.onChangeViewModelTimer((MutableLiveData<String>) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted, which is the id setViewModel reports to notifyPropertyChanged.
        if (15 == variableId) {
            setViewModel((OfflineScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final OfflineScreenViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        final OfflineScreenViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onTripClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final OfflineScreenViewModel viewModel = this.mViewModel;
        String timerText = null;
        String dropOffTime = null;
        String pickupTime = null;
        String originName = null;
        String destinationName = null;
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Mask 0x31 means the timer changed, the view model changed, or a full refresh is
            // pending.
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<String> timer = null;
                if (viewModel != null) {
                    timer = viewModel.getTimer();
                }
                this.updateLiveDataRegistration(0, timer);
                String value = null;
                if (timer != null) {
                    value = timer.getValue();
                }
                // The label comes from the timer view's resources. String concatenation turns a
                // null timer value into the word null after the label and a space.
                timerText = this.timerTextView.getResources().getString(R.string.trip_timer) + " " + value;
            }
            if ((dirtyFlags & 0x3eL) != 0L) {
                LiveData<MyTripsResponseCoreModel> trip = null;
                if (viewModel != null) {
                    trip = viewModel.getTrip();
                }
                // Registering slot 1 again on each pass keeps the observer on the current view
                // model's trip LiveData. A null trip leaves every trip-derived value null, which
                // clears those texts.
                this.updateLiveDataRegistration(1, trip);
                MyTripsResponseCoreModel myTripsResponseCoreModel;
                if (trip != null) {
                    myTripsResponseCoreModel = trip.getValue();
                }
                else {
                    myTripsResponseCoreModel = null;
                }
                // Mask 0x36 adds the drop-off slot to trip, view model and full refresh, because
                // the formatted LiveData depends on the trip's raw drop-off time.
                if ((dirtyFlags & 0x36L) != 0L) {
                    String rawDropOffTime = null;
                    if (myTripsResponseCoreModel != null) {
                        rawDropOffTime = myTripsResponseCoreModel.getDropOffTime();
                    }
                    LiveData<String> formattedTime = null;
                    if (viewModel != null) {
                        // getFormattedTime is called again for each raw value, and slot 2 moves to
                        // the LiveData it returns. An update to that LiveData later marks only bit
                        // 0x4.
                        formattedTime = viewModel.getFormattedTime(rawDropOffTime);
                    }
                    this.updateLiveDataRegistration(2, formattedTime);
                    if (formattedTime != null) {
                        dropOffTime = formattedTime.getValue();
                    }
                }
                if ((dirtyFlags & 0x3aL) != 0L) {
                    String rawPickupTime = null;
                    if (myTripsResponseCoreModel != null) {
                        rawPickupTime = myTripsResponseCoreModel.getPickupTime();
                    }
                    LiveData<String> formattedTime2 = null;
                    if (viewModel != null) {
                        formattedTime2 = viewModel.getFormattedTime(rawPickupTime);
                    }
                    this.updateLiveDataRegistration(3, formattedTime2);
                    if (formattedTime2 != null) {
                        pickupTime = formattedTime2.getValue();
                    }
                }
                // Station names need only the trip itself (mask 0x32). A missing origin or
                // destination leaves that name null, which clears the matching text.
                if ((dirtyFlags & 0x32L) != 0L && myTripsResponseCoreModel != null) {
                    final Stations originStation = myTripsResponseCoreModel.getOriginStation();
                    final Stations destinationStation = myTripsResponseCoreModel.getDestinationStation();
                    if (originStation != null) {
                        originName = originStation.getName();
                    }
                    if (destinationStation != null) {
                        destinationName = destinationStation.getName();
                    }
                }
            }
        }
        // The drawables and the retry click listener do not depend on data, so they are set only
        // on a full refresh.
        if ((dirtyFlags & 0x20L) != 0L) {
            ViewBindingAdapters.setDrawableStart(this.descriptionTextView, "ic_walk");
            ViewBindingAdapters.setDrawableStart(this.footerTextView, "ic_walk");
            this.retryButton.setOnClickListener(this.mCallback12);
            ViewBindingAdapters.setDrawableEnd(this.titleTextView, "ic_arrow_right");
        }
        // Example: when only the drop-off LiveData changes (flags 0x4), only the 0x36 write mask
        // matches, so messageTextView is the only view rewritten.
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.headerTextView, destinationName);
            TextViewBindingAdapter.setText(this.originTextView, originName);
        }
        if ((dirtyFlags & 0x36L) != 0L) {
            TextViewBindingAdapter.setText(this.messageTextView, dropOffTime);
        }
        if ((dirtyFlags & 0x3aL) != 0L) {
            TextViewBindingAdapter.setText(this.pickupTimeTextView, pickupTime);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.timerTextView, timerText);
        }
    }
}
