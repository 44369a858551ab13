/*
 * Binds the trip-details layout to a TripDetailsViewModel. It locates the layout's views, observes
 * 17 LiveData values from the view model, and writes their values into the text, visibility and
 * icons of those views. Each LiveData is registered under a local field index from 0 to 16, and a
 * change to one sets the matching bit in mDirtyFlags. Replacing the view model sets bit 17 and
 * invalidating everything sets bit 18. executeBindings takes and clears those bits, re-reads only
 * the LiveData whose masks match, and applies only the matching view updates, while two click
 * listeners route back through onItemClick to the view model.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallalor.client_android.R;
import com.gallalor.client_android.common.callback.PositionClickListener;
import com.gallalor.client_android.ui.tripdetailsscreen.TripDetailsViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;

/**
 * Acts as the click callback for its own two PositionClickListener instances, so button clicks
 * come back here tagged with the id they were built with.
 */
public class TripDetailsBinding2 extends TripDetailsBinding implements PositionClickListener.ItemClickCallback {

    /**
     * This is the one view held in a field of this class. The constructor reads it from bindings
     * slot 11, and the title LiveData writes into it.
     */
    private final TextView titleText;
    /**
     * Attached to confirmButton and built with id 2, so a click reaches onConfirmClick. mCallback7
     * is built with id 1, is attached to actionButton, and reaches onActionClick.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by a binding tag, each given a fixed slot from 26 to
     * 42 in the 43-slot bindings array that the constructor's casts read back.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewTop, 26);
        sViewsWithIds.put(R.id.topCard, 27);
        sViewsWithIds.put(R.id.guideline4, 28);
        sViewsWithIds.put(R.id.LayoutStations, 29);
        sViewsWithIds.put(R.id.IV_to, 30);
        sViewsWithIds.put(R.id.offlineSeparator, 31);
        sViewsWithIds.put(R.id.viewBottom, 32);
        sViewsWithIds.put(R.id.bottomCard, 33);
        sViewsWithIds.put(R.id.TV_driver, 34);
        sViewsWithIds.put(R.id.driverView, 35);
        sViewsWithIds.put(R.id.IV_busAvatar, 36);
        sViewsWithIds.put(R.id.TV_bus, 37);
        sViewsWithIds.put(R.id.busView, 38);
        sViewsWithIds.put(R.id.guideline9, 39);
        sViewsWithIds.put(R.id.guideline10, 40);
        sViewsWithIds.put(R.id.coordinatorLayout, 41);
        sViewsWithIds.put(R.id.ratingSheet, 42);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to bit 18.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 43-entry array: slots 0–25 come from the layout's binding tags and slots
     * 26–42 come from sViewsWithIds. The private constructor then casts each slot to its view
     * type.
     */
    public TripDetailsBinding2(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private TripDetailsBinding2(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 17 is the number of local observable slots, matching indices 0–16 in onFieldChange and
        // updateLiveDataRegistration. Each bindings index cast here must match the slot that
        // mapBindings assigned to that view, or the cast fails at runtime.
        super(bindingComponent, root, 17
                , (androidx.appcompat.widget.AppCompatButton) bindings[21]
                , (androidx.appcompat.widget.AppCompatButton) bindings[20]
                , (androidx.appcompat.widget.AppCompatButton) bindings[22]
                , (androidx.appcompat.widget.AppCompatButton) bindings[19]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageView) bindings[36]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.LinearLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[5]
                , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[33]
                , (android.view.View) bindings[38]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[41]
                , (android.view.View) bindings[35]
                , (androidx.constraintlayout.widget.Guideline) bindings[40]
                , (androidx.constraintlayout.widget.Guideline) bindings[28]
                , (androidx.constraintlayout.widget.Guideline) bindings[39]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[31]
                , (android.widget.TextView) bindings[9]
                , (android.widget.FrameLayout) bindings[42]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[27]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[26]
                );
        // The layout tags were only needed to find these views during mapBindings. Clearing them
        // leaves each view's tag free once the views are bound.
        this.callDriverButton.setTag(null);
        this.tripActionButton.setTag(null);
        this.rateButton.setTag(null);
        this.confirmButton.setTag(null);
        this.statusIndicator.setTag(null);
        this.avatarImage.setTag(null);
        this.paymentMethodIcon.setTag(null);
        this.ratingLayout.setTag(null);
        this.backButton.setTag(null);
        this.statusText.setTag(null);
        this.originText.setTag(null);
        this.fareAmountText.setTag(null);
        this.ratingText.setTag(null);
        this.priceText.setTag(null);
        this.callDriverDivider.setTag(null);
        this.paidWithText.setTag(null);
        this.timeText.setTag(null);
        this.routeText.setTag(null);
        this.detailsArrow.setTag(null);
        this.seatsText.setTag(null);
        this.destinationText.setTag(null);
        this.tripInfoLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[11];
        this.titleText.setTag(null);
        this.offlineBanner.setTag(null);
        this.lastUpdatedText.setTag(null);
        this.actionButton.setTag(null);
        // Marks the root view so that the binding can later be found again from the view.
        setRootTag(root);
        // The listeners are created once and reused across binding passes. They only forward the
        // id to onItemClick, which reads mScreen at click time, so they keep working after
        // setScreen swaps the view model.
        mCallback8 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 1);
        // Replaces the all-ones start value with bit 18 alone and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including branch bits, means the next executeBindings would still
        // change something.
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
            // Overwrites rather than ORs, because bit 18 on its own satisfies every mask in
            // executeBindings, so per-field bits would add nothing.
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Called when a registered LiveData reports a change. localFieldId is the index that
     * executeBindings passed to updateLiveDataRegistration for that LiveData.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index n maps to handler bit 1<<n; for example, case 7 (fare amount) sets 0x80.
        // Reordering these cases without changing the registration indices would refresh the wrong
        // views.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDestinationText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelOriginText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCanCancel((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPaidWithText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPriceText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelFareAmount((MutableLiveData<Double>) object, fieldId);
            case 8 :
                return onChangeViewModelStatusText((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelSeatCount((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelPaymentText((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelLastUpdated((LiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelTimeText((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeViewModelRouteText((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeViewModelIsPast((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelSeatsText((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onChangeViewModelRatingText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Any other id leaves the flags alone
        // and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDestinationText(MutableLiveData<String> ViewModelDestinationText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriginText(MutableLiveData<String> ViewModelOriginText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanCancel(MutableLiveData<Boolean> ViewModelCanCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(MutableLiveData<String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaidWithText(MutableLiveData<String> ViewModelPaidWithText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(MutableLiveData<String> ViewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 7, which executeBindings tests through the mask 0x60080 before rebuilding the fare
     * label.
     */
    private boolean onChangeViewModelFareAmount(MutableLiveData<Double> ViewModelFareAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(MutableLiveData<String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) feeds three outputs: the rating layout, the rate button mask 0x60208, and the
     * can-cancel read mask 0x64208.
     */
    private boolean onChangeViewModelSeatCount(MutableLiveData<Integer> ViewModelSeatCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentText(MutableLiveData<String> ViewModelPaymentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * This slot holds a plain LiveData rather than a MutableLiveData, but it is flagged the same
     * way, as bit 11.
     */
    private boolean onChangeViewModelLastUpdated(LiveData<String> ViewModelLastUpdated, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeText(MutableLiveData<String> ViewModelTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteText(MutableLiveData<String> ViewModelRouteText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) is part of the masks 0x64000, 0x64008 and 0x64208, so a change in past state
     * re-runs the visibility, call-driver and can-cancel steps.
     */
    private boolean onChangeViewModelIsPast(MutableLiveData<Boolean> ViewModelIsPast, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeatsText(MutableLiveData<String> ViewModelSeatsText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingText(MutableLiveData<String> ViewModelRatingText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true only for variable id 16. Any other id is reported back as not handled and
     * leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 here is a variable id compared against variableId. It is separate from local field
        // index 16, which onFieldChange uses for the rating text.
        if (16 == variableId) {
            setScreen((TripDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null view model is accepted. Every LiveData read in the next pass then yields null, and
     * the binding falls back to false, 0 or null values.
     */
    @Override
    public void setScreen(TripDetailsViewModel Screen) {
        this.mScreen = Screen;
        synchronized(this) {
            // Bit 17 is in every LiveData mask, so the next pass fetches each LiveData again from
            // the new view model and re-registers it at its slot, replacing observers on the old
            // one.
            mDirtyFlags |= 0x20000L;
        }
        // Notifies observers of this binding that variable 16 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Dispatches on the id given to each PositionClickListener. If no view model is set, the click
     * does nothing, and ids other than 1 and 2 are ignored.
     */
    @Override
    public final void onItemClick(int id, View view) {
        if (id != 1) {
            if (id == 2) {
                TripDetailsViewModel screen = this.mScreen;
                if (screen != null) {
                    screen.onConfirmClick();
                }
            }
        } else {
            TripDetailsViewModel screen = this.mScreen;
            if (screen != null) {
                screen.onActionClick();
            }
        }
    }

    /**
     * Bits 0–16 each mark one LiveData, bit 17 marks a new view model, and bit 18 marks a full
     * invalidation. Each mask ORs one field bit with 0x60000; for example, 0x60004 refreshes the
     * origin text when the origin LiveData, the view model, or everything changed. Bits from
     * 0x80000 upward are set only inside this pass, to carry branch results between steps.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so that every block in this pass works against the same view model instance.
        TripDetailsViewModel screen = mScreen;
        boolean canCancel;
        String tripActionText;
        String paidWithLabel;
        boolean hasSeatCount;
        Integer seatCountValue;
        Boolean isPastValue;
        String seatsLabel;
        String titleValue;
        String statusValue;
        String paymentValue;
        String destinationValue;
        int pastVisibility;
        String lastUpdatedLabel;
        String routeValue;
        String ratingValue;
        String paidWithValue;
        String priceValue;
        int ratingLayoutVisibility;
        String fareAmountLabel;
        int statusIndicatorVisibility;
        String timeValue;
        int upcomingVisibility;
        String originValue;
        LiveData<Integer> seatCountData;
        LiveData<Boolean> isPastData;
        boolean loading;

        // 0x7ffff covers bits 0–18. If none is set, the else branch gives every local a default
        // and all later writes are skipped.
        if ((dirtyFlags & 0x7ffffL) != 0L) {
            if ((dirtyFlags & 0x60001L) != 0L) {
                LiveData<Boolean> loadingData = screen != null ? screen.getLoading() : null;
                // Index 0 ties this LiveData to case 0 of onFieldChange. Passing null when there
                // is no view model drops whatever observer was registered at that slot.
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox turns a null Boolean into false, so the loading state stays off until
                // the LiveData holds a value.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x60002L) != 0L) {
                LiveData<String> destinationData = screen != null ? screen.getDestinationText() : null;
                updateLiveDataRegistration(1, destinationData);
                destinationValue = destinationData != null ? destinationData.getValue() : null;
            } else {
                destinationValue = null;
            }
            if ((dirtyFlags & 0x60004L) != 0L) {
                LiveData<String> originData = screen != null ? screen.getOriginText() : null;
                updateLiveDataRegistration(2, originData);
                originValue = originData != null ? originData.getValue() : null;
            } else {
                originValue = null;
            }
            // The can-cancel flag is read when it, the seat count (0x200) or the past state
            // (0x4000) changes, because the rate button and the call-driver button combine it with
            // those values.
            if ((dirtyFlags & 0x64208L) != 0L) {
                LiveData<Boolean> canCancelData = screen != null ? screen.getCanCancel() : null;
                updateLiveDataRegistration(3, canCancelData);
                canCancel = ViewDataBinding.safeUnbox(canCancelData != null ? canCancelData.getValue() : null);
                // 0x200000 marks a trip that cannot be cancelled. That bit later triggers a fresh
                // seat-count read for the rate button, even when the seat-count block above did
                // not run.
                if ((dirtyFlags & 0x60208L) != 0L) {
                    dirtyFlags |= canCancel ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x60008L) != 0L) {
                    dirtyFlags |= canCancel ? 0x40000000L : 0x20000000L;
                }
                // 0x1000000000 is set only when the trip can be cancelled. It gates the past-state
                // read further down that decides whether the call-driver button shows.
                if ((dirtyFlags & 0x64008L) != 0L) {
                    dirtyFlags |= canCancel ? 0x1000000000L : 0x800000000L;
                }
                // A cancellable trip gets the cancel_trip label; otherwise the button gets
                // book_again.
                if ((dirtyFlags & 0x60008L) != 0L) {
                    tripActionText = tripActionButton.getResources()
                            .getString(canCancel ? R.string.cancel_trip : R.string.book_again);
                } else {
                    tripActionText = null;
                }
            } else {
                tripActionText = null;
                canCancel = false;
            }
            if ((dirtyFlags & 0x60010L) != 0L) {
                LiveData<String> titleData = screen != null ? screen.getTitleText() : null;
                updateLiveDataRegistration(4, titleData);
                titleValue = titleData != null ? titleData.getValue() : null;
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x60020L) != 0L) {
                LiveData<String> paidWithData = screen != null ? screen.getPaidWithText() : null;
                updateLiveDataRegistration(5, paidWithData);
                paidWithValue = paidWithData != null ? paidWithData.getValue() : null;
                // The label is the paid_with string, then a space, then the raw LiveData value.
                // The raw value is also kept for the payment icon adapters.
                paidWithLabel = paidWithText.getResources().getString(R.string.paid_with) + " " + paidWithValue;
            } else {
                paidWithLabel = null;
                paidWithValue = null;
            }
            if ((dirtyFlags & 0x60040L) != 0L) {
                LiveData<String> priceData = screen != null ? screen.getPriceText() : null;
                updateLiveDataRegistration(6, priceData);
                priceValue = priceData != null ? priceData.getValue() : null;
            } else {
                priceValue = null;
            }
            if ((dirtyFlags & 0x60080L) != 0L) {
                LiveData<Double> fareAmountData = screen != null ? screen.getFareAmount() : null;
                updateLiveDataRegistration(7, fareAmountData);
                // safeUnbox maps a null Double to 0.0, so a missing fare shows "0.0"; a value of
                // 12.5 shows "12.5".
                fareAmountLabel = String.valueOf(ViewDataBinding.safeUnbox(
                        fareAmountData != null ? fareAmountData.getValue() : null));
            } else {
                fareAmountLabel = null;
            }
            if ((dirtyFlags & 0x60100L) != 0L) {
                LiveData<String> statusData = screen != null ? screen.getStatusText() : null;
                updateLiveDataRegistration(8, statusData);
                statusValue = statusData != null ? statusData.getValue() : null;
            } else {
                statusValue = null;
            }
            if ((dirtyFlags & 0x60200L) != 0L) {
                // Kept in an outer variable so that the can-cancel follow-up step can reuse it
                // when no view model is available.
                seatCountData = screen != null ? screen.getSeatCount() : null;
                updateLiveDataRegistration(9, seatCountData);
                seatCountValue = seatCountData != null ? seatCountData.getValue() : null;
                // A null count unboxes to 0. So a count of 2 makes hasSeatCount true and shows the
                // rating layout, while null or 0 hides it with GONE.
                hasSeatCount = ViewDataBinding.safeUnbox(seatCountValue) != 0;
                dirtyFlags |= hasSeatCount ? 0x1000000L : 0x800000L;
                ratingLayoutVisibility = hasSeatCount ? View.VISIBLE : View.GONE;
            } else {
                seatCountValue = null;
                seatCountData = null;
                // The value 0 is never applied, because the rating layout is only written under
                // the same 0x60200 mask that computes the real value.
                ratingLayoutVisibility = 0;
                hasSeatCount = false;
            }
            if ((dirtyFlags & 0x60400L) != 0L) {
                LiveData<String> paymentData = screen != null ? screen.getPaymentText() : null;
                updateLiveDataRegistration(10, paymentData);
                paymentValue = paymentData != null ? paymentData.getValue() : null;
            } else {
                paymentValue = null;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
                LiveData<String> lastUpdatedData = screen != null ? screen.getLastUpdated() : null;
                updateLiveDataRegistration(11, lastUpdatedData);
                String lastUpdatedValue = lastUpdatedData != null ? lastUpdatedData.getValue() : null;
                // Built the same way as the paid-with label: the last_updated string, a space,
                // then the LiveData value.
                lastUpdatedLabel = lastUpdatedText.getResources().getString(R.string.last_updated) + " " + lastUpdatedValue;
            } else {
                lastUpdatedLabel = null;
            }
            if ((dirtyFlags & 0x61000L) != 0L) {
                LiveData<String> timeData = screen != null ? screen.getTimeText() : null;
                updateLiveDataRegistration(12, timeData);
                timeValue = timeData != null ? timeData.getValue() : null;
            } else {
                timeValue = null;
            }
            if ((dirtyFlags & 0x62000L) != 0L) {
                LiveData<String> routeData = screen != null ? screen.getRouteText() : null;
                updateLiveDataRegistration(13, routeData);
                routeValue = routeData != null ? routeData.getValue() : null;
            } else {
                routeValue = null;
            }
            // Past state drives three visibility groups at once. A past trip shows the offline
            // banner, the last-updated text and the action button, and hides the trip action
            // button, the confirm button and the details arrow.
            if ((dirtyFlags & 0x64000L) != 0L) {
                isPastData = screen != null ? screen.isPast() : null;
                updateLiveDataRegistration(14, isPastData);
                isPastValue = isPastData != null ? isPastData.getValue() : null;
                boolean isPast = ViewDataBinding.safeUnbox(isPastValue);
                if (isPast) {
                    dirtyFlags |= 0x4000000L | 0x10000000L | 0x400000000L;
                } else {
                    dirtyFlags |= 0x2000000L | 0x8000000L | 0x200000000L;
                }
                pastVisibility = isPast ? View.VISIBLE : View.GONE;
                upcomingVisibility = isPast ? View.GONE : View.VISIBLE;
                // An unknown past state unboxes to false, so it behaves like an upcoming trip:
                // upcoming views are VISIBLE, past views are GONE, and the status indicator is
                // VISIBLE.
                statusIndicatorVisibility = isPast ? View.INVISIBLE : View.VISIBLE;
            } else {
                isPastValue = null;
                isPastData = null;
                pastVisibility = 0;
                upcomingVisibility = 0;
                statusIndicatorVisibility = 0;
            }
            if ((dirtyFlags & 0x68000L) != 0L) {
                LiveData<String> seatsData = screen != null ? screen.getSeatsText() : null;
                updateLiveDataRegistration(15, seatsData);
                String seatsValue = seatsData != null ? seatsData.getValue() : null;
                // The view model counts seats from the text. With no view model the count is 0,
                // which picks the singular details_seat; a count of 3 picks details_seats.
                int seatTotal = screen != null ? screen.countSeats(seatsValue) : 0;
                String seatsPrefix = seatsValue + " ";
                // plural label for more than one seat
                boolean manySeats = seatTotal > 1;
                dirtyFlags |= manySeats ? 0x100000000L : 0x80000000L;
                seatsLabel = seatsPrefix + seatsText.getResources()
                        .getString(manySeats ? R.string.details_seats : R.string.details_seat);
            } else {
                seatsLabel = null;
            }
            // Mask 0x70000 is bit 16 (the rating LiveData) plus bits 17 and 18.
            if ((dirtyFlags & 0x70000L) != 0L) {
                LiveData<String> ratingData = screen != null ? screen.getRatingText() : null;
                updateLiveDataRegistration(16, ratingData);
                ratingValue = ratingData != null ? ratingData.getValue() : null;
            } else {
                ratingValue = null;
            }
        } else {
            // These defaults are never written to a view, because every later write is guarded by
            // a mask that cannot match when no bit from 0 to 18 is set.
            paymentValue = null;
            paidWithValue = null;
            loading = false;
            pastVisibility = 0;
            tripActionText = null;
            statusValue = null;
            paidWithLabel = null;
            canCancel = false;
            originValue = null;
            ratingLayoutVisibility = 0;
            statusIndicatorVisibility = 0;
            upcomingVisibility = 0;
            isPastData = null;
            seatCountData = null;
            seatCountValue = null;
            timeValue = null;
            hasSeatCount = false;
            priceValue = null;
            ratingValue = null;
            fareAmountLabel = null;
            isPastValue = null;
            routeValue = null;
            seatsLabel = null;
            destinationValue = null;
            titleValue = null;
            lastUpdatedLabel = null;
        }

        // the seat count is only needed for the rate button when the trip can't be cancelled
        if ((dirtyFlags & 0x200000L) != 0L) {
            // Only reached when the trip cannot be cancelled. Here the seat count decides whether
            // the rate button hides.
            if (screen != null) {
                seatCountData = screen.getSeatCount();
            }
            updateLiveDataRegistration(9, seatCountData);
            // safeUnbox turns a missing count into 0, so without a seat count the rate button
            // stays visible for a trip that cannot be cancelled.
            hasSeatCount = ViewDataBinding.safeUnbox(
                    seatCountData != null ? seatCountData.getValue() : seatCountValue) != 0;
            if ((dirtyFlags & 0x60200L) != 0L) {
                dirtyFlags |= hasSeatCount ? 0x1000000L : 0x800000L;
            }
        }
        boolean showCallDriver;
        // The past state is re-read here only for cancellable trips, since only they can show the
        // call-driver button.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            if (screen != null) {
                isPastData = screen.isPast();
            }
            updateLiveDataRegistration(14, isPastData);
            // As in the seat-count step, a null past state unboxes to false, which counts as an
            // upcoming trip.
            boolean isPast = ViewDataBinding.safeUnbox(
                    isPastData != null ? isPastData.getValue() : isPastValue);
            if ((dirtyFlags & 0x64000L) != 0L) {
                if (isPast) {
                    dirtyFlags |= 0x4000000L | 0x10000000L | 0x400000000L;
                } else {
                    dirtyFlags |= 0x2000000L | 0x8000000L | 0x200000000L;
                }
            }
            showCallDriver = !isPast;
        } else {
            showCallDriver = false;
        }
        int rateButtonVisibility;
        // The rate button shows only when the trip cannot be cancelled and the seat count is 0.
        // For example, canCancel false with 0 seats gives VISIBLE, 2 seats gives GONE, and
        // canCancel true always gives GONE.
        if ((dirtyFlags & 0x60208L) != 0L) {
            // When canCancel is true, hasSeatCount may still hold its default, but the OR no
            // longer depends on it.
            boolean hideRateButton = canCancel || hasSeatCount;
            if ((dirtyFlags & 0x60208L) != 0L) {
                dirtyFlags |= hideRateButton ? 0x100000L : 0x80000L;
            }
            rateButtonVisibility = hideRateButton ? View.GONE : View.VISIBLE;
        } else {
            rateButtonVisibility = 0;
        }
        int callDriverVisibility;
        // The call-driver button and its divider show only when the trip can be cancelled and is
        // not past. For example, canCancel true with isPast false gives VISIBLE, and any other
        // pair gives GONE.
        if ((dirtyFlags & 0x64008L) != 0L) {
            // Covers the case where the past-state step above was skipped and left showCallDriver
            // from an earlier branch.
            if (!canCancel) {
                showCallDriver = false;
            }
            if ((dirtyFlags & 0x64008L) != 0L) {
                dirtyFlags |= showCallDriver ? 0x4000000000L : 0x2000000000L;
            }
            callDriverVisibility = showCallDriver ? View.VISIBLE : View.GONE;
        } else {
            callDriverVisibility = 0;
        }

        // Each view write below is guarded by the same mask that computed its value, so
        // placeholder defaults never reach a view.
        if ((dirtyFlags & 0x64008L) != 0L) {
            this.callDriverButton.setVisibility(callDriverVisibility);
            this.callDriverDivider.setVisibility(callDriverVisibility);
        }
        // Bit 18 is set only by invalidateAll, so these icons and click listeners are installed on
        // the first pass and after each full invalidation, not on setScreen.
        if ((dirtyFlags & 0x40000L) != 0L) {
            ViewBindingAdapters.setDrawableStart(callDriverButton, "ic_call_driver");
            ViewBindingAdapters.setDrawableStart(rateButton, "ic_rating_star");
            this.confirmButton.setOnClickListener(mCallback8);
            ViewBindingAdapters.setDrawableStart(backButton, "ic_back");
            ViewBindingAdapters.setDrawableStart(fareAmountText, "ic_star");
            ViewBindingAdapters.setDrawableStart(detailsArrow, "ic_arrow_details");
            ViewBindingAdapters.setDrawableStart(seatsText, "ic_seat");
            ViewBindingAdapters.setDrawableStart(lastUpdatedText, "ic_offline_icon");
            this.actionButton.setOnClickListener(mCallback7);
        }
        // The button text changes only with the can-cancel state or the view model. Its visibility
        // is handled separately by the past-state mask.
        if ((dirtyFlags & 0x60008L) != 0L) {
            TextViewBindingAdapter.setText(this.tripActionButton, tripActionText);
        }
        if ((dirtyFlags & 0x64000L) != 0L) {
            this.tripActionButton.setVisibility(upcomingVisibility);
            this.confirmButton.setVisibility(upcomingVisibility);
            // INVISIBLE hides a past trip's status indicator but keeps its space in the layout,
            // unlike the GONE used for the other views.
            this.statusIndicator.setVisibility(statusIndicatorVisibility);
            this.detailsArrow.setVisibility(upcomingVisibility);
            this.offlineBanner.setVisibility(pastVisibility);
            this.lastUpdatedText.setVisibility(pastVisibility);
            this.actionButton.setVisibility(pastVisibility);
        }
        if ((dirtyFlags & 0x60208L) != 0L) {
            this.rateButton.setVisibility(rateButtonVisibility);
        }
        if ((dirtyFlags & 0x60400L) != 0L) {
            ViewBindingAdapters.loadDriverAvatar(avatarImage, paymentValue);
        }
        // The same paid-with value picks both the payment method icon and the drawable on the
        // paid-with text, alongside the built label.
        if ((dirtyFlags & 0x60020L) != 0L) {
            ViewBindingAdapters.setPaymentMethodIcon(paymentMethodIcon, paidWithValue);
            ViewBindingAdapters.setPaymentMethodDrawable(paidWithText, paidWithValue);
            TextViewBindingAdapter.setText(this.paidWithText, paidWithLabel);
        }
        // Follows hasSeatCount from the seat-count block, not the later recomputation used for the
        // rate button.
        if ((dirtyFlags & 0x60200L) != 0L) {
            this.ratingLayout.setVisibility(ratingLayoutVisibility);
        }
        if ((dirtyFlags & 0x60100L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusValue);
        }
        // One loading flag is applied to both the status text and the origin text.
        if ((dirtyFlags & 0x60001L) != 0L) {
            ViewBindingAdapters.setLoading(statusText, loading);
            ViewBindingAdapters.setLoading(originText, loading);
        }
        if ((dirtyFlags & 0x60004L) != 0L) {
            TextViewBindingAdapter.setText(this.originText, originValue);
        }
        if ((dirtyFlags & 0x60080L) != 0L) {
            TextViewBindingAdapter.setText(this.fareAmountText, fareAmountLabel);
        }
        if ((dirtyFlags & 0x70000L) != 0L) {
            TextViewBindingAdapter.setText(this.ratingText, ratingValue);
        }
        if ((dirtyFlags & 0x60040L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, priceValue);
        }
        if ((dirtyFlags & 0x61000L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timeValue);
        }
        if ((dirtyFlags & 0x62000L) != 0L) {
            TextViewBindingAdapter.setText(this.routeText, routeValue);
        }
        if ((dirtyFlags & 0x68000L) != 0L) {
            TextViewBindingAdapter.setText(this.seatsText, seatsLabel);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            TextViewBindingAdapter.setText(this.destinationText, destinationValue);
        }
        if ((dirtyFlags & 0x60010L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x60800L) != 0L) {
            // Written whenever the last-updated LiveData changes, even while the past-state mask
            // keeps the view GONE for upcoming trips.
            TextViewBindingAdapter.setText(this.lastUpdatedText, lastUpdatedLabel);
        }
    }
}
