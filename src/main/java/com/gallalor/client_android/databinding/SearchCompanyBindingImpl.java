/*
 * Binds the company search layout to a CompanySearchViewModel stored as the presenter variable.
 * setPresenter marks bit 0x1, and executeBindings then hands the presenter's adapter to the
 * results list. A full invalidate (bit 0x2) also sets drawables on the search button and the query
 * field. No LiveData or observable fields are watched, so the list changes only when the presenter
 * is set again or the binding is invalidated.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class SearchCompanyBindingImpl extends SearchCompanyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only layout_top is found by id alone, in slot 4. Slots 0 to 3 hold the root and tagged
        // views, which gives the 5 passed to mapBindings.
        sViewsWithIds.put(R.id.layout_top, 4);
    }

    public SearchCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        );
        this.searchButton.setTag(null);
        this.resultsList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.queryInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside mask 0x3, so the first pass both sets the drawables and binds the
            // adapter.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 15 is the only variable accepted; other ids return false.
        if (15 == variableId) {
            setPresenter((com.gallalor.client_android.ui.searchcompanyscreen.CompanySearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.gallalor.client_android.ui.searchcompanyscreen.CompanySearchViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 reruns only the adapter step, not the drawables.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registered no observable slots (the 0 given to the
        // base constructor).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallalor.client_android.ui.searchcompanyscreen.CompanyAdapter presenterAdapter = null;
        com.gallalor.client_android.ui.searchcompanyscreen.CompanySearchViewModel presenter = mPresenter;

        // With no presenter, presenterAdapter stays null, and null is passed to
        // setRecyclerAdapter. The adapter is read once per pass, so replacing it inside the
        // presenter needs another setPresenter or invalidateAll before resultsList sees it.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {



                // read presenter.adapter
                presenterAdapter = presenter.getAdapter();
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdapters.setDrawableStart(this.searchButton, "ic_back");
            ViewBindingAdapters.setDrawableEnd(this.queryInput, "ic_search");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setRecyclerAdapter(this.resultsList, presenterAdapter);
        }
    }
}
