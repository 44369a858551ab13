/*
 * Connects the search screen layout to a SearchViewModel in both directions. Nine LiveData values
 * of the model, observed through slots 0 to 8, set two texts, a subtitle and the visibility of six
 * views. Edits in the two text boxes are written back into fromText and toText, and four click
 * listeners route taps to model methods through onItemClick. Each change sets a bit in
 * mDirtyFlags, and executeBindings copies and clears those bits under a lock, then re-reads and
 * applies only the values whose bits are set; 0x200 marks a new model and 0x400 a full rebind.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallalor.client_android.R;
import com.gallalor.client_android.ui.searchscreen.SearchViewModel;

/**
 * Implements ItemClickCallback so that the PositionClickListener instances built in the
 * constructor with this as their callback can reach onItemClick.
 */
public class SearchScreenBindingImpl extends SearchScreenBinding2 implements com.gallalor.client_android.common.callback.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id into slots 11 to 15 of the 16-slot
        // array; slot 0 is the root and slots 1 to 10 hold the ten bound views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_container, 11);
        sViewsWithIds.put(R.id.constraintLayout3, 12);
        sViewsWithIds.put(R.id.imageView3, 13);
        sViewsWithIds.put(R.id.fromPlaceAutoCompleteLayout, 14);
        sViewsWithIds.put(R.id.toPlaceAutoCompleteLayout, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener firstEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when firstEditText's text changes, once executeBindings has attached it through
        // setTextWatcher; it pushes the text into viewModel.fromText and does nothing if the model
        // or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.fromText
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fromText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFromText = null;
            // viewModel
            com.gallalor.client_android.ui.searchscreen.SearchViewModel viewModel = SearchScreenBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFromText = viewModel.getFromText();

                boolean viewModelFromTextJavaLangObjectNull = false;


                viewModelFromTextJavaLangObjectNull = (viewModelFromText) != (null);
                if (viewModelFromTextJavaLangObjectNull) {




                    // Setting the value comes back through onChangeViewModel1 as bit 0x2, and the
                    // next pass sets the same string on firstEditText again.
                    viewModelFromText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
            
        }
    };
    private androidx.databinding.InverseBindingListener secondEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the listener above for secondEditText and viewModel.toText, whose change
        // returns as bit 0x4 and is applied in the 0x604 block.
        @Override
        public void onChange() {
            // Inverse of viewModel.toText
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.toText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToText = null;
            // viewModel
            com.gallalor.client_android.ui.searchscreen.SearchViewModel viewModel = SearchScreenBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelToText = viewModel.getToText();

                boolean viewModelToTextJavaLangObjectNull = false;


                viewModelToTextJavaLangObjectNull = (viewModelToText) != (null);
                if (viewModelToTextJavaLangObjectNull) {




                    viewModelToText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
            
        }
    };

    public SearchScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are 0 for the root, 1 to 10 for bound views and 11 to 15 for the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SearchScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed LiveData slots, matching cases 0 to 8 of onFieldChange; each
        // cast must keep its slot's view type, e.g. slots 6 and 3 are AppCompatEditText.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[2]
            , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that let mapBindings find the bound views, once that lookup is done.
        this.firstListTitle.setTag(null);
        this.firstLocationImage.setTag(null);
        this.firstProgressBar.setTag(null);
        this.firstToSearchImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.secondSearchBoxLayout.setTag(null);
        this.secondToButton.setTag(null);
        this.secondToProgressBar.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.gallalor.client_android.common.callback.PositionClickListener(this, 4);
        mCallback2 = new com.gallalor.client_android.common.callback.PositionClickListener(this, 2);
        mCallback1 = new com.gallalor.client_android.common.callback.PositionClickListener(this, 1);
        mCallback3 = new com.gallalor.client_android.common.callback.PositionClickListener(this, 3);
        // The listeners exist before invalidateAll, whose full-rebind bit 0x400 is what attaches
        // them to views in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so pending bits are replaced by 0x400, yet that one bit
                // still passes every group test in executeBindings because each mask from 0x601 to
                // 0x700 includes 0x400.
                mDirtyFlags = 0x400L;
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
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so slot
        // n goes to onChangeViewModeln, which sets bit 1 << n, e.g. slot 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel0((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModel4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel6((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModel7((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModel8((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel0(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsReallyShowOnSearch, int fieldId) {
        // Only fieldId 0 counts as a change; returning true tells the base class to schedule a
        // rebind, in which the 0x601 group re-reads isReallyShowOnSearch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFromText, int fieldId) {
        // Bit 0x2 feeds the 0x602 group, which puts the new fromText into firstEditText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearchingToPlaces, int fieldId) {
        // Bit 0x8 feeds the 0x608 group, which sets firstProgressBar's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearchingFromPlaces, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel5(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel6(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPickLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel7(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsReallyShowOnMap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel8(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearchingMap, int fieldId) {
        // Bit 0x100 feeds the 0x700 group, which sets firstLocationImage's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12 is the same id sent through notifyPropertyChanged in setSearchViewModel; any other id
        // returns false without touching the model.
        if (12 == variableId) {
            setSearchViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable SearchViewModel SearchViewModel) {
        // Bit 0x200 is in every group mask, so a new model, or null, makes all nine LiveData
        // values be read and registered again; 0x400 stays clear, so listeners are not
        // re-attached.
        this.viewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallalor.client_android.ui.searchscreen.SearchViewModel viewModel = this.viewModel;
        // Defaults for skipped groups; each value is applied only under the same mask that
        // computes it, so a default never reaches a view unless its group ran.
        int viewModelIsReallyShowOnSearchViewVisibleViewGone = 0;
        java.lang.String viewModelFromTextGetValue = null;
        java.lang.String viewModelToTextGetValue = null;
        int viewModelIsSearchingToPlacesViewVisibleViewGone = 0;
        int viewModelIsSearchingFromPlacesViewVisibleViewGone = 0;
        java.lang.String viewModelSearchTitleGetValue = null;
        int viewModelIsPickLocationViewVisibleViewInvisible = 0;
        int viewModelIsReallyShowOnMapViewVisibleViewGone = 0;
        int viewModelIsSearchingMapViewVisibleViewInvisible = 0;

        // 0x7ff covers flag bits 0 to 10 listed at the end of the class: any LiveData slot, the
        // model or a full rebind.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each group mask is the field's own bit plus 0x200 and 0x400; 0x601 = 0x400 + 0x200 +
            // 0x1, so isReallyShowOnSearch is re-read when it changes, when the model is replaced
            // or on a full rebind.
            if ((dirtyFlags & 0x601L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsReallyShowOnSearch = null;
                if (viewModel != null) {
                    // read viewModel.isReallyShowOnSearch
                    viewModelIsReallyShowOnSearch = viewModel.isReallyShowOnSearch();
                }
                // Ties slot 0 to the LiveData just read so its changes arrive in onFieldChange
                // case 0; passing null drops the old observer, which keeps the observer in step
                // with a replaced model.
                updateLiveDataRegistration(0, viewModelIsReallyShowOnSearch);
                // read viewModel.isReallyShowOnSearch.getValue()
                boolean viewModelIsReallyShowOnSearchGetValue = safeUnbox(viewModelIsReallyShowOnSearch != null ? viewModelIsReallyShowOnSearch.getValue() : null);
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelIsReallyShowOnSearchGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read viewModel.isReallyShowOnSearch.getValue() ? View.VISIBLE : View.GONE
                viewModelIsReallyShowOnSearchViewVisibleViewGone = viewModelIsReallyShowOnSearchGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A null model or LiveData leaves the text null, and that null is what setText later
            // applies to firstEditText.
            if ((dirtyFlags & 0x602L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelFromText = null;
                if (viewModel != null) {
                    // read viewModel.fromText
                    viewModelFromText = viewModel.getFromText();
                }
                updateLiveDataRegistration(1, viewModelFromText);
                if (viewModelFromText != null) {
                    // read viewModel.fromText.getValue()
                    viewModelFromTextGetValue = viewModelFromText.getValue();
                }
            }
            // Same pattern for toText in slot 2, applied to secondEditText under 0x604.
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelToText = null;
                if (viewModel != null) {
                    // read viewModel.toText
                    viewModelToText = viewModel.getToText();
                }
                updateLiveDataRegistration(2, viewModelToText);
                if (viewModelToText != null) {
                    // read viewModel.toText.getValue()
                    viewModelToTextGetValue = viewModelToText.getValue();
                }
            }
            // isSearchingToPlaces in slot 3 drives firstProgressBar, with false or null giving
            // View.GONE.
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSearchingToPlaces = null;
                if (viewModel != null) {
                    // read viewModel.isSearchingToPlaces
                    viewModelIsSearchingToPlaces = viewModel.isSearchingToPlaces();
                }
                updateLiveDataRegistration(3, viewModelIsSearchingToPlaces);
                // read viewModel.isSearchingToPlaces.getValue()
                boolean viewModelIsSearchingToPlacesGetValue = safeUnbox(viewModelIsSearchingToPlaces != null ? viewModelIsSearchingToPlaces.getValue() : null);
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelIsSearchingToPlacesGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read viewModel.isSearchingToPlaces.getValue() ? View.VISIBLE : View.GONE
                viewModelIsSearchingToPlacesViewVisibleViewGone = viewModelIsSearchingToPlacesGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // isSearchingFromPlaces in slot 4 drives secondToProgressBar, with false or null
            // giving View.GONE.
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSearchingFromPlaces = null;
                if (viewModel != null) {
                    // read viewModel.isSearchingFromPlaces
                    viewModelIsSearchingFromPlaces = viewModel.isSearchingFromPlaces();
                }
                updateLiveDataRegistration(4, viewModelIsSearchingFromPlaces);
                // read viewModel.isSearchingFromPlaces.getValue()
                boolean viewModelIsSearchingFromPlacesGetValue = safeUnbox(viewModelIsSearchingFromPlaces != null ? viewModelIsSearchingFromPlaces.getValue() : null);
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelIsSearchingFromPlacesGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read viewModel.isSearchingFromPlaces.getValue() ? View.VISIBLE : View.GONE
                viewModelIsSearchingFromPlacesViewVisibleViewGone = viewModelIsSearchingFromPlacesGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // searchTitle in slot 5 becomes subTitle's text; a null model leaves it null.
            if ((dirtyFlags & 0x620L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelSearchTitle = null;
                if (viewModel != null) {
                    // read viewModel.searchTitle
                    viewModelSearchTitle = viewModel.getSearchTitle();
                }
                updateLiveDataRegistration(5, viewModelSearchTitle);
                if (viewModelSearchTitle != null) {
                    // read viewModel.searchTitle.getValue()
                    viewModelSearchTitleGetValue = viewModelSearchTitle.getValue();
                }
            }
            // isPickLocation and isSearchingMap map false to View.INVISIBLE rather than View.GONE,
            // so secondToButton and firstLocationImage keep their layout space when hidden.
            if ((dirtyFlags & 0x640L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPickLocation = null;
                if (viewModel != null) {
                    // read viewModel.isPickLocation
                    viewModelIsPickLocation = viewModel.isPickLocation();
                }
                updateLiveDataRegistration(6, viewModelIsPickLocation);
                // read viewModel.isPickLocation.getValue()
                boolean viewModelIsPickLocationGetValue = safeUnbox(viewModelIsPickLocation != null ? viewModelIsPickLocation.getValue() : null);
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelIsPickLocationGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.isPickLocation.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelIsPickLocationViewVisibleViewInvisible = viewModelIsPickLocationGetValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // isReallyShowOnMap in slot 7 drives secondSearchBoxLayout, with false or null giving
            // View.GONE.
            if ((dirtyFlags & 0x680L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsReallyShowOnMap = null;
                if (viewModel != null) {
                    // read viewModel.isReallyShowOnMap
                    viewModelIsReallyShowOnMap = viewModel.isReallyShowOnMap();
                }
                updateLiveDataRegistration(7, viewModelIsReallyShowOnMap);
                // read viewModel.isReallyShowOnMap.getValue()
                boolean viewModelIsReallyShowOnMapGetValue = safeUnbox(viewModelIsReallyShowOnMap != null ? viewModelIsReallyShowOnMap.getValue() : null);
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelIsReallyShowOnMapGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read viewModel.isReallyShowOnMap.getValue() ? View.VISIBLE : View.GONE
                viewModelIsReallyShowOnMapViewVisibleViewGone = viewModelIsReallyShowOnMapGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSearchingMap = null;
                if (viewModel != null) {
                    // read viewModel.isSearchingMap
                    viewModelIsSearchingMap = viewModel.isSearchingMap();
                }
                updateLiveDataRegistration(8, viewModelIsSearchingMap);
                // read viewModel.isSearchingMap.getValue()
                boolean viewModelIsSearchingMapGetValue = safeUnbox(viewModelIsSearchingMap != null ? viewModelIsSearchingMap.getValue() : null);
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelIsSearchingMapGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModel.isSearchingMap.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelIsSearchingMapViewVisibleViewInvisible = viewModelIsSearchingMapGetValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }
        // Runs only on a full rebind (0x400): sets the title's start drawable and attaches the
        // four click listeners and two text watchers, none of which depend on the model, so a
        // model swap does not redo them.
        if ((dirtyFlags & 0x400L) != 0) {
            com.gallalor.client_android.util.ViewBindingAdapters.setDrawableStart(this.firstListTitle, "ic_back");
            this.firstLocationImage.setOnClickListener(mCallback1);
            this.firstToSearchImage.setOnClickListener(mCallback3);
            // The watcher's last argument is the inverse listener that copies user edits back to
            // viewModel.fromText; the other three callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, firstEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, secondEditTextandroidTextAttrChanged);
            // mCallback4 goes to secondSearchBoxLayout and mCallback2 to secondToButton, matching
            // ids 4 and 2 in onItemClick.
            this.secondSearchBoxLayout.setOnClickListener(mCallback4);
            this.secondToButton.setOnClickListener(mCallback2);
        }
        // Each apply block uses the same mask as the group that computed its value; after
        // isSearchingMap turns true, bit 0x100 passes 0x700 and firstLocationImage becomes
        // VISIBLE.
        if ((dirtyFlags & 0x700L) != 0) {
            this.firstLocationImage.setVisibility(viewModelIsSearchingMapViewVisibleViewInvisible);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.firstProgressBar.setVisibility(viewModelIsSearchingToPlacesViewVisibleViewGone);
        }
        // The adapter's setText returns early when the text is unchanged, so the value that
        // firstEditText just wrote back through its inverse listener is not set on the box again.
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEditText, viewModelFromTextGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEditText, viewModelToTextGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.secondSearchBoxLayout.setVisibility(viewModelIsReallyShowOnMapViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.secondToButton.setVisibility(viewModelIsPickLocationViewVisibleViewInvisible);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.secondToProgressBar.setVisibility(viewModelIsSearchingFromPlacesViewVisibleViewGone);
        }
        // subTitle takes its text from searchTitle (bit 0x20) and its visibility from
        // isReallyShowOnSearch (bit 0x1), so either can update without the other.
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, viewModelSearchTitleGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.subTitle.setVisibility(viewModelIsReallyShowOnSearchViewVisibleViewGone);
        }
    }
    // Listener Stub Implementations
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.gallalor.client_android.ui.searchscreen.SearchViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onToTextClick()
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel.onPickLocationClick()
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel.onBackClick()
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel.onFromTextSearchViewClick()


        switch(callbackArg_0) {
            // callbackArg_0 is matched against the listener ids: 1 (firstLocationImage) calls
            // onFromTextSearchViewClick, 2 (secondToButton) onBackClick, 3 (firstToSearchImage)
            // onPickLocationClick and 4 (secondSearchBoxLayout) onToTextClick; a null model or any
            // other id does nothing.
            case 1: {
                // The model was read once at the top of the method, so a setSearchViewModel(null)
                // arriving between the check and the call cannot turn the call into a null
                // dereference.
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {




                    viewModel.onFromTextSearchViewClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel.onBackClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel.onPickLocationClick();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onToTextClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isReallyShowOnSearch
        flag 1 (0x2L): viewModel.fromText
        flag 2 (0x4L): viewModel.toText
        flag 3 (0x8L): viewModel.isSearchingToPlaces
        flag 4 (0x10L): viewModel.isSearchingFromPlaces
        flag 5 (0x20L): viewModel.searchTitle
        flag 6 (0x40L): viewModel.isPickLocation
        flag 7 (0x80L): viewModel.isReallyShowOnMap
        flag 8 (0x100L): viewModel.isSearchingMap
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
