/*
 * Fills a saved-destination card from two variables. setSearchResult (id 10) raises dirty bit 0x1,
 * setSearchViewModel (id 16) raises 0x2, and invalidateAll raises 0x4. executeBindings maps these
 * bits onto three outputs: the title text depends on both variables, the subtitle depends only on
 * the entity's address, and the title's top drawable depends only on a full invalidation.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.datamodel.local.db.entity.SavedDestinationsEntity;
import com.gallalor.client_android.ui.searchscreen.savedlist.SavedPlacesViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class BaseSearchResultBindingImpl extends BaseSearchResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public BaseSearchResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the card, title and subtitle, passed in that order to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BaseSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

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
            // Only 0x4 is set, yet every mask in executeBindings includes that bit, so all three
            // views are written on the first pass.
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
        // Any id other than 10 or 16 returns false without touching state.
        if (10 == variableId) {
            setSearchResult((SavedDestinationsEntity) variable);
        }
        else if (16 == variableId) {
            setSearchViewModel((SavedPlacesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchResult(SavedDestinationsEntity searchResult) {
        this.searchResult = searchResult;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSearchViewModel(SavedPlacesViewModel viewModel) {
        this.searchViewModel = viewModel;
        synchronized (this) {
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
        SavedDestinationsEntity searchResult = this.searchResult;
        SavedPlacesViewModel searchViewModel = this.searchViewModel;
        String titleViewAndroidStringItemTitleSearchViewModelGetTitleSearchResult = null;
        java.lang.String searchResultAddress = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: when only the view model changed, the flags are 0x2 and 0x2 & 0x5 = 0, so
            // the address is neither read here nor written to the subtitle below.
            if ((dirtyFlags & 0x5L) != 0) {
                // read searchResult.address
                searchResultAddress = searchResult != null ? searchResult.getAddress() : null;
            }

            // searchResult may be null and is passed to getTitle as is; with no view model the
            // title stays null, and null goes to the title view.
            if (searchViewModel != null) {
                // read searchViewModel.getTitle(searchResult)
                titleViewAndroidStringItemTitleSearchViewModelGetTitleSearchResult = searchViewModel.getTitle(searchResult);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // 0x4 only comes from invalidateAll, so the drawable is applied on the first pass and
            // after later invalidations, never on a variable change.
            ViewBindingAdapters.setDrawableTop(this.titleView, "ic_search_home");
        }
        // Every change reaches the title. For example, after a new entity the flags are 0x1 and
        // 0x1 & 0x7 = 1, so the title is recomputed with the current view model.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringItemTitleSearchViewModelGetTitleSearchResult);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, searchResultAddress);
        }
    }
    /* flag mapping
        flag 0 (0x1L): searchResult
        flag 1 (0x2L): searchViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
