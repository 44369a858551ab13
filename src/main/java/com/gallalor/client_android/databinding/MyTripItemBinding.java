/*
 * Binds one trip from a MyTripsResponseCoreModel into a card. Origin and destination station names
 * and area names go to four text views, and a pickup time formatted by the ProfileScreen view
 * model goes to a fifth. Each setter stores its value, sets a dirty bit under the object's lock
 * and requests a rebind. executeBindings then snapshots and clears the bits and rewrites only the
 * views whose inputs changed; the text view fields come from ProfileBinding.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallalor.client_android.R;
import com.gallalor.client_android.model.Area;
import com.gallalor.client_android.model.MyTripsResponseCoreModel;
import com.gallalor.client_android.model.Stations;
import com.gallalor.client_android.ui.profilescreen.ProfileScreen;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class MyTripItemBinding extends ProfileBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.IV_to, 7);
    }

    private final CardView cardView;
    // Dirty bits: 1 = trip model, 2 = view model, 4 = static bindings
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, yet executeBindings tests it in both its "& 7" and "& 5" checks,
            // so a full invalidate rewrites every view: the pickup time, the drawable and all four
            // station texts.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    public MyTripItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots are mapped: index 0 is the root card, 1 to 6 are the bound text views and 7
        // is the IV_to image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MyTripItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[2]);
        this.nameTextView.setTag(null);
        this.emailTextView.setTag(null);
        this.phoneTextView.setTag(null);
        this.addressTextView.setTag(null);
        this.countTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable ids 10 and 15 are accepted; any other id changes nothing and returns
        // false.
        if (10 == variableId) {
            setMyTripsModel((MyTripsResponseCoreModel) variable);
        }
        else if (15 == variableId) {
            setProfileViewModel((ProfileScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMyTripsModel(MyTripsResponseCoreModel MyTripsModel) {
        this.myTripsModel = MyTripsModel;

        synchronized (this) {
            // Set under the same lock that executeBindings uses, so a change made during a bind
            // pass is kept for the next pass rather than lost.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setProfileViewModel(ProfileScreen profileViewModel) {
        mViewModel = profileViewModel;

        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String from;
        String to;
        String originName;
        String destinationName;

        long dirtyFlags = 0;
        // Copies the flags and then zeroes them under the lock; bits set after this point trigger
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MyTripsResponseCoreModel myTripsResponseCoreModel = this.myTripsModel;
        ProfileScreen viewModel = this.mViewModel;

        long dirtyFlags1 = dirtyFlags & 7;

        String pickupTimeText = null;
        if (dirtyFlags1 != 0) {
            // Re-reads the stations when bit 1 or bit 4 is set. For example, after setMyTripsModel
            // alone the flags are 1: 1 & 5 = 1, so the stations are read, 1 & 7 = 1, so the time
            // is reformatted, and 1 & 4 = 0, so the drawable is not reapplied.
            if ((dirtyFlags & 5) != 0) {
                Stations originStation = null;
                Stations destinationStation = null;
                if (myTripsResponseCoreModel != null) {
                    originStation = myTripsResponseCoreModel.getOriginStation();
                    destinationStation = myTripsResponseCoreModel.getDestinationStation();
                }
                // A null model, station or area yields null for the texts that depend on it, which
                // clears those views.
                Area originArea = null, destinationArea = null;
                originName = null;
                destinationName = null;
                if (originStation != null) {
                    originName = originStation.getName();
                    originArea = originStation.getArea();
                }
                if (destinationStation != null) {
                    destinationArea = destinationStation.getArea();
                    destinationName = destinationStation.getName();
                }

                if (originArea != null)
                    from = originArea.getName();
                else from = null;
                if (destinationArea != null)
                    to = destinationArea.getName();
                else to = null;

            } else {
                from = null;
                to = null;
                originName = null;
                destinationName = null;
            }
            String pickupTime = null;
            if (myTripsResponseCoreModel != null) {
                pickupTime = myTripsResponseCoreModel.getPickupTime();
            }
            // With a null view model the text stays null, so the time view is cleared even when
            // the model has a pickup time.
            if (viewModel != null) {
                pickupTimeText = viewModel.formatPickupTime(pickupTime);
            }

        } else {
            from = null;
            to = null;
            originName = null;
            destinationName = null;
        }
        // Runs for any dirty bit, including bit 2 alone, because the formatted time depends on
        // both the model and the view model.
        if (dirtyFlags1 != 0) {
            TextViewBindingAdapter.setText(this.nameTextView, pickupTimeText);
        }
        if ((dirtyFlags & 4) != 0) {
            ViewBindingAdapters.setDrawableEnd(this.emailTextView, "ic_arrow_details");
        }
        // Skipped when only bit 2 changed, so the station texts keep their earlier values.
        // phoneTextView gets the destination station name, addressTextView the origin area name,
        // countTextView the origin station name and dateTextView the destination area name.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.phoneTextView, destinationName);
            TextViewBindingAdapter.setText(this.addressTextView, from);
            TextViewBindingAdapter.setText(this.countTextView, originName);
            TextViewBindingAdapter.setText(this.dateTextView, to);

        }
    }

}
