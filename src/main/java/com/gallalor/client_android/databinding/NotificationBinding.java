/*
 * Binds the notification screen: a back button, a title view and a recycler view inside a
 * ConstraintLayout root. The view model, set through setViewModel or setVariable with id 15,
 * raises dirty bit 0x1 and supplies the recycler's adapter. A PositionClickListener built with
 * this binding as its ItemClickCallback is set as the title view's click listener, and onItemClick
 * calls the model's onBackClicked. The button drawable and that listener are applied only on bit
 * 0x2, which invalidateAll sets.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.R;
import com.gallalor.client_android.common.callback.PositionClickListener;
import com.gallalor.client_android.ui.notificationscreen.NotificationScreenViewModel;
import com.gallalor.client_android.ui.notificationscreen.NotificationsAdapter;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public class NotificationBinding extends BaseNotificationBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback3;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 4);
        sViewsWithIds.put(R.id.TV_title, 5);
    }

    private final ConstraintLayout rootLayout;

    public NotificationBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 the button, 2 the title, 3 the recycler view, and 4 and 5
        // come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (OptRoundCardView) bindings[4]
        );
        this.button.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * All bits stay set until invalidateAll in the constructor narrows them to 0x2.
     */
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
            // Only 0x2 is set. It alone triggers the drawable and listener setup, and since 0x2 &
            // 0x3 != 0 the adapter is refreshed too.
            mDirtyFlags = 0x2L;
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
        if (15 == variableId) {
            setViewModel((NotificationScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NotificationScreenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 15 that setVariable checks.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Copying the field to a local means the null check and the call see the same model; with
        // no model the click does nothing.
        NotificationScreenViewModel viewModel = this.viewModel;


        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBackClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationsAdapter viewModelAdapter = null;
        NotificationScreenViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
            }
        }
        // Runs only on invalidation, so a later setViewModel (flags 0x1) neither reattaches the
        // listener nor resets the drawable.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdapters.setDrawableStart(this.button, "ic_back");
            this.titleView.setOnClickListener(mCallback3);
        }
        // Example: after setViewModel(m) the flags are 0x1, and 0x1 & 0x3 = 1, so m.getAdapter()
        // is set on the recycler, or null if m is null.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setRecyclerAdapter(this.recyclerView, viewModelAdapter);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
