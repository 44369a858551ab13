/*
 * Binds a card for choosing a pickup or drop-off station to a StationsViewModel. Five LiveData
 * values and a StationAdapter fill the header, footer and title texts, the title and group
 * visibility, and the RecyclerView's adapter. Each LiveData has an observer slot whose change sets
 * one bit, from slot 0 with bit 0x1 up to slot 4 with bit 0x10. setViewModel sets 0x20 and
 * invalidateAll sets 0x40. executeBindings takes and clears the bits under the lock, reads only
 * the inputs whose masks match, then writes only the matching views.
 */
package com.gallalor.client_android.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.R;
import com.gallalor.client_android.stations.StationAdapter;
import com.gallalor.client_android.stations.StationsViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public class PickUpBinding extends RecyclerCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * This Group comes from slot 1, and its visibility follows the getPickUpVisibility LiveData.
     */
    private final Group mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these three views are looked up by id. Slots 0 to 5 are found through their binding
        // tags.
        PickUpBinding.sViewsWithIds.put(R.id.pickUpTextView, 6);
        PickUpBinding.sViewsWithIds.put(R.id.pickUpContainer, 7);
        PickUpBinding.sViewsWithIds.put(R.id.arrowImageView, 8);
    }

    public PickUpBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, PickUpBinding.sIncludes, PickUpBinding.sViewsWithIds));
    }

    private PickUpBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 5 passed to the superclass is the number of LiveData observer slots, one for each of
        // the LiveData values read in executeBindings.
        super(bindingComponent, view, 5, (TextView) array[3], (ImageView) array[8], (TextView) array[4], (ConstraintLayout) array[0], (OptRoundCardView) array[7], (RecyclerView) array[5], (TextView) array[6], (TextView) array[2]);
        this.mDirtyFlags = -1L;
        this.headerTextView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView1 = (Group) array[1];
        this.mboundView1.setTag(null);
        this.contentLayout.setTag(null);
        this.itemsRecyclerView.setTag(null);
        this.footerTextView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Slot 2 holds the getPickUpVisibility LiveData. A change marks 0x4, which drives the group's
     * visibility.
     */
    private boolean onChangeViewModelGroupVisible(final MutableLiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds the getPickUpStation LiveData. Bit 0x1 updates only the footer text.
     */
    private boolean onChangeViewModelLabel(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 holds isFromDropOff. Bit 0x10 picks the title string again.
     */
    private boolean onChangeViewModelPickUpHint(final MutableLiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds isEmptyList. Bit 0x8 changes only the title's visibility.
     */
    private boolean onChangeViewModelPickUpVisible(final MutableLiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds getPickUpArea. Bit 0x2 updates only the header text.
     */
    private boolean onChangeViewModelValue(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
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
            // Bit 0x40 is part of every mask below, so a full refresh reads and writes everything.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeViewModelPickUpHint((MutableLiveData<Boolean>) o, n2);
            }
            case 3: {
                return this.onChangeViewModelPickUpVisible((MutableLiveData<Boolean>) o, n2);
            }
            case 2: {
                return this.onChangeViewModelGroupVisible((MutableLiveData<Boolean>) o, n2);
            }
            case 1: {
                return this.onChangeViewModelValue((MutableLiveData<String>) o, n2);
            }
            case 0: {
                return this.onChangeViewModelLabel((MutableLiveData<String>) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted, which is the id setViewModel reports to notifyPropertyChanged.
        if (16 == variableId) {
            setViewModel((StationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final StationsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StationsViewModel viewModel = this.mViewModel;
        StationAdapter adapter = null;
        int groupVisibility = 0;
        int titleVisibility = 0;
        String pickUpStationValue = null;
        String pickUpAreaValue = null;
        String title = null;
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<String> pickUpStation = null;
                if (viewModel != null) {
                    pickUpStation = viewModel.getPickUpStation();
                }
                // Each updateLiveDataRegistration call moves its slot to the current view model's
                // LiveData. It clears the slot when the view model or the LiveData is null.
                this.updateLiveDataRegistration(0, pickUpStation);
                if (pickUpStation != null) {
                    pickUpStationValue = pickUpStation.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<String> pickUpArea = null;
                if (viewModel != null) {
                    pickUpArea = viewModel.getPickUpArea();
                }
                this.updateLiveDataRegistration(1, pickUpArea);
                if (pickUpArea != null) {
                    pickUpAreaValue = pickUpArea.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<Boolean> pickUpVisibility = null;
                if (viewModel != null) {
                    pickUpVisibility = viewModel.getPickUpVisibility();
                }
                this.updateLiveDataRegistration(2, pickUpVisibility);
                // A null LiveData or a null value unboxes to false, which hides the group (GONE,
                // 8).
                final boolean visible = ViewDataBinding.safeUnbox(pickUpVisibility != null ? pickUpVisibility.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= visible ? 4096L : 2048L;
                }
                groupVisibility = visible ? 0 : 8;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<Boolean> isEmptyList = null;
                if (viewModel != null) {
                    isEmptyList = viewModel.isEmptyList();
                }
                this.updateLiveDataRegistration(3, isEmptyList);
                final boolean empty = ViewDataBinding.safeUnbox(isEmptyList != null ? isEmptyList.getValue() : null);
                if ((dirtyFlags & 0x68L) != 0L) {
                    dirtyFlags |= empty ? 256L : 128L;
                }
                // The logic is reversed here: an empty list hides the title (8), and a non-empty
                // or null state shows it (0).
                titleVisibility = empty ? 8 : 0;
            }
            // The adapter is not a LiveData, so it is fetched only when the view model is set or
            // on a full refresh (mask 0x60).
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                adapter = viewModel.getAdapter();
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<Boolean> isFromDropOff = null;
                if (viewModel != null) {
                    isFromDropOff = viewModel.isFromDropOff();
                }
                this.updateLiveDataRegistration(4, isFromDropOff);
                final boolean fromDropOff = ViewDataBinding.safeUnbox(isFromDropOff != null ? isFromDropOff.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0L) {
                    dirtyFlags |= fromDropOff ? 1024L : 512L;
                }
                final Resources resources = this.titleView.getResources();
                // The title text comes from resources: the drop-off string when isFromDropOff is
                // true, and the pickup string otherwise, including when the value is null.
                if (fromDropOff) {
                    title = resources.getString(R.string.choose_dropoff);
                }
                else {
                    title = resources.getString(R.string.choose_pickup);
                }
            }
        }
        // Example: setting a new view model gives flags 0x20, which matches all six write masks,
        // so every bound property is rewritten from the new model.
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.headerTextView, pickUpAreaValue);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.mboundView1.setVisibility(groupVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            ViewBindingAdapters.setRecyclerAdapter(this.itemsRecyclerView, adapter);
        }
        // Example: a new pickup station value on its own (0x1) matches only mask 0x61, so the
        // footer text is the only write.
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.footerTextView, pickUpStationValue);
        }
    }
}
