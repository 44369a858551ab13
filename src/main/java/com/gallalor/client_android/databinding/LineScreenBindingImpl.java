package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.gallalor.client_android.R;
import com.gallalor.client_android.ui.linescreen.LineScreenViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

/**
 * Binds LineScreenViewModel's title and subtitle LiveData to two text views and puts a start
 * drawable on the back text view. setViewModel, or setVariable with id 16, stores the model, sets
 * bit 0x4 and requests a rebind. executeBindings then reads the model's LiveData and registers
 * them as local fields 0 and 1. A later value change reaches onFieldChange, which sets bit 0x1 for
 * the subtitle or 0x2 for the title. Bit 0x8 comes from invalidateAll, and only that bit applies
 * the drawable.
 */
public class LineScreenBindingImpl extends LineScreenBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 4 to 8. The root at 0 and the back, title and subtitle views at 1,
        // 2 and 3 are mapped without id entries.
        sViewsWithIds.put(R.id.toolbarContainer, 4);
        sViewsWithIds.put(R.id.arrowImageView, 5);
        sViewsWithIds.put(R.id.botomSheetContainer, 6);
        sViewsWithIds.put(R.id.bottomSheetFrameLayout, 7);
        sViewsWithIds.put(R.id.container, 8);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Stays -1 until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1L;

    public LineScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LineScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the base class two observer slots, 0 for the subtitle
        // LiveData and 1 for the title LiveData.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[1]
                , (CoordinatorLayout) bindings[6]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[8]
                , (OptRoundCardView) bindings[4]
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidate bit. Both masks 0xd and 0xe include it, so the first
            // pass reads both LiveData and also sets the drawable.
            dirtyFlags = 0x8L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, so 0 is the subtitle and
        // 1 is the title.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelSubtitle(((androidx.lifecycle.MutableLiveData<String>) object), fieldId);
            }
            case 1: {
                return onChangeViewModelTitle(((androidx.lifecycle.MutableLiveData<String>) object), fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        // A true result makes the base class request a rebind with bit 0x1 set.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Same pattern as the subtitle, but marks bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the view model's variable id; any other id returns false so the caller knows the
        // value was not taken.
        if (16 == variableId) {
            setViewModel((LineScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LineScreenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new model re-reads and re-registers both LiveData.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LineScreenViewModel viewModel = this.viewModel;
        LiveData<String> ViewModelSubtitle = null;
        LiveData<String> ViewModelTitle = null;
        java.lang.String viewModelSubtitleToString = null;
        java.lang.String viewModelTitleToString = null;
        // Bits: 0x1 subtitle changed, 0x2 title changed, 0x4 model set, 0x8 full invalidate. The
        // subtitle is recomputed under 0xd = 0x8|0x4|0x1 and the title under 0xe = 0x8|0x4|0x2.
        // Example: a title change alone gives 0x2, so 0x2 & 0xd = 0 skips the subtitle and 0x2 &
        // 0xe = 0x2 refreshes the title.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    ViewModelSubtitle = viewModel.getSubtitle();
                }
                // Re-registering moves observation to the current model's LiveData, and passing
                // null when there is no model drops the old observer.
                updateLiveDataRegistration(0, ViewModelSubtitle);

                if (ViewModelSubtitle != null) {
                    viewModelSubtitleToString = ViewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    ViewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(1, ViewModelTitle);

                if (ViewModelTitle != null) {
                    viewModelTitleToString = ViewModelTitle.getValue();
                }
            }
        }
        // Writes use the same masks as the reads. A value that was not recomputed stays null in
        // its local, and writing it would blank the view.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleToString);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleToString);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The drawable name is constant, so it is applied only on a full invalidate.
            ViewBindingAdapters.setDrawableStart(this.backButton, "ic_back");
        }
    }
}
