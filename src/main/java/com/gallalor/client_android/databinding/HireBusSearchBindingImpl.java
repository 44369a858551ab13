/*
 * Binds the hire-bus search layout to a HireBusSearchViewModel. setHandler stores the model and
 * sets a dirty bit, and executeBindings later copies the model's LiveData into text, editability,
 * visibility and a RecyclerView adapter. Eight LiveData are observed under local field ids 0 to 7,
 * and onFieldChange turns a change in any of them into its own bit in mDirtyFlags, so the next
 * executeBindings touches only the views tied to that bit. Three InverseBindingListeners carry
 * typed text back into the model's MutableLiveData, and onItemClick lets the logo's click listener
 * call clearDestinationText. Edits and clicks reach the model only after setHandler.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.R;
import com.gallalor.client_android.common.callback.PositionClickListener;
import com.gallalor.client_android.ui.adddestinationscreen.AutoPlacesAdapter;
import com.gallalor.client_android.ui.hirebussearchscreen.HireBusSearchViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public class HireBusSearchBindingImpl extends HireBusSearchBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Gives the views that carry no binding tag slots 8 to 17 of the bindings array; slots 0 to 7
     * are the tagged views that executeBindings updates.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarContainer, 8);
        sViewsWithIds.put(R.id.titleTextView, 9);
        sViewsWithIds.put(R.id.fromPlaceAutoCompleteLayout, 10);
        sViewsWithIds.put(R.id.imageView7, 11);
        sViewsWithIds.put(R.id.markerIcon, 12);
        sViewsWithIds.put(R.id.currentLocationButton, 13);
        sViewsWithIds.put(R.id.bottomSheetContainer, 14);
        sViewsWithIds.put(R.id.companyNameTextView, 15);
        sViewsWithIds.put(R.id.destinationNameTextView, 16);
        sViewsWithIds.put(R.id.confirmTextView, 17);
    }

    /**
     * Created once in the constructor, wrapping this object as the item-click callback with id 1,
     * and attached to logoImage only when the full-bind bit 0x200 is set.
     */
    private final View.OnClickListener backClickListener;
    /**
     * Two-way binding for searchInput. Every edit is pushed into handler.getDestinationText(), and
     * edits are dropped while no handler is set or its LiveData is null.
     */
    private InverseBindingListener fromPlaceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String m_value = TextViewBindingAdapter.getTextString(searchInput);
            // Reads mHandler into a local once, so the null check and the setValue use the same
            // handler even if setHandler runs meanwhile.
            HireBusSearchViewModel handler = mHandler;
            if ((handler != null)) {
                MutableLiveData<String> handlerSearchText =
                        handler.getDestinationText();
                if ((handlerSearchText != null)) {
                    // setValue is a main-thread LiveData call; the binding's own registration for
                    // this LiveData is notified too and schedules a rebind.
                    handlerSearchText.setValue(m_value);
                }
            }
        }
    };
    /**
     * Pushes fromInput edits into handler.getDestinationAddress(), under the same null rules.
     */
    private InverseBindingListener destinationWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String m_value = TextViewBindingAdapter.getTextString(fromInput);
            HireBusSearchViewModel handler = mHandler;
            if ((handler != null)) {
                MutableLiveData<String> handlerFromText =
                        handler.getDestinationAddress();
                if ((handlerFromText != null)) {
                    handlerFromText.setValue(m_value);
                }
            }
        }
    };
    /**
     * Pushes toInput edits into handler.getDestinationName(), under the same null rules.
     */
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String m_value = TextViewBindingAdapter.getTextString(toInput);
            HireBusSearchViewModel handler = mHandler;
            if ((handler != null)) {
                MutableLiveData<String> handlerToText =
                        handler.getDestinationName();
                if ((handlerToText != null)) {
                    handlerToText.setValue(m_value);
                }
            }
        }
    };

    /**
     * Every click routed here ends in clearDestinationText. Position and view are ignored, and a click
     * before setHandler does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        HireBusSearchViewModel handler = mHandler;
        if ((handler != null)) {
            handler.clearDestinationText();
        }
    }
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 0x200 at
     * once; every read and write goes through synchronized (this).
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public HireBusSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for an array of 18 views, found by binding tag or by the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                18, sIncludes, sViewsWithIds));
    }

    private HireBusSearchBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The 8 passed first is the number of local fields this binding observes, matching ids 0
        // to 7 in onFieldChange; the casts fix which bindings slot feeds each view field of the
        // parent.
        super(bindingComponent, root,
                8
                , (TextView) bindings[1], (OptRoundCardView) bindings[14],
                (ImageView) bindings[4], (AppCompatEditText) bindings[6],
                (TextView) bindings[15], (TextView) bindings[17],
                (ImageButton) bindings[13], (AppCompatEditText) bindings[3],
                (AppCompatEditText) bindings[7], (TextView) bindings[16],
                (CardView) bindings[10], (ProgressBar) bindings[5],
                (ImageView) bindings[11], (ImageView) bindings[12],
                (RecyclerView) bindings[2], (TextView) bindings[9],
                (OptRoundCardView) bindings[8]);
        // Clears the binding tags that mapBindings used to find the views bound here.
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.searchInput.setTag(null);
        this.fromInput.setTag(null);
        this.toInput.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultsList.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first executeBindings can attach it to logoImage.
        backClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, whether set by setHandler, by a LiveData change or by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 sits in every mask that executeBindings tests, so
            // this bit alone rebinds every view and re-registers every LiveData.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones passed to updateLiveDataRegistration in executeBindings: id
        // 0 is the LiveData from getDestinationName, id 6 the one from getDestinationText, and so
        // on. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onFromTextChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onToTextChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onFlagOneChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onFlagTwoChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onFlagThreeChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onFlagFourChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onTitleTextChanged((MutableLiveData<String>) object, fieldId);
            case 7:
                return onFlagFiveChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onFromTextChanged(MutableLiveData<String> FromText, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets bit 0x1 and returns true
        // so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onToTextChanged(MutableLiveData<String> ToText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagOneChanged(MutableLiveData<Boolean> FlagOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagTwoChanged(MutableLiveData<Boolean> FlagTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagThreeChanged(MutableLiveData<Boolean> FlagThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagFourChanged(MutableLiveData<Boolean> FlagFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleTextChanged(MutableLiveData<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagFiveChanged(MutableLiveData<Boolean> FlagFive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (16 == variableId) {
            setHandler((HireBusSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(HireBusSearchViewModel Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x100 is in every mask that reads the handler, so a new handler re-reads all
            // eight LiveData and the adapter, and moves each registration to the new handler's
            // LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }

    // Bits 0x1-0x80 mark the observed LiveData fields, 0x100 the handler and 0x200 the initial full bind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under one lock, so bits set while the views are being bound
        // are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HireBusSearchViewModel handler = mHandler;
        String toTextValue;
        String fromTextValue;
        boolean searchEnabled;
        int progressVisibility;
        AutoPlacesAdapter adapter;
        boolean toEnabled;
        String searchTextValue;
        int logoVisibility;
        boolean resultsVisible;

        // 0x3ff covers bits 0x1 to 0x200; if none is set, every value keeps its default and no
        // view is touched.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // Each block reads its LiveData only when its own bit, the handler bit 0x100 or the
            // full-bind bit 0x200 is set. Example: when getDestinationText changes, only 0x40 is
            // set, so only the 0x340 blocks run and only searchInput's text is rewritten.
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData<String> toText = (handler != null) ? handler.getDestinationName() : null;
                // Registering a null LiveData drops the earlier observer for id 0, so with no
                // handler the field is left unobserved.
                updateLiveDataRegistration(0, toText);
                toTextValue = (toText != null) ? toText.getValue() : null;
            } else {
                toTextValue = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData<String> fromText = (handler != null) ? handler.getDestinationAddress() : null;
                updateLiveDataRegistration(1, fromText);
                fromTextValue = (fromText != null) ? fromText.getValue() : null;
            } else {
                fromTextValue = null;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                LiveData<Boolean> resultsShown = (handler != null) ? handler.getDestinationHasFilled() : null;
                updateLiveDataRegistration(2, resultsShown);
                // safeUnbox turns a null Boolean into false, so an unset value hides the results
                // list.
                resultsVisible = safeUnbox((resultsShown != null) ? resultsShown.getValue() : null);
                dirtyFlags |= resultsVisible ? 0x8000L : 0x4000L;
            } else {
                resultsVisible = false;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                // Ids 3 and 5 both register the LiveData from getInputEnabled, so one value drives
                // the editability of both searchInput and toInput.
                LiveData<Boolean> searchEditable = (handler != null) ? handler.getInputEnabled() : null;
                updateLiveDataRegistration(3, searchEditable);
                searchEnabled = safeUnbox((searchEditable != null) ? searchEditable.getValue() : null);
            } else {
                searchEnabled = false;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData<Boolean> loading = (handler != null) ? handler.getProgress() : null;
                updateLiveDataRegistration(4, loading);
                boolean loadingBoolean = safeUnbox((loading != null) ? loading.getValue() : null);
                dirtyFlags |= loadingBoolean ? 0x20000L : 0x10000L;
                // true shows the progress bar; false or null removes it from the layout with GONE.
                progressVisibility = loadingBoolean ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = 0;
            }
            // The adapter is read only on a handler change or a full bind (mask 0x300) and is not
            // observed, so swapping it inside the model shows only after another setHandler or
            // invalidateAll.
            adapter = ((dirtyFlags & 0x300L) != 0L && handler != null) ? handler.getAutoPlacesAdapter() : null;
            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData<Boolean> toEditable = (handler != null) ? handler.getInputEnabled() : null;
                updateLiveDataRegistration(5, toEditable);
                toEnabled = safeUnbox((toEditable != null) ? toEditable.getValue() : null);
            } else {
                toEnabled = false;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData<String> searchText = (handler != null) ? handler.getDestinationText() : null;
                updateLiveDataRegistration(6, searchText);
                searchTextValue = (searchText != null) ? searchText.getValue() : null;
            } else {
                searchTextValue = null;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                LiveData<Boolean> logoShown = (handler != null) ? handler.getPickupClearVisibility() : null;
                updateLiveDataRegistration(7, logoShown);
                boolean logoBoolean = safeUnbox((logoShown != null) ? logoShown.getValue() : null);
                dirtyFlags |= logoBoolean ? 0x800L : 0x400L;
                // Unlike the other flags, false maps to INVISIBLE, so logoImage keeps its space in
                // the layout.
                logoVisibility = logoBoolean ? View.VISIBLE : View.INVISIBLE;
            } else {
                // 0 equals View.VISIBLE, but this default is applied only if the 0x380 test below
                // passes, and then the branch above has already replaced it.
                logoVisibility = 0;
            }
        } else {
            toTextValue = null;
            fromTextValue = null;
            searchTextValue = null;
            adapter = null;
            resultsVisible = false;
            toEnabled = false;
            searchEnabled = false;
            logoVisibility = 0;
            progressVisibility = 0;
        }
        int resultsVisibility;
        if ((dirtyFlags & 0x304L) != 0L) {
            dirtyFlags |= resultsVisible ? 0x2000L : 0x1000L;
            // The results list is shown when getDestinationHasFilled holds true and is GONE
            // otherwise.
            resultsVisibility = resultsVisible ? View.VISIBLE : View.GONE;
        } else {
            resultsVisibility = 0;
        }
        // Runs only on a full bind: the back drawable, the click listener and the three text
        // watchers are attached on each invalidateAll and on no other pass.
        if ((dirtyFlags & 0x200L) != 0L) {
            ViewBindingAdapters.setDrawableStart(this.titleText, "ic_back");
            this.logoImage.setOnClickListener(backClickListener);
            // The inverse listener is the last argument; the three nulls leave no before, on or
            // after text-change callbacks, so only the inverse listener reacts to typing.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, fromPlaceWatcher);
            TextViewBindingAdapter.setTextWatcher(this.fromInput, null, null, null, destinationWatcher);
            TextViewBindingAdapter.setTextWatcher(this.toInput, null, null, null, titleWatcher);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            this.logoImage.setVisibility(logoVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the content equals what the view
            // shows, so text echoed back from a watcher does not start another round.
            TextViewBindingAdapter.setText(this.searchInput, searchTextValue);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            // Receives false when there is no handler or the LiveData holds no value.
            ViewBindingAdapters.setEditable(this.searchInput, searchEnabled);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.fromInput, fromTextValue);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.toInput, toTextValue);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            ViewBindingAdapters.setEditable(this.toInput, toEnabled);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // Receives null when there is no handler.
            ViewBindingAdapters.setRecyclerAdapter(this.resultsList, adapter);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.resultsList.setVisibility(resultsVisibility);
        }
    }

}
