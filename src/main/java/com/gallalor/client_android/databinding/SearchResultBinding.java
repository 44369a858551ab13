/*
 * Binds the search-results layout to a SearchResultViewModel. setHandler stores the model and sets
 * bit 0x20, and executeBindings copies five LiveData values and two adapters into the views. Local
 * field ids 0 to 4 each own one dirty bit, 0x1 to 0x10, set by onFieldChange, so a LiveData change
 * rebinds only the views tied to it. The DayAdapter goes to outboundList and the TripAdapter to
 * returnList, and both are read only when the model is set or on a full bind.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.R;
import com.gallalor.client_android.ui.searchresultscreen.DayAdapter;
import com.gallalor.client_android.ui.searchresultscreen.SearchResultViewModel;
import com.gallalor.client_android.ui.searchresultscreen.TripAdapter;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public class SearchResultBinding extends SearchResultsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * The two views without binding tags get slots 9 and 10; slots 0 to 8 are tagged.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarContainer, 9);
        sViewsWithIds.put(R.id.arrowImageView, 10);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x40; every access is
     * under synchronized (this).
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView footerTextView;
    private final TextView headerTextView;

    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                11, sIncludes, sViewsWithIds));
    }

    private SearchResultBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // 5 is the number of observed local fields, ids 0 to 4 in onFieldChange.
        super(bindingComponent, root,
                5
                , (TextView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[10], (TextView) bindings[4], (TextView) bindings[1],
                (RecyclerView) bindings[5], (OptRoundCardView) bindings[9],
                (RecyclerView) bindings[6]);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.durationText.setTag(null);
        this.outboundList.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerTextView = (TextView) bindings[7];
        this.footerTextView.setTag(null);
        // Held only by this class; executeBindings changes nothing on footerTextView and
        // headerTextView but their visibility.
        this.headerTextView = (TextView) bindings[8];
        this.headerTextView.setTag(null);
        this.returnList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so setting it alone forces a full
            // bind.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration calls below: 0 header visibility, 1 subtitle
        // text, 2 header text, 3 details visibility, 4 footer visibility. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onFirstFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onPrimaryTextChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onSecondaryTextChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return onFourthFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onFifthFlagChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onFirstFlagChanged(MutableLiveData<Boolean> FirstFlag, int fieldId) {
        // Only fieldId 0, the LiveData value change, sets bit 0x1 and returns true to request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPrimaryTextChanged(MutableLiveData<String> PrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryTextChanged(MutableLiveData<String> SecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFourthFlagChanged(MutableLiveData<Boolean> FourthFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFifthFlagChanged(MutableLiveData<Boolean> FifthFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 is the only variable this binding accepts; others return false.
        if (16 == variableId) {
            setHandler((SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(SearchResultViewModel Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // 0x20 is in every LiveData mask, so a new model re-reads and re-registers all five
            // values and both adapters.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    // Bits 0x1-0x10 mark the observed LiveData fields, 0x20 the view model and 0x40 the initial full bind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under one lock, so updates arriving during the bind wait for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchResultViewModel searchViewModel = this.mHandler;
        int headerVisibility;
        TripAdapter ZAdd;
        String subtitleTextValue;
        int detailsVisibility;
        int footerVisibility;
        DayAdapter QAdd;
        String headerTextValue;

        // 0x7f covers bits 0x1 to 0x40; if none is set no value is read and no view below changes.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Example: a change to getHeaderVisible sets only 0x1, so this block runs and, below,
            // only headerTextView's visibility is updated.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<Boolean> headerShown = (searchViewModel != null) ? searchViewModel.getHeaderVisible() : null;
                updateLiveDataRegistration(0, headerShown);
                // A null or unset Boolean counts as false, so headerTextView is hidden with GONE.
                boolean headerBoolean = safeUnbox((headerShown != null) ? headerShown.getValue() : null);
                dirtyFlags |= headerBoolean ? 0x100L : 0x80L;
                headerVisibility = headerBoolean ? View.VISIBLE : View.GONE;
            } else {
                headerVisibility = 0;
            }
            // The adapters are not observed: they are read only on a model change or a full bind,
            // and are null when no model is set.
            if ((dirtyFlags & 0x60L) != 0L && searchViewModel != null) {
                ZAdd = searchViewModel.getTripAdapter();
                QAdd = searchViewModel.getDayAdapter();
            } else {
                ZAdd = null;
                QAdd = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<String> subtitle = (searchViewModel != null) ? searchViewModel.getSubtitleText() : null;
                updateLiveDataRegistration(1, subtitle);
                subtitleTextValue = (subtitle != null) ? subtitle.getValue() : null;
            } else {
                subtitleTextValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<String> header = (searchViewModel != null) ? searchViewModel.getHeaderText() : null;
                updateLiveDataRegistration(2, header);
                headerTextValue = (header != null) ? header.getValue() : null;
            } else {
                headerTextValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<Boolean> detailsShown = (searchViewModel != null) ? searchViewModel.getDetailsVisible() : null;
                updateLiveDataRegistration(3, detailsShown);
                boolean detailsBoolean = safeUnbox((detailsShown != null) ? detailsShown.getValue() : null);
                dirtyFlags |= detailsBoolean ? 0x1000L : 0x800L;
                // The same value later hides or shows both priceText and outboundList.
                detailsVisibility = detailsBoolean ? View.VISIBLE : View.GONE;
            } else {
                detailsVisibility = 0;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<Boolean> footerShown = (searchViewModel != null) ? searchViewModel.getFooterVisible() : null;
                updateLiveDataRegistration(4, footerShown);
                boolean footerBoolean = safeUnbox((footerShown != null) ? footerShown.getValue() : null);
                dirtyFlags |= footerBoolean ? 0x400L : 0x200L;
                footerVisibility = footerBoolean ? View.VISIBLE : View.GONE;
            } else {
                footerVisibility = 0;
            }
        } else {
            footerVisibility = 0;
            headerVisibility = 0;
            subtitleTextValue = null;
            detailsVisibility = 0;
            headerTextValue = null;
            QAdd = null;
            ZAdd = null;
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, headerTextValue);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // outboundList is hidden together with priceText, though it still receives the
            // DayAdapter below.
            this.priceText.setVisibility(detailsVisibility);
            this.outboundList.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Runs only on the full bind, so the back drawable is set once per invalidateAll.
            ViewBindingAdapters.setDrawableStart(this.durationText, "ic_back");
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // With no model set both adapters are null and are passed on as null.
            ViewBindingAdapters.setRecyclerAdapter(this.outboundList, QAdd);
            ViewBindingAdapters.setRecyclerAdapter(this.returnList, ZAdd);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            this.footerTextView.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // headerTextView, not headerText, follows the header-visible flag; headerText only
            // gets its text.
            this.headerTextView.setVisibility(headerVisibility);
        }
    }

}
