/*
 * Binds a plan-detail view model to a trip summary card: four LiveData strings (duration, seats,
 * pick-up and price) fill four text views, and three clickable areas forward taps to the view
 * model. Each change sets a bit in mDirtyFlags and requestRebind schedules executeBindings. That
 * method reads and clears the flags under the lock, then re-reads and redraws only the values
 * whose masks intersect them. Taps go through PositionClickListener instances built with this
 * binding as callback and a position number that onItemClick switches on.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gallalor.client_android.R;
import com.gallalor.client_android.common.callback.PositionClickListener;
import com.gallalor.client_android.ui.planscreen.detail.PlanDetailScreen;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

public class PickUpDropOffBinding extends PlanBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout dropOffLayout;
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout pickUpLayout;
    private final View.OnClickListener pickUpClickListener;
    private final View.OnClickListener arrowClickListener;
    private final View.OnClickListener dropOffClickListener;
    /**
     * Dirty bits: 1, 2, 4 and 8 mark local fields 0 to 3 (the duration, seats, pick-up and price
     * LiveData), 16 marks a new view model, and 32 asks for a full rebind that also attaches the
     * click listeners.
     */
    private long mDirtyFlags;

    public PickUpDropOffBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen views are mapped; indices 8 to 13 come from the id table in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }

    private PickUpDropOffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares four observed local fields, one for each LiveData registered in
        // executeBindings; views are passed in PlanBinding's parameter order, not in index order.
        super(bindingComponent, root, 4
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (ImageView) bindings[13]
                , (OptRoundCardView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (ImageView) bindings[10]
                , (OptRoundCardView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
        );
        this.mDirtyFlags = -1L;
        this.pickUpText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickUpLayout = (ConstraintLayout) bindings[1];
        this.pickUpLayout.setTag(null);
        this.dropOffLayout = (ConstraintLayout) bindings[4];
        this.dropOffLayout.setTag(null);
        this.durationText.setTag(null);
        this.seatsText.setTag(null);
        this.setRootTag(root);
        // Positions 1, 2 and 3 must match the cases in onItemClick, or a tap reaches the wrong
        // view-model action.
        this.arrowClickListener = new PositionClickListener(this, 3);
        this.pickUpClickListener = new PositionClickListener(this, 1);
        this.dropOffClickListener = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    /**
     * Called when a registered LiveData changes; the local field id is the slot given to
     * updateLiveDataRegistration, and a true result means a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangePickUpText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return this.onChangePickUpArrow((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeDropOffArrow((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeDropOffText((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the view-model variable id; any other id is refused and reported as false.
        if (16 == variableId) {
            setViewModel((PlanDetailScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PlanDetailScreen viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 16 is part of all four value masks (49, 50, 52, 56), so a new view model makes
            // every LiveData be re-read and re-registered.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing inside the lock means a change that arrives during a bind
            // sets fresh bits for another pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }
        PlanDetailScreen viewModel = this.mViewModel;
        String tripPrice = null;
        String dropOffArrow = null;
        String dropOffText = null;
        String tripDuration = null;

        // 63 covers every bit this class sets, so the block is skipped only on a pass with no
        // flags.
        if ((63L & dirtyFlags) != 0L) {
            // 49 is 32 + 16 + 1: a full rebind, a new view model or a change in local field 0.
            // Example: a new duration value sets only bit 1, so dirtyFlags is 1; 49 & 1 is nonzero
            // while 50, 52 and 56 & 1 are all zero, so only durationText is read and redrawn.
            if ((49L & dirtyFlags) != 0L) {
                LiveData<String> durationLiveData = null;
                if (viewModel != null) {
                    durationLiveData = viewModel.getDurationText();
                }
                // Ties local field 0 to the duration LiveData, which is what routes its later
                // changes to onChangePickUpText and bit 1.
                this.updateLiveDataRegistration(0, durationLiveData);
                if (durationLiveData != null) {
                    tripDuration = durationLiveData.getValue();
                }
            }
            if ((50L & dirtyFlags) != 0L) {
                LiveData<String> dropOffTextLiveData = null;
                if (viewModel != null) {
                    dropOffTextLiveData = viewModel.getSeatsText();
                }
                // Slot 1 holds the seats LiveData, so its changes arrive through
                // onChangePickUpArrow and set bit 2.
                this.updateLiveDataRegistration(1, dropOffTextLiveData);
                if (dropOffTextLiveData != null) {
                    dropOffText = dropOffTextLiveData.getValue();
                }
            }
            if ((52L & dirtyFlags) != 0L) {
                LiveData<String> dropOffArrowLiveData = null;
                if (viewModel != null) {
                    dropOffArrowLiveData = viewModel.getPickUpText();
                }
                // Slot 2 holds getPickUpText's LiveData, and its changes come back through
                // onChangeDropOffArrow as bit 4.
                this.updateLiveDataRegistration(2, dropOffArrowLiveData);
                if (dropOffArrowLiveData != null) {
                    dropOffArrow = dropOffArrowLiveData.getValue();
                }
            }
            if ((56L & dirtyFlags) != 0L) {
                LiveData<String> tripPriceLiveData = null;
                if (viewModel != null) {
                    tripPriceLiveData = viewModel.getPriceText();
                }
                // Slot 3 holds the price LiveData, which reports through onChangeDropOffText as
                // bit 8.
                this.updateLiveDataRegistration(3, tripPriceLiveData);
                if (tripPriceLiveData != null) {
                    tripPrice = tripPriceLiveData.getValue();
                }
            }
        }
        // Listeners are attached only on a full rebind. They read this.mViewModel at click time, so
        // swapping the view model needs no reattach.
        if ((dirtyFlags & 32L) != 0L) {
            this.titleText.setOnClickListener(this.arrowClickListener);
            this.pickUpLayout.setOnClickListener(this.pickUpClickListener);
            this.dropOffLayout.setOnClickListener(this.dropOffClickListener);
        }
        if ((56L & dirtyFlags) != 0L) {
            // When there is no view model or LiveData, null is passed on as the text.
            TextViewBindingAdapter.setText(this.priceText, tripPrice);
        }
        if ((52L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.pickUpText, dropOffArrow);
        }
        if ((49L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, tripDuration);
        }
        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.seatsText, dropOffText);
        }

    }

    /**
     * Only fieldId 0, the LiveData value itself, marks the bit; any other field id leaves the
     * flags untouched and returns false.
     */
    private boolean onChangePickUpText(androidx.lifecycle.MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePickUpArrow(androidx.lifecycle.MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;

            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDropOffArrow(androidx.lifecycle.MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;

            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDropOffText(androidx.lifecycle.MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;

            }
            return true;
        } else {
            return false;
        }
    }

    // Positions: 1 = pick-up layout, 2 = drop-off layout, 3 = title.
    @Override
    public final void onItemClick(int position, View view) {
        PlanDetailScreen viewModel;
        switch (position) {
            case 1:
                // The view model is read at tap time, so a tap before any view model is set does
                // nothing.
                viewModel = this.mViewModel;

                if (viewModel != null) {
                    viewModel.onPickUpClick();
                }
                break;
            case 2:
                viewModel = this.mViewModel;

                if (viewModel != null) {
                    viewModel.onDropOffClick();
                }
                break;
            case 3:
                viewModel = this.mViewModel;

                if (viewModel != null) {
                    viewModel.onArrowClick();
                }
                break;
            default:
                break;
        }
    }

    static {
        // Views with these ids are placed at indices 8 to 13 of the bindings array, and they are
        // only passed to the base-class constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pickUpTextView, 8);
        sViewsWithIds.put(R.id.pickUpContainer, 9);
        sViewsWithIds.put(R.id.pickUpArrowImageView, 10);
        sViewsWithIds.put(R.id.dropOffTextView, 11);
        sViewsWithIds.put(R.id.dropOffContainer, 12);
        sViewsWithIds.put(R.id.dropOffArrowImageView, 13);
        includes = null;
    }
}
