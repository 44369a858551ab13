/*
 * Binds one station row to a LinesStation and a StationsViewModel. The setters and two LiveData
 * observers set bits in mDirtyFlags, and executeBindings recomputes only the view properties whose
 * inputs changed. Bit 0x1 belongs to observer slot 0 (isRtl), 0x2 to slot 1 (isFromDropOff), 0x4
 * to the station, 0x8 to the view model and 0x10 to a full refresh. The station supplies the row
 * texts and the station icon. The view model decides card visibility from the station's area, the
 * text gravity, and whether the start or end icon shows.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallalor.client_android.model.LinesStation;
import com.gallalor.client_android.stations.StationsViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public class LinesStationBinding extends StationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final OptRoundCardView mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LinesStationBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, LinesStationBinding.sIncludes, LinesStationBinding.sViewsWithIds));
    }

    private LinesStationBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // sViewsWithIds is null, so all six views are found through their binding tags. The 2
        // passed to the superclass is the number of LiveData observer slots.
        super(bindingComponent, view, 2, (TextView) array[3], (ImageView) array[4], (ImageView) array[5], (ImageView) array[1], (TextView) array[2]);
        this.mDirtyFlags = -1L;
        this.linesStationCardTV.setTag(null);
        this.linesStationStartIconIV.setTag(null);
        this.lineStationIV.setTag(null);
        this.linesStationEndIconIV.setTag(null);
        this.mboundView0 = (OptRoundCardView) array[0];
        this.mboundView0.setTag(null);
        this.linesStationTimeTV.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Slot 0 holds the isRtl LiveData, so a change to it marks bit 0x1, which drives text gravity.
     * Any id other than 0 is ignored and reported as no change.
     */
    private boolean onChangeViewModelCheckedState(final MutableLiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds the isFromDropOff LiveData. A change marks bit 0x2, which drives the start and
     * end icons.
     */
    private boolean onChangeViewModelVisibilityState(final MutableLiveData<Boolean> liveData, final int n) {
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
            // Bit 0x10 is part of every mask that executeBindings checks, so a full refresh
            // recomputes and writes every bound property.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The observer slot number picks the handler. An unknown slot returns false, so it
        // requests no rebind.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeViewModelVisibilityState((MutableLiveData<Boolean>) o, n2);
            }
            case 0: {
                return this.onChangeViewModelCheckedState((MutableLiveData<Boolean>) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 16 go to setStation and setViewModel. These are the same ids each setter
        // passes to notifyPropertyChanged.
        if (10 == variableId) {
            setStation((LinesStation) variable);
        }
        else if (16 == variableId) {
            setViewModel((StationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStation(final LinesStation station) {
        this.mStation = station;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final StationsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8;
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
        final LinesStation station = this.mStation;
        final StationsViewModel viewModel = this.mViewModel;
        int stationIconVisibility = 0;
        String name = null;
        String areaName = null;
        // Mask 0x1c means the station, the view model or a full refresh changed. areaName is read
        // even when only the view model changed, because both the card text and the area-selection
        // check below need it.
        if ((dirtyFlags & 0x1cL) != 0L) {
            if ((dirtyFlags & 0x14L) != 0L) {
                Boolean gallalorStation = null;
                if (station != null) {
                    name = station.getName();
                    gallalorStation = station.isGallalorStation();
                }
                // safeUnbox turns a null flag, or a missing station, into false. Such a row gets
                // the station icon GONE (8) instead of VISIBLE (0).
                final boolean isGallalorStation = ViewDataBinding.safeUnbox(gallalorStation);
                if ((dirtyFlags & 0x14L) != 0L) {
                    dirtyFlags |= isGallalorStation ? 4096L : 2048L;
                }
                stationIconVisibility = isGallalorStation ? 0 : 8;
            }
            if (station != null) {
                areaName = station.getAreaName();
            }
        }
        boolean isRtl = false;
        int cardVisibility = 0;
        int startIconVisibility = 0;
        int endIconVisibility = 0;
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x1cL) != 0L) {
                boolean areaSelected;
                // With no view model, the area counts as unselected and the card stays VISIBLE
                // (0). A selected area makes the card INVISIBLE (4), so it keeps its space in the
                // layout.
                if (viewModel != null) {
                    areaSelected = viewModel.isAreaSelected(areaName);
                }
                else {
                    areaSelected = false;
                }
                if ((dirtyFlags & 0x1cL) != 0L) {
                    dirtyFlags |= areaSelected ? 256L : 128L;
                }
                cardVisibility = areaSelected ? 4 : 0;
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<Boolean> isRtlData = null;
                if (viewModel != null) {
                    isRtlData = viewModel.isRtl();
                }
                // Registering slot 0 again on each pass moves the observer to whatever LiveData
                // the current view model returns. A later isRtl change then reaches
                // onChangeViewModelCheckedState.
                this.updateLiveDataRegistration(0, isRtlData);
                isRtl = ViewDataBinding.safeUnbox(isRtlData != null ? isRtlData.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<Boolean> isFromDropOff = null;
                if (viewModel != null) {
                    isFromDropOff = viewModel.isFromDropOff();
                }
                this.updateLiveDataRegistration(1, isFromDropOff);
                final boolean fromDropOff = ViewDataBinding.safeUnbox(isFromDropOff != null ? isFromDropOff.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0L) {
                    if (fromDropOff) {
                        dirtyFlags = (dirtyFlags | 0x40L) | 1024L;
                    }
                    else {
                        dirtyFlags = (dirtyFlags | 0x20L) | 512L;
                    }
                }
                // Example: fromDropOff true gives the end icon 0 and the start icon 8, so only the
                // end icon shows. A false or null value does the reverse.
                endIconVisibility = fromDropOff ? 0 : 8;
                startIconVisibility = fromDropOff ? 8 : 0;
            }
        }
        // The writes use the same masks as the reads. A station-only change (flags 0x4) updates
        // the texts and station icon (0x14) and the card visibility (0x1c). It leaves the gravity
        // (0x19) and the start and end icons (0x1a) as they were.
        if ((dirtyFlags & 0x19L) != 0x0L) {
            ViewBindingAdapters.setTextGravity(this.linesStationCardTV, isRtl);
            ViewBindingAdapters.setTextGravity(this.linesStationTimeTV, isRtl);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            this.linesStationCardTV.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            TextViewBindingAdapter.setText(this.linesStationCardTV, areaName);
            this.lineStationIV.setVisibility(stationIconVisibility);
            TextViewBindingAdapter.setText(this.linesStationTimeTV, name);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            this.linesStationStartIconIV.setVisibility(startIconVisibility);
            this.linesStationEndIconIV.setVisibility(endIconVisibility);
        }
    }
}
