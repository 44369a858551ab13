/*
 * Binds a booking summary screen's views to three variables (a TripResponse, a TripTime and a
 * BookingViewModel) and to fourteen LiveData values read from the view model. Setters and LiveData
 * change callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock, computes only the values whose inputs are marked, and then
 * writes text, visibility, colours, backgrounds, icons and click handlers to the views. Three
 * places must agree on each observed slot number: the case in onFieldChange, the first argument to
 * updateLiveDataRegistration, and the bit that handler sets (slot n sets 1 << n). Click handling
 * goes through small cached adapters that forward each click to one view model method.
 */
package com.gallalor.client_android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.gallalor.client_android.R;
import com.gallalor.client_android.model.DistanceTime;
import com.gallalor.client_android.model.LinesStation;
import com.gallalor.client_android.model.TripResponse;
import com.gallalor.client_android.model.TripTime;
import com.gallalor.client_android.ui.book.BookingViewModel;

/**
 * Adds the dirty-flag bookkeeping and binding logic on top of BookBinding, which holds the view
 * fields and the mTripResponse, mTripTime and mViewModel variables this class reads.
 */
public class BookingSummaryBinding extends BookBinding  {

    /**
     * Null because this layout has no included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to fixed slots of the bindings array;
     * the other used slots, 0 to 26, hold the root and the views that have expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 27 to 39 fill the top of the 40-entry array that the public constructor asks
        // mapBindings for, so adding a view here means raising that size too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optRoundCardView3, 27);
        sViewsWithIds.put(R.id.textView2, 28);
        sViewsWithIds.put(R.id.guideline4, 29);
        sViewsWithIds.put(R.id.LayoutStations, 30);
        sViewsWithIds.put(R.id.IV_to, 31);
        sViewsWithIds.put(R.id.textView15, 32);
        sViewsWithIds.put(R.id.TVPayment, 33);
        sViewsWithIds.put(R.id.TVCashBalance, 34);
        sViewsWithIds.put(R.id.optRoundCardView4, 35);
        sViewsWithIds.put(R.id.imageView13, 36);
        sViewsWithIds.put(R.id.guideline9, 37);
        sViewsWithIds.put(R.id.cardBooking, 38);
        sViewsWithIds.put(R.id.textView21, 39);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Lazily created click adapters, one per view model handler; each is kept for the life of the
     * binding and re-pointed at the current view model by setValue on every rebind that touches
     * it.
     */
    private BackClickListener mBackClickListener;
    private DropOffClickListener mDropOffClickListener;
    private PickupClickListener mPickupClickListener;
    private SeatsClickListener mSeatsClickListener;
    private ConfirmClickListener mConfirmClickListener;
    private CancelClickListener mCancelClickListener;
    private PaymentClickListener mPaymentClickListener;

    // one bit per observed value and variable; 0x20000 requests a full rebind
    private long mDirtyFlags = -1L;


    /**
     * Collects the layout's views into a 40-slot array with mapBindings and hands that array to
     * the private constructor.
     */
    public BookingSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 14 to the superclass as the number of observable slots, which must cover every
     * localFieldId used by onFieldChange and updateLiveDataRegistration (0 to 13). The views then
     * follow in the order BookBinding's constructor expects, cast from their array slots.
     */
    private BookingSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (com.omega_r.libs.OmegaCenterIconButton) bindings[19]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[16]
            , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[27]
            , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tag on each view that mapBindings found by tag, now that its slot has been
        // read.
        this.bookButton.setTag(null);
        this.promoCodeButton.setTag(null);
        this.addPromoCodeText.setTag(null);
        this.backText.setTag(null);
        this.cashText.setTag(null);
        this.creditCardText.setTag(null);
        this.creditCardHintText.setTag(null);
        this.dropOffDistanceText.setTag(null);
        this.pickupStationText.setTag(null);
        this.pickupTimeText.setTag(null);
        this.pickupDistanceText.setTag(null);
        this.seatsText.setTag(null);
        this.dropOffStationText.setTag(null);
        this.dropOffTimeText.setTag(null);
        this.walletText.setTag(null);
        this.walletBalanceText.setTag(null);
        this.cashLayout.setTag(null);
        this.creditCardLayout.setTag(null);
        this.walletLayout.setTag(null);
        this.detailsText.setTag(null);
        this.detailsArrowText.setTag(null);
        this.increaseSeatsButton.setTag(null);
        this.decreaseSeatsButton.setTag(null);
        // The root layout is slot 0 and is kept in this class rather than in BookBinding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.promoCodeText.setTag(null);
        this.discountedPriceText.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then replaces the initial
        // -1 flags with the full-rebind bit and schedules the first pass, which sets every view's
        // starting state.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because the full-rebind bit appears in every mask that
     * executeBindings tests, so it alone makes every section run, including the one that sets the
     * fixed icons.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Any set bit, whether from a setter, a LiveData change or invalidateAll, means a pass is
     * still owed; the read uses the same lock as the writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called when the LiveData registered in slot localFieldId changes; the slot picks the
     * handler, and each case casts to the type registered for that slot in executeBindings. A true
     * result makes the base class schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slots observe getPaymentMethodId (0), getEconomySeats (1), getActualAmount (2),
            // getBooking (3), getUserWallet (4), getPromoCodeVisibility (5),
            // getAvailableEconomySeats (6), getPaymentMessage (7), getCatchyAmount (8),
            // getCashPayment (9), getWalletPayment (10), getCreditPayment (11), getPromoCode (12)
            // and getHasCatchyAmount (13); match handlers to LiveData by slot, not by name.
            case 0 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSeatCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelConfirmEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFromStation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCreditVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTotalSeats((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelDropOffTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelWalletText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCashSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelWalletSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelCreditSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelPaymentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelRefundable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports its changes with fieldId 0, and only then is bit 0x1 (slot 0, the payment
     * method id) marked and true returned; any other fieldId leaves the flags alone and returns
     * false, so no rebind is asked for.
     */
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the economy seat count: bit 0x2 reruns the seat label and minus icon, and also the
     * plus icon, whose mask includes both seat bits.
     */
    private boolean onChangeViewModelSeatCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelSeatCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, getActualAmount: bit 0x4 refreshes priceText and nothing else.
     */
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, getBooking: bit 0x8 drives only bookButton's enabled state.
     */
    private boolean onChangeViewModelConfirmEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConfirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, getUserWallet: bit 0x10 refreshes walletBalanceText's text.
     */
    private boolean onChangeViewModelFromStation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFromStation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, getPromoCodeVisibility: bit 0x20 switches between the applied promo code views and
     * the add-promo prompt.
     */
    private boolean onChangeViewModelCreditVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCreditVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, available seats: bit 0x40 reruns only the plus icon, which needs both the count and
     * the total.
     */
    private boolean onChangeViewModelTotalSeats(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotalSeats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, getPaymentMessage: bit 0x80 updates detailsText and whether it and its arrow are
     * shown.
     */
    private boolean onChangeViewModelDropOffTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDropOffTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, getCatchyAmount: bit 0x100 refreshes discountedPriceText's text only; its visibility
     * hangs on slot 13.
     */
    private boolean onChangeViewModelWalletText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWalletText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, getCashPayment: bit 0x200 updates the cash option's text colour, icon, focus and
     * click state.
     */
    private boolean onChangeViewModelCashSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCashSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, getWalletPayment: bit 0x400 updates the wallet option's text colour, icon, focus
     * and click state.
     */
    private boolean onChangeViewModelWalletSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWalletSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, getCreditPayment: bit 0x800 updates the credit card option and whether its hint
     * text is shown.
     */
    private boolean onChangeViewModelCreditSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCreditSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, getPromoCode: bit 0x1000 refreshes promoCodeText.
     */
    private boolean onChangeViewModelPaymentText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, getHasCatchyAmount: bit 0x2000 decides which price is highlighted and whether the
     * discounted price is shown.
     */
    private boolean onChangeViewModelRefundable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefundable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 1 is the TripResponse, 2 the BookingViewModel and 13 the
     * TripTime. Any other id returns false so the caller knows this layout has no such variable; a
     * value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setTripResponse((com.gallalor.client_android.model.TripResponse) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.gallalor.client_android.ui.book.BookingViewModel) variable);
        }
        else if (13 == variableId) {
            setTripTime((com.gallalor.client_android.model.TripTime) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x4000, which with the full-rebind bit forms mask 0x24000 guarding the station
     * names, travel modes and minute texts. notifyPropertyChanged(1) tells observers of this
     * binding, and requestRebind schedules the pass. A null trip is accepted and sets those texts
     * to null.
     */
    @Override
    public void setTripResponse(com.gallalor.client_android.model.TripResponse TripResponse) {
        this.mTripResponse = TripResponse;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 is in every view model mask (0x30000 and its supersets), so a new view model
     * reruns every view model section: each slot is re-registered to the new model's LiveData and
     * every adapter is re-pointed. With null, each slot's registration is cleared, the click
     * handlers become null and the values fall back to safeUnbox defaults (0 or false).
     */
    @Override
    public void setViewModel(com.gallalor.client_android.ui.book.BookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 with the full-rebind bit forms mask 0x28000, which updates only the two time
     * texts.
     */
    @Override
    public void setTripTime(com.gallalor.client_android.model.TripTime TripTime) {
        this.mTripTime = TripTime;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Works in two passes: it first computes every value whose inputs are marked, then writes them
     * to views. Each write is guarded by a mask no wider than that of the section that fed it, so
     * a local default such as null or 0 reaches a view only when its section actually ran.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being written sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are read once into locals, so this whole pass works from one set
        // even if a setter runs meanwhile.
        TripResponse tripResponse = mTripResponse;
        TripTime tripTime = mTripTime;
        BookingViewModel viewModel = mViewModel;
        // Defaults for every computed value; a section that does not run leaves its value here,
        // and the matching write below is skipped as well.
        java.lang.String dropOffMinutesText = null;
        java.lang.String pickupMinutesText = null;
        java.lang.String tripResponseFromStationName = null;
        java.lang.String tripResponseToStationName = null;
        java.lang.String travelMode = null;
        java.lang.String dropOffTravelMode = null;
        java.lang.String tripTimePickupTime = null;
        java.lang.String tripTimeDropOffTime = null;
        java.lang.String viewModelPromoCodeGetValue = null;
        boolean viewModelHasDiscountGetValue = false;
        boolean viewModelHasNoDiscount = false;
        java.lang.String seatsLabel = null;
        java.lang.String viewModelPriceGetValue = null;
        Drawable walletLayoutBackground = null;
        Drawable cashLayoutBackground = null;
        Drawable creditCardLayoutBackground = null;
        int discountedPriceVisibility = 0;
        int walletBalanceVisibility = 0;
        int seatCount = 0;
        int totalSeats = 0;
        BackClickListener viewModelOnCashPaymentSelected = null;
        DropOffClickListener viewModelOnBookingClicked = null;
        SeatsClickListener viewModelOnAddPromoCodeClicked = null;
        PickupClickListener viewModelOnCreditCardSelected = null;
        ConfirmClickListener viewModelOnWalletPaymentSelected = null;
        PaymentClickListener viewModelOnSeatsDecremented = null;
        CancelClickListener viewModelOnSeatsIncremented = null;
        java.lang.String cashIconName = null;
        java.lang.String creditCardIconName = null;
        java.lang.String walletIconName = null;
        int cashTextColor = 0;
        int creditCardTextColor = 0;
        int walletTextColor = 0;
        java.lang.String viewModelDetailsGetValue = null;
        java.lang.String viewModelWalletBalanceGetValue = null;
        java.lang.String viewModelDiscountedPriceGetValue = null;
        boolean viewModelConfirmEnabledGetValue = false;
        boolean viewModelCashSelectedGetValue = false;
        boolean viewModelCreditCardSelectedGetValue = false;
        boolean viewModelWalletSelectedGetValue = false;
        int promoCodeVisibility = 0;
        int addPromoCodeVisibility = 0;
        int creditCardHintVisibility = 0;
        int detailsVisibility = 0;

        // Trip section, run when the trip changed or on a full rebind. Reads go trip, then
        // station, then distanceTime, each step only when the one before is non-null.
        if ((dirtyFlags & 0x24000L) != 0) {
            LinesStation tripResponseFromStation = null;
            LinesStation tripResponseToStation = null;
            DistanceTime tripResponseFromStationDistanceTime = null;
            DistanceTime tripResponseToStationDistanceTime = null;
            java.lang.String tripResponseFromStationTime = null;
            java.lang.String tripResponseToStationTime = null;

                if (tripResponse != null) {
                    // read tripResponse.fromStation
                    tripResponseFromStation = tripResponse.getFromStation();
                    // read tripResponse.toStation
                    tripResponseToStation = tripResponse.getToStation();
                }


                // Name and distanceTime come from the same station object, so a station without a
                // distanceTime still gets its name shown.
                if (tripResponseFromStation != null) {
                    // read tripResponse.fromStation.name
                    tripResponseFromStationName = tripResponseFromStation.getName();
                    // read tripResponse.fromStation.distanceTime
                    tripResponseFromStationDistanceTime = tripResponseFromStation.getDistanceTime();
                }
                if (tripResponseToStation != null) {
                    // read tripResponse.toStation.name
                    tripResponseToStationName = tripResponseToStation.getName();
                    // read tripResponse.toStation.distanceTime
                    tripResponseToStationDistanceTime = tripResponseToStation.getDistanceTime();
                }


                // travelMode is read from the pickup station and dropOffTravelMode from the
                // drop-off station. Each later sets the icon on its own distance text.
                if (tripResponseFromStationDistanceTime != null) {
                    // read tripResponse.fromStation.distanceTime.time
                    tripResponseFromStationTime = tripResponseFromStationDistanceTime.getTime();
                    // read tripResponse.fromStation.distanceTime.travelMode
                    travelMode = tripResponseFromStationDistanceTime.getTravelMode();
                }
                // A time of "5" gives "5 " followed by the mins_to_pickup string. A missing
                // station, distanceTime or time leaves the text null.
                if (tripResponseToStationDistanceTime != null) {
                    // read tripResponse.toStation.distanceTime.time
                    tripResponseToStationTime = tripResponseToStationDistanceTime.getTime();
                    // read tripResponse.toStation.distanceTime.travelMode
                    dropOffTravelMode = tripResponseToStationDistanceTime.getTravelMode();
                }

            // read tripResponse.fromStation.distanceTime.time + " " + @string/mins_to_pickup
            pickupMinutesText = tripResponseFromStationTime == null ? null : ((tripResponseFromStationTime) + (" "))
                + (pickupDistanceText.getResources().getString(R.string.mins_to_pickup));

            // read tripResponse.toStation.distanceTime.time + " " + @string/mins_to_drop_off
            dropOffMinutesText = tripResponseToStationTime == null ? null : ((tripResponseToStationTime) + (" "))
                + (dropOffDistanceText.getResources().getString(R.string.mins_to_drop_off));
        }
        // TripTime section: the pickup and drop-off strings are passed on as they are, with no
        // formatting, and a null TripTime leaves both null.
        if ((dirtyFlags & 0x28000L) != 0) {



                if (tripTime != null) {
                    // read tripTime.PickupTime
                    tripTimePickupTime = tripTime.getPickupTime();
                    // read tripTime.DropOffTime
                    tripTimeDropOffTime = tripTime.getDropOffTime();
                }

        }
        // Outer guard for every view model section: 0x3fff covers the fourteen LiveData bits, and
        // 0x30000 adds the view model and full-rebind bits. Each inner block tests its own
        // LiveData bit together with those two.
        if ((dirtyFlags & 0x33fffL) != 0) {


            // Payment method section. The id is compared with 4, 3 and 1 to pick which of the
            // wallet, cash and credit card layouts gets the selected background. For example, a
            // value of 3 gives cash the selected drawable and the other two the unselected one,
            // and hides the wallet balance.
            if ((dirtyFlags & 0x30001L) != 0) {
                LiveData<Integer> viewModelPaymentMethod = null;
                if (viewModel != null) {
                    // read ViewModel.PaymentMethod
                    viewModelPaymentMethod = viewModel.getPaymentMethodId();
                }
                // Registers slot 0 to this LiveData, or clears the slot when it is null, so later
                // changes come back through case 0. safeUnbox then turns a null value into 0,
                // which matches none of the ids, so all three layouts show unselected and the
                // balance stays hidden.
                updateLiveDataRegistration(0, viewModelPaymentMethod);
                // read ViewModel.PaymentMethod.getValue()
                int viewModelPaymentMethodGetValue = ViewDataBinding.safeUnbox(viewModelPaymentMethod != null ? viewModelPaymentMethod.getValue() : null);

                // read ViewModel.PaymentMethod.getValue() == 4
                boolean viewModelPaymentMethodGetValue4 = (viewModelPaymentMethodGetValue) == (4);
                // read ViewModel.PaymentMethod.getValue() == 3
                boolean viewModelPaymentMethodGetValue3 = (viewModelPaymentMethodGetValue) == (3);
                // read ViewModel.PaymentMethod.getValue() == 1
                boolean viewModelPaymentMethodGetValue1 = (viewModelPaymentMethodGetValue) == (1);
                if((dirtyFlags & 0x30001L) != 0) {
                    if(viewModelPaymentMethodGetValue4) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                if((dirtyFlags & 0x30001L) != 0) {
                    if(viewModelPaymentMethodGetValue3) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x30001L) != 0) {
                    if(viewModelPaymentMethodGetValue1) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                    // read ViewModel.PaymentMethod.getValue() == 4 ? @drawable/selected_state_booking_payment : @drawable/unselected_state_booking_payment
                    walletLayoutBackground = viewModelPaymentMethodGetValue4 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(walletLayout.getContext(), R.drawable.selected_state_booking_payment) : androidx.appcompat.content.res.AppCompatResources.getDrawable(walletLayout.getContext(), R.drawable.unselected_state_booking_payment);
                // read ViewModel.PaymentMethod.getValue() == 4 ? View.VISIBLE : View.GONE
                walletBalanceVisibility = viewModelPaymentMethodGetValue4 ? View.VISIBLE : View.GONE;

                    // read ViewModel.PaymentMethod.getValue() == 3 ? @drawable/selected_state_booking_payment : @drawable/unselected_state_booking_payment
                    cashLayoutBackground = viewModelPaymentMethodGetValue3 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(cashLayout.getContext(), R.drawable.selected_state_booking_payment) : androidx.appcompat.content.res.AppCompatResources.getDrawable(cashLayout.getContext(), R.drawable.unselected_state_booking_payment);

                    // read ViewModel.PaymentMethod.getValue() == 1 ? @drawable/selected_state_booking_payment : @drawable/unselected_state_booking_payment
                    creditCardLayoutBackground = viewModelPaymentMethodGetValue1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(creditCardLayout.getContext(), R.drawable.selected_state_booking_payment) : androidx.appcompat.content.res.AppCompatResources.getDrawable(creditCardLayout.getContext(), R.drawable.unselected_state_booking_payment);
            }
            // Cash section: points the cached BackClickListener at the view model, so its clicks
            // call onCashPaymentSelected, and reads the cash flag. True gives black text and the
            // ic_booking_cash icon; false, or a null value unboxed to false, gives line_color and
            // the grey icon.
            if ((dirtyFlags & 0x30200L) != 0) {
                LiveData<Boolean> viewModelCashSelected = null;
                if (viewModel != null) {
                    // read ViewModel::onCashPaymentSelected
                    viewModelOnCashPaymentSelected = (((mBackClickListener == null) ? (mBackClickListener = new BackClickListener()) : mBackClickListener).setValue(viewModel));
                    // read ViewModel.CashSelected
                    viewModelCashSelected = viewModel.getCashPayment();
                }
                // Slot 9 registration; it must match case 9 in onFieldChange and bit 0x200.
                updateLiveDataRegistration(9, viewModelCashSelected);
                    // read ViewModel.CashSelected.getValue()
                    viewModelCashSelectedGetValue = ViewDataBinding.safeUnbox(viewModelCashSelected != null ? viewModelCashSelected.getValue() : null);
                    if((dirtyFlags & 0x30200L) != 0) {
                        if(viewModelCashSelectedGetValue) {
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x2000000000L;
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags |= 0x40000000000L;
                        }
                    }
                    // read ViewModel.CashSelected.getValue() ? @color/black : @color/line_color
                    cashTextColor = viewModelCashSelectedGetValue ? ViewDataBinding.getColorFromResource(cashText, R.color.black) : ViewDataBinding.getColorFromResource(cashText, R.color.line_color);
                    // read ViewModel.CashSelected.getValue() ? @drawable/ic_booking_cash : @drawable/ic_booking_cash_grey
                    cashIconName = viewModelCashSelectedGetValue ? "ic_booking_cash" : "ic_booking_cash_grey";
            }
        // Seat section, run when either count or the view model changes, since the plus icon needs
        // both counts. The icon counts go through safeUnbox, so a null count or total becomes 0.
        if ((dirtyFlags & 0x30042L) != 0) {
            LiveData<Integer> viewModelSeatCount = null;
            LiveData<Integer> viewModelTotalSeats = null;
            if (viewModel != null) {
                // read ViewModel.SeatCount
                viewModelSeatCount = viewModel.getEconomySeats();
                // read ViewModel.TotalSeats
                viewModelTotalSeats = viewModel.getAvailableEconomySeats();
            }
            // Slots 1 and 6 are registered together because this one section reads both of them.
            updateLiveDataRegistration(1, viewModelSeatCount);
            updateLiveDataRegistration(6, viewModelTotalSeats);
            java.lang.Integer viewModelSeatCountGetValue = viewModelSeatCount != null ? viewModelSeatCount.getValue() : null;
            java.lang.Integer viewModelTotalSeatsGetValue = viewModelTotalSeats != null ? viewModelTotalSeats.getValue() : null;

            // Only the count's own bit, not the total's, rebuilds the label; a count of 2 gives
            // "2", two spaces, then the seats string.
            if ((dirtyFlags & 0x30002L) != 0) {
                    // read ViewModel.SeatCount.getValue() + "  " + @string/seats
                    seatsLabel = ((viewModelSeatCountGetValue) + ("  "))
                + (seatsText.getResources().getString(R.string.seats));
            }

                // read ViewModel.SeatCount.getValue()
                seatCount = ViewDataBinding.safeUnbox(viewModelSeatCountGetValue);
                // read ViewModel.TotalSeats.getValue()
                totalSeats = ViewDataBinding.safeUnbox(viewModelTotalSeatsGetValue);
        }




        // Price section: priceText gets getActualAmount's string as it is, with no formatting
        // here.
        if ((dirtyFlags & 0x30004L) != 0) {
                LiveData<java.lang.String> viewModelPrice = null;
                if (viewModel != null) {
                    // read ViewModel.Price
                    viewModelPrice = viewModel.getActualAmount();
                }
                updateLiveDataRegistration(2, viewModelPrice);
                // read ViewModel.Price.getValue()
                viewModelPriceGetValue = viewModelPrice != null ? viewModelPrice.getValue() : null;
        }
        // Adapter section: only the view model and full-rebind bits matter, because these adapters
        // depend on which view model is set, not on any of its values.
        if ((dirtyFlags & 0x30000L) != 0) {


                // setValue returns the adapter, or null when the view model is null, and that null
                // later detaches the handler. The booking, add-promo, decrement and increment
                // adapters call onBookingClicked, onAddPromoCodeClicked, onSeatsDecremented and
                // onSeatsIncremented.
                if(viewModel != null) {
                    // read ViewModel::onBookingClicked
                    viewModelOnBookingClicked = (((mDropOffClickListener == null) ? (mDropOffClickListener = new DropOffClickListener()) : mDropOffClickListener).setValue(viewModel));
                    // read ViewModel::onAddPromoCodeClicked
                    viewModelOnAddPromoCodeClicked = (((mSeatsClickListener == null) ? (mSeatsClickListener = new SeatsClickListener()) : mSeatsClickListener).setValue(viewModel));
                    // read ViewModel::onSeatsDecremented
                    viewModelOnSeatsDecremented = (((mPaymentClickListener == null) ? (mPaymentClickListener = new PaymentClickListener()) : mPaymentClickListener).setValue(viewModel));
                    // read ViewModel::onSeatsIncremented
                    viewModelOnSeatsIncremented = (((mCancelClickListener == null) ? (mCancelClickListener = new CancelClickListener()) : mCancelClickListener).setValue(viewModel));
                }
        }
        // bookButton is enabled from getBooking; a null value unboxes to false and disables the
        // button.
        if ((dirtyFlags & 0x30008L) != 0) {
                LiveData<java.lang.Boolean> viewModelConfirmEnabled = null;
                if (viewModel != null) {
                    // read ViewModel.ConfirmEnabled
                    viewModelConfirmEnabled = viewModel.getBooking();
                }
                updateLiveDataRegistration(3, viewModelConfirmEnabled);
                // read ViewModel.ConfirmEnabled.getValue()
                viewModelConfirmEnabledGetValue = ViewDataBinding.safeUnbox(viewModelConfirmEnabled != null ? viewModelConfirmEnabled.getValue() : null);
        }
        // The wallet balance string from getUserWallet is written whether or not the balance view
        // is currently shown.
        if ((dirtyFlags & 0x30010L) != 0) {
                LiveData<java.lang.String> viewModelWalletBalance = null;
                if (viewModel != null) {
                    // read ViewModel.WalletBalance
                    viewModelWalletBalance = viewModel.getUserWallet();
                }
                updateLiveDataRegistration(4, viewModelWalletBalance);
                // read ViewModel.WalletBalance.getValue()
                viewModelWalletBalanceGetValue = viewModelWalletBalance != null ? viewModelWalletBalance.getValue() : null;
        }
        // Promo section: true shows the promo code button and text and hides the add-promo prompt.
        // False, or null unboxed to false, does the reverse, so exactly one of the two groups is
        // shown.
        if ((dirtyFlags & 0x30020L) != 0) {
                LiveData<java.lang.Boolean> viewModelPromoCodeApplied = null;
                if (viewModel != null) {
                    // read ViewModel.PromoCodeApplied
                    viewModelPromoCodeApplied = viewModel.getPromoCodeVisibility();
                }
                // Slot 5 registration; it must match case 5 and bit 0x20.
                updateLiveDataRegistration(5, viewModelPromoCodeApplied);
                // read ViewModel.PromoCodeApplied.getValue()
                boolean viewModelPromoCodeAppliedGetValue = ViewDataBinding.safeUnbox(viewModelPromoCodeApplied != null ? viewModelPromoCodeApplied.getValue() : null);
            if((dirtyFlags & 0x30020L) != 0) {
                if(viewModelPromoCodeAppliedGetValue) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x10000000000L;
                }
            }
                // read ViewModel.PromoCodeApplied.getValue() ? View.VISIBLE : View.GONE
                promoCodeVisibility = viewModelPromoCodeAppliedGetValue ? View.VISIBLE : View.GONE;
                // read ViewModel.PromoCodeApplied.getValue() ? View.GONE : View.VISIBLE
                addPromoCodeVisibility = viewModelPromoCodeAppliedGetValue ? View.GONE : View.VISIBLE;
        }
        // Credit card section: the cached PickupClickListener forwards clicks to
        // onCreditCardSelected. When the flag is true the text is black, the colour icon is used
        // and the hint is shown; when false the text uses line_color, the grey icon is used and
        // the hint is gone.
        if ((dirtyFlags & 0x30800L) != 0) {
                LiveData<java.lang.Boolean> viewModelCreditCardSelected = null;
                if (viewModel != null) {
                    // read ViewModel::onCreditCardSelected
                    viewModelOnCreditCardSelected = (((mPickupClickListener == null) ? (mPickupClickListener = new PickupClickListener()) : mPickupClickListener).setValue(viewModel));
                    // read ViewModel.CreditCardSelected
                    viewModelCreditCardSelected = viewModel.getCreditPayment();
                }
                // Slot 11 registration; it must match case 11 and bit 0x800.
                updateLiveDataRegistration(11, viewModelCreditCardSelected);
                // read ViewModel.CreditCardSelected.getValue()
                viewModelCreditCardSelectedGetValue = ViewDataBinding.safeUnbox(viewModelCreditCardSelected != null ? viewModelCreditCardSelected.getValue() : null);
            if((dirtyFlags & 0x30800L) != 0) {
                if(viewModelCreditCardSelectedGetValue) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x4000000000000L;
                }
            }


                // read ViewModel.CreditCardSelected.getValue() ? @color/black : @color/line_color
                creditCardTextColor = viewModelCreditCardSelectedGetValue ? ViewDataBinding.getColorFromResource(creditCardText, R.color.black) : ViewDataBinding.getColorFromResource(creditCardText, R.color.line_color);
                // read ViewModel.CreditCardSelected.getValue() ? View.VISIBLE : View.GONE
                creditCardHintVisibility = viewModelCreditCardSelectedGetValue ? View.VISIBLE : View.GONE;
                // read ViewModel.CreditCardSelected.getValue() ? @drawable/ic_booking_credit_card : @drawable/ic_booking_credit_card_grey
                creditCardIconName = viewModelCreditCardSelectedGetValue ? "ic_booking_credit_card" : "ic_booking_credit_card_grey";
        }
        // Details section from getPaymentMessage: a null message hides both detailsText and
        // detailsArrowText, while any non-null string, even an empty one, shows them.
        if ((dirtyFlags & 0x30080L) != 0) {
                LiveData<java.lang.String> viewModelDetails = null;
                if (viewModel != null) {
                    // read ViewModel.Details
                    viewModelDetails = viewModel.getPaymentMessage();
                }
                // Slot 7 registration; it must match case 7 and bit 0x80.
                updateLiveDataRegistration(7, viewModelDetails);
                // read ViewModel.Details.getValue()
                viewModelDetailsGetValue = viewModelDetails != null ? viewModelDetails.getValue() : null;
                // read ViewModel.Details.getValue() == null
                boolean viewModelDetailsNull = (viewModelDetailsGetValue) == (null);
            if((dirtyFlags & 0x30080L) != 0) {
                if(viewModelDetailsNull) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
                // read ViewModel.Details.getValue() == null ? View.GONE : View.VISIBLE
                detailsVisibility = viewModelDetailsNull ? View.GONE : View.VISIBLE;
        }
        // The discounted price string is written even while the view is hidden, so it is already
        // current when slot 13 shows it.
        if ((dirtyFlags & 0x30100L) != 0) {
                LiveData<java.lang.String> viewModelDiscountedPrice = null;
                if (viewModel != null) {
                    // read ViewModel.DiscountedPrice
                    viewModelDiscountedPrice = viewModel.getCatchyAmount();
                }
                updateLiveDataRegistration(8, viewModelDiscountedPrice);
                // read ViewModel.DiscountedPrice.getValue()
                viewModelDiscountedPriceGetValue = viewModelDiscountedPrice != null ? viewModelDiscountedPrice.getValue() : null;
        }
        // Wallet section: the cached ConfirmClickListener forwards clicks to
        // onWalletPaymentSelected. The selected flag picks black or line_color text and the
        // coloured or grey wallet icon.
        if ((dirtyFlags & 0x30400L) != 0) {
                LiveData<java.lang.Boolean> viewModelWalletSelected = null;
                if (viewModel != null) {
                    // read ViewModel::onWalletPaymentSelected
                    viewModelOnWalletPaymentSelected = (((mConfirmClickListener == null) ? (mConfirmClickListener = new ConfirmClickListener()) : mConfirmClickListener).setValue(viewModel));
                    // read ViewModel.WalletSelected
                    viewModelWalletSelected = viewModel.getWalletPayment();
                }
                // Slot 10 registration; it must match case 10 and bit 0x400.
                updateLiveDataRegistration(10, viewModelWalletSelected);
                // read ViewModel.WalletSelected.getValue()
                viewModelWalletSelectedGetValue = ViewDataBinding.safeUnbox(viewModelWalletSelected != null ? viewModelWalletSelected.getValue() : null);
            if((dirtyFlags & 0x30400L) != 0) {
                if(viewModelWalletSelectedGetValue) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x10000000000000L;
                }
            }


                // read ViewModel.WalletSelected.getValue() ? @color/black : @color/line_color
                walletTextColor = viewModelWalletSelectedGetValue ? ViewDataBinding.getColorFromResource(walletText, R.color.black) : ViewDataBinding.getColorFromResource(walletText, R.color.line_color);
                // read ViewModel.WalletSelected.getValue() ? @drawable/ic_booking_wallet : @drawable/ic_booking_wallet_gray
                walletIconName = viewModelWalletSelectedGetValue ? "ic_booking_wallet" : "ic_booking_wallet_gray";
        }
        // Promo code text from getPromoCode, written whatever the promo views' visibility is.
        if ((dirtyFlags & 0x31000L) != 0) {
                LiveData<java.lang.String> viewModelPromoCode = null;
                if (viewModel != null) {
                    // read ViewModel.PromoCode
                    viewModelPromoCode = viewModel.getPromoCode();
                }
                updateLiveDataRegistration(12, viewModelPromoCode);
                // read ViewModel.PromoCode.getValue()
                viewModelPromoCodeGetValue = viewModelPromoCode != null ? viewModelPromoCode.getValue() : null;
        }
        // Discount section: true shows discountedPriceText and marks it highlighted while
        // priceText gets false; false hides the discounted price and highlights priceText instead.
        if ((dirtyFlags & 0x32000L) != 0) {
                LiveData<java.lang.Boolean> viewModelHasDiscount = null;
                if (viewModel != null) {
                    // read ViewModel.HasDiscount
                    viewModelHasDiscount = viewModel.getHasCatchyAmount();
                }
                // Slot 13 registration; it must match case 13 and bit 0x2000. The negation below
                // is already a primitive, so safeUnbox leaves it as it is.
                updateLiveDataRegistration(13, viewModelHasDiscount);
                // read ViewModel.HasDiscount.getValue()
                viewModelHasDiscountGetValue = ViewDataBinding.safeUnbox(viewModelHasDiscount != null ? viewModelHasDiscount.getValue() : null);
            if((dirtyFlags & 0x32000L) != 0) {
                if(viewModelHasDiscountGetValue) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
                // read ViewModel.HasDiscount.getValue() ? View.VISIBLE : View.GONE
                discountedPriceVisibility = viewModelHasDiscountGetValue ? View.VISIBLE : View.GONE;
                // read !ViewModel.HasDiscount.getValue()
                viewModelHasNoDiscount = ViewDataBinding.safeUnbox(!viewModelHasDiscountGetValue);
        }
        }
        // Write pass starts here. promoCodeButton, addPromoCodeText and promoCodeText share one
        // adapter, so all three open the same onAddPromoCodeClicked handler; null adapters clear
        // the handlers.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.bookButton.setOnClickListener(viewModelOnBookingClicked);
            this.promoCodeButton.setOnClickListener(viewModelOnAddPromoCodeClicked);
            this.addPromoCodeText.setOnClickListener(viewModelOnAddPromoCodeClicked);
            this.increaseSeatsButton.setOnClickListener(viewModelOnSeatsIncremented);
            this.decreaseSeatsButton.setOnClickListener(viewModelOnSeatsDecremented);
            this.promoCodeText.setOnClickListener(viewModelOnAddPromoCodeClicked);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            this.bookButton.setEnabled(viewModelConfirmEnabledGetValue);
        }
        // promoCodeButton and promoCodeText share one visibility, and addPromoCodeText always
        // takes the opposite.
        if ((dirtyFlags & 0x30020L) != 0) {
            this.promoCodeButton.setVisibility(promoCodeVisibility);
            this.addPromoCodeText.setVisibility(addPromoCodeVisibility);
            this.promoCodeText.setVisibility(promoCodeVisibility);
        }
        // Fixed icons given by name, set only on a full rebind because they depend on no variable;
        // the constructor's invalidateAll is what first applies them.
        if ((dirtyFlags & 0x20000L) != 0) {
            com.gallalor.client_android.util.ViewBindingAdapters
                    .setDrawableEnd(this.addPromoCodeText, "ic_arrow_right_orange");
                com.gallalor.client_android.util.ViewBindingAdapters
                    .setDrawableStart(this.backText, "ic_back");
                com.gallalor.client_android.util.ViewBindingAdapters
                    .setDrawableStart(this.seatsText, "ic_booking_seats");
                com.gallalor.client_android.util.ViewBindingAdapters
                    .setDrawableEnd(this.detailsArrowText, "ic_arrow_details");
        }
        // The three-argument setOnClick also sets clickable from the cash flag, so together with
        // setFocusable the cash layout takes clicks and focus only while getCashPayment is true.
        if ((dirtyFlags & 0x30200L) != 0) {
            this.cashText.setTextColor(cashTextColor);
                    com.gallalor.client_android.util.ViewBindingAdapters
                    .setDrawableTop(this.cashText, cashIconName);
                this.cashLayout.setFocusable(viewModelCashSelectedGetValue);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.cashLayout
                                        , viewModelOnCashPaymentSelected
                                        , viewModelCashSelectedGetValue);
        }
        // Same pattern as cash for the credit card layout, plus the hint text, whose visibility
        // follows the same flag.
        if ((dirtyFlags & 0x30800L) != 0) {
            this.creditCardText.setTextColor(creditCardTextColor);
                    com.gallalor.client_android.util.ViewBindingAdapters
                    .setDrawableTop(this.creditCardText, creditCardIconName);
                this.creditCardHintText.setVisibility(creditCardHintVisibility);
                this.creditCardLayout.setFocusable(viewModelCreditCardSelectedGetValue);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.creditCardLayout
                                        , viewModelOnCreditCardSelected
                                        , viewModelCreditCardSelectedGetValue);
        }
        // Each distance text takes its icon from its own station's travel mode.
        if ((dirtyFlags & 0x24000L) != 0) {
            com.gallalor.client_android.util.ViewBindingAdapters
                    .setDrivingModeDrawable(this.dropOffDistanceText, dropOffTravelMode);
                androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.dropOffDistanceText, dropOffMinutesText);
                // Station names are written even when null, which blanks a text left over from an
                // earlier trip.
                androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.pickupStationText, tripResponseFromStationName);
                com.gallalor.client_android.util.ViewBindingAdapters
                    .setDrivingModeDrawable(this.pickupDistanceText, travelMode);
                androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.pickupDistanceText, pickupMinutesText);
                androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.dropOffStationText, tripResponseToStationName);
        }
        // Both times are shown exactly as TripTime returns them.
        if ((dirtyFlags & 0x28000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.pickupTimeText, tripTimePickupTime);
                androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.dropOffTimeText, tripTimeDropOffTime);
        }
        // The minus icon gets only the current count, so it changes with the count alone; the plus
        // icon below also needs the total.
        if ((dirtyFlags & 0x30002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.seatsText, seatsLabel);
            com.gallalor.client_android.util.ViewBindingAdapters
                    .setMinusIcon(this.decreaseSeatsButton, seatCount);
        }
        // Same pattern as cash for the wallet layout, driven by getWalletPayment.
        if ((dirtyFlags & 0x30400L) != 0) {
            this.walletText.setTextColor(walletTextColor);
                com.gallalor.client_android.util.ViewBindingAdapters
                    .setDrawableTop(this.walletText, walletIconName);
                this.walletLayout.setFocusable(viewModelWalletSelectedGetValue);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.walletLayout
                                        , viewModelOnWalletPaymentSelected
                                        , viewModelWalletSelectedGetValue);
        }
        // The balance visibility and all three backgrounds come from the one payment method id, so
        // they change together whenever slot 0 fires; only id 4 shows the balance.
        if ((dirtyFlags & 0x30001L) != 0) {
            this.walletBalanceText.setVisibility(walletBalanceVisibility);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cashLayout
                                        , cashLayoutBackground);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.creditCardLayout
                                        , creditCardLayoutBackground);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.walletLayout
                                        , walletLayoutBackground);
        }
        // Text is kept current even while the balance is hidden, ready for when id 4 shows it.
        if ((dirtyFlags & 0x30010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.walletBalanceText, viewModelWalletBalanceGetValue);
        }
        // Text and arrow share one visibility, so the arrow never shows without a message.
        if ((dirtyFlags & 0x30080L) != 0) {
            this.detailsText.setVisibility(detailsVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.detailsText, viewModelDetailsGetValue);
                this.detailsArrowText.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0x30042L) != 0) {
            com.gallalor.client_android.util.ViewBindingAdapters
                    .setPlusIcon(this.increaseSeatsButton, seatCount, totalSeats);
        }
        // priceText and discountedPriceText always get opposite highlight flags, so only one price
        // at a time is highlighted.
        if ((dirtyFlags & 0x32000L) != 0) {
            com.gallalor.client_android.util.ViewBindingAdapters
                    .setHighlighted(this.priceText, viewModelHasNoDiscount);
                com.gallalor.client_android.util.ViewBindingAdapters
                    .setHighlighted(this.discountedPriceText, viewModelHasDiscountGetValue);
                this.discountedPriceText.setVisibility(discountedPriceVisibility);
        }
        // Price text is written on its own bit, apart from the highlight state above.
        if ((dirtyFlags & 0x30004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.priceText, viewModelPriceGetValue);
        }
        // Promo code text follows bit 0x1000 only, not the promo visibility in slot 5.
        if ((dirtyFlags & 0x31000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.promoCodeText, viewModelPromoCodeGetValue);
        }
        // Discounted price text follows slot 8, while its visibility follows slot 13.
        if ((dirtyFlags & 0x30100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.discountedPriceText, viewModelDiscountedPriceGetValue);
        }
    }
    // Listener Stub Implementations
    public static class DropOffClickListener implements android.view.View.OnClickListener{
        /**
         * The current view model; onClick calls it without a null check, and setValue returns null
         * for a null model, so the binding never attaches an adapter that holds null.
         */
        private BookingViewModel value;
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onBookingClicked; this adapter is attached to
            // bookButton.
            value.onBookingClicked(arg0);
        }

        /**
         * Re-points the adapter and returns it so it can be passed straight to setOnClickListener,
         * or returns null so the caller clears the handler.
         */
        public DropOffClickListener setValue(BookingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to onAddPromoCodeClicked; one instance is shared by promoCodeButton,
     * addPromoCodeText and promoCodeText.
     */
    public static class SeatsClickListener implements android.view.View.OnClickListener{
        private BookingViewModel value;
        @Override
        public void onClick(View arg0) {
            value.onAddPromoCodeClicked(arg0);
        }

        public SeatsClickListener setValue(BookingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to onCreditCardSelected; attached to creditCardLayout through setOnClick,
     * which also sets its clickable state.
     */
    public static class PickupClickListener implements android.view.View.OnClickListener{
        private BookingViewModel value;
        @Override
        public void onClick(View arg0) {
            value.onCreditCardSelected(arg0);
        }

        public PickupClickListener setValue(BookingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to onSeatsIncremented; attached to increaseSeatsButton.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private BookingViewModel value;
        @Override
        public void onClick(View arg0) {
            value.onSeatsIncremented(arg0);
        }

        public CancelClickListener setValue(BookingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to onSeatsDecremented; attached to decreaseSeatsButton.
     */
    public static class PaymentClickListener implements android.view.View.OnClickListener{
        private BookingViewModel value;
        @Override
        public void onClick(View arg0) {
            value.onSeatsDecremented(arg0);
        }

        public PaymentClickListener setValue(BookingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to onWalletPaymentSelected; attached to walletLayout through setOnClick.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private BookingViewModel value;
        @Override
        public void onClick(View arg0) {
            value.onWalletPaymentSelected(arg0);
        }

        public ConfirmClickListener setValue(BookingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to onCashPaymentSelected; attached to cashLayout through setOnClick.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private BookingViewModel value;
        @Override
        public void onClick(View arg0) {
            value.onCashPaymentSelected(arg0);
        }

        /**
         * Same contract as the other adapters: it keeps the model and returns null for a null
         * model so the cash layout's handler is cleared.
         */
        public BackClickListener setValue(BookingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
