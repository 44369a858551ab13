/*
 * Binds one Day to a single TextView through a bit set of pending changes. setDay adds bit 0x1,
 * and invalidateAll resets the set to 0x4. executeBindings takes and clears the bits under a lock,
 * then copies day.getDayFormat() into dayText if either bit is present.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallalor.client_android.model.Day;
import com.gallalor.client_android.ui.searchresultscreen.SearchResultViewModel;

public class DayItemBindingImpl extends DayItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4 before
     * any pass runs; hasPendingBindings stays true while any bit remains.
     */
    private long mDirtyFlags = -1L;

    public DayItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id table and no includes, mapBindings returns one slot holding the root view,
        // which is why bindings[0] is cast to TextView below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.dayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the Day id is accepted; any other id returns false and stores nothing.
            if (10 == variableId) {
                setDay((Day) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDay(Day Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPresenter(SearchResultViewModel presenter) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Day day = mDay;
        String dayDayFormat = null;

        // 0x5 is the setDay bit plus the invalidateAll bit, so for a fresh binding 0x4 & 0x5 is
        // nonzero and the text is set. A null day leaves dayDayFormat null, and that null is what
        // setText receives.
        if ((dirtyFlags & 0x5L) != 0) {



                if (day != null) {
                    // read day.dayFormat
                    dayDayFormat = day.getDayFormat();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.dayText, dayDayFormat);
        }
    }
}
