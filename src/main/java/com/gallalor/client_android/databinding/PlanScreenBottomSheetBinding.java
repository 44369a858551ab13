/*
 * Binds a PlanScreenViewModel's title and subtitle LiveData to two text views of a bottom sheet
 * and gives a third text view a fixed start drawable. Two observed local fields carry the
 * LiveData. Their changes set dirty bits, and executeBindings re-reads only the values whose masks
 * those bits touch. The drawable name is constant, so it is applied only on a full rebind.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gallalor.client_android.R;
import com.gallalor.client_android.ui.planscreen.PlanScreenViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public class PlanScreenBottomSheetBinding extends PlanScreenBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout bottomSheet;
    /**
     * Bits: 1 for local field 0 (the subtitle LiveData), 2 for local field 1 (the title LiveData),
     * 4 for a new view model and 8 for a full rebind.
     */
    private long mDirtyFlags;

    public PlanScreenBottomSheetBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }

    private PlanScreenBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields; index 1 becomes thirdTextView, indices 2 and 3 become
        // firstTextView and secondTextView, and indices 4 to 8 come from the id table in the
        // static block.
        super(bindingComponent, root, 2, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[5], (TextView) bindings[1], (CoordinatorLayout) bindings[6], (FrameLayout) bindings[7], (FrameLayout) bindings[8], (OptRoundCardView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.bottomSheet = (ConstraintLayout) bindings[0];
        this.bottomSheet.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is registered in executeBindings with getSubtitle's LiveData, so
                // subtitle changes reach this handler and set bit 1.
                return this.onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the view-model variable id; other ids return false.
        if (16 == variableId) {
            setViewModel((PlanScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PlanScreenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both masks 13 and 14, so a new view model re-registers and re-reads both
            // LiveData.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }
        PlanScreenViewModel viewModel = this.viewModel;
        String titleValue = null;
        String subtitleValue = null;

        if ((15L & dirtyFlags) != 0L) {
            // 13 is 8 + 4 + 1. Example: a subtitle change sets only bit 1, so 13 & 1 is nonzero
            // while 14 & 1 is zero, and only secondTextView is redrawn.
            if ((13L & dirtyFlags) != 0L) {
                LiveData<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                this.updateLiveDataRegistration(0, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // The subtitle value goes into titleValue, which is later written to
                    // secondTextView.
                    titleValue = viewModelSubtitle.getValue();
                }
            }
            if ((14L & dirtyFlags) != 0L) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                this.updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    // The title value goes into subtitleValue, which is later written to
                    // firstTextView.
                    subtitleValue = viewModelTitle.getValue();
                }
            }
        }
        if ((14L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.firstTextView, subtitleValue);
        }
        if ((13L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.secondTextView, titleValue);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // Bit 8 is set only by invalidateAll, so the constant drawable is reapplied only on
            // full rebinds and never on LiveData or view-model changes.
            ViewBindingAdapters.setDrawableStart(this.thirdTextView, "ic_back");
        }

    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> data, int fieldId) {
        // Only fieldId 0 marks the bit; other field ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;

            }
            return true;
        } else {
            return false;
        }
    }

    static {
        // These five ids map to indices 4 to 8, the views that are passed to the base class and
        // get no bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarContainer, 4);
        sViewsWithIds.put(R.id.arrowImageView, 5);
        sViewsWithIds.put(R.id.botomSheetContainer, 6);
        sViewsWithIds.put(R.id.bottomSheetFrameLayout, 7);
        sViewsWithIds.put(R.id.container, 8);
        includes = null;
    }
}
