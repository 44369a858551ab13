/*
 * Binds the saved-places search layout to a SavedPlacesViewModel. It installs the model's saved
 * and recent adapters on two RecyclerViews and shows or hides the empty view from the model's
 * selected LiveData. A selected emission (bit 1), setViewModel (bit 2) and invalidateAll (bit 4)
 * each request a rebind, and executeBindings applies only the parts those bits affect. The arrow
 * drawables are set only on a full rebind.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.R;
import com.gallalor.client_android.ui.searchscreen.savedlist.SavedDestinationsAdapter;
import com.gallalor.client_android.ui.searchscreen.savedlist.SavedTripsAdapter;
import com.gallalor.client_android.ui.searchscreen.savedlist.SavedPlacesViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class SavedDestinationsBinding extends SearchScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The txtSavedDestination view is located by id and placed in slot 6 of the 7-slot array.
        sViewsWithIds.put(R.id.txtSavedDestination, 6);
    }

    public SavedDestinationsBinding( DataBindingComponent bindingComponent, View view ) {
        this( bindingComponent, view, ViewDataBinding.mapBindings( bindingComponent, view, 7, sIncludes, sViewsWithIds ) );
    }

    private SavedDestinationsBinding( DataBindingComponent bindingComponent, View view, Object[] objects ) {
        // One local field: the selected LiveData, registered as slot 0 in executeBindings.
        super( bindingComponent, view, 1, (RecyclerView) objects[2], (RecyclerView) objects[5], (ConstraintLayout) objects[0], (TextView) objects[1], (TextView) objects[4], (TextView) objects[6], (TextView) objects[3] );
        this.dirtyFlags = -1;
        this.savedList.setTag( null );
        this.recentList.setTag( null );
        this.container.setTag( null );
        this.firstArrow.setTag( null );
        this.secondArrow.setTag( null );
        this.emptyView.setTag( null );
        setRootTag( view );
        this.invalidateAll();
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
            // Bit 4 alone suffices, because every mask tested in executeBindings includes it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object obj, int fieldId ) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the selected LiveData; an emission with fieldId 0 sets bit 1 and
                // triggers a rebind.
                return onChangeViewModelSelected( (androidx.lifecycle.MutableLiveData<Boolean>) obj, fieldId );
        }
        return false;
    }

    private boolean onChangeViewModelSelected( androidx.lifecycle.MutableLiveData<Boolean> viewModelselected, int fieldId ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable; other ids return false.
        if (16 == variableId) {
            setViewModel((SavedPlacesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel( SavedPlacesViewModel viewModel ) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged( 16 );
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SavedPlacesViewModel viewModel = this.viewModel;
        // 7 is selected (1) | new model (2) | full rebind (4), so any pending change enters the
        // block below.
        long selectedDirty = localDirtyFlags & 7L;
        int viewModelselectedVisibility = 0;
        SavedDestinationsAdapter viewModelsavedAdapter = null;
        SavedTripsAdapter viewModelrecentAdapter;
        if (selectedDirty != 0L) {
            // The adapters depend only on the model, so a selected emission alone (bit 1) leaves
            // both null. In that case they are also not applied below.
            if ((localDirtyFlags & 6L) != 0L && viewModel != null) {
                viewModelsavedAdapter = viewModel.getSavedAdapter();
                viewModelrecentAdapter = viewModel.getRecentAdapter();
            } else {
                viewModelsavedAdapter = null;
                viewModelrecentAdapter = null;
            }
            LiveData viewModelselected;
            if (viewModel != null) {
                viewModelselected = viewModel.getSelected();
            } else {
                viewModelselected = null;
            }
            // Moves the slot 0 observer to the current model's selected LiveData, or removes it
            // when the model is null.
            updateLiveDataRegistration( 0, viewModelselected );
            boolean viewModelselectedBoolean = ViewDataBinding.safeUnbox( viewModelselected != null ? (Boolean) viewModelselected.getValue() : null );
            if (selectedDirty != 0L) {
                localDirtyFlags |= viewModelselectedBoolean ? 16L : 8L;
            }
            // When selected is true, the empty view becomes INVISIBLE (4). When it is false or
            // null, the view stays VISIBLE (0).
            if (viewModelselectedBoolean) {
                viewModelselectedVisibility = 4;
            }
        } else {
            // The saved adapter already starts as null at its declaration; only the recent adapter
            // needs a value on this path.
            viewModelrecentAdapter = null;
        }
        if ((localDirtyFlags & 6L) != 0L) {
            // Example: after setViewModel only bit 2 is set. Both adapters are installed and the
            // empty view is updated, but the arrows are not redrawn.
            ViewBindingAdapters.setRecyclerAdapter( this.savedList, viewModelsavedAdapter );
            ViewBindingAdapters.setRecyclerAdapter( this.recentList, viewModelrecentAdapter );
        }
        if ((localDirtyFlags & 4L) != 0L) {
            // The grey arrow drawables depend on no input, so they are applied only on a full
            // rebind.
            ViewBindingAdapters.setDrawableEnd( this.firstArrow, "ic_arrow_right_grey" );
            ViewBindingAdapters.setDrawableEnd( this.secondArrow, "ic_arrow_right_grey" );
        }
        if ((localDirtyFlags & 7L) != 0L) {
            this.emptyView.setVisibility( viewModelselectedVisibility );
        }
    }
}
