/*
 * Binds a home-screen layout to a HomeScreen view model. It observes eleven LiveData values of the
 * model and pushes them into labels, visibility states, icons and click listeners. A LiveData
 * emission, a new view model or a full invalidation sets a bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object's lock and updates
 * only the views whose input bits are set, filling null texts from string resources. Until
 * setViewModel supplies a model, a binding pass leaves every view with its fallback text, default
 * visibility and no click listener.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gallalor.client_android.R;
import com.gallalor.client_android.ui.main.homescreen.HomeScreen;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

/**
 * The view fields and the viewModel field used here come from HomeScreenBinding. The views that
 * base class has no field for are held in the private finals below.
 */
public class HomeCardBinding extends HomeScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; the constructor reads these six
     * views from slots 21 to 26.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout constraintLayout;
    private final ImageView workIcon;
    private final TextView workLabel;
    private final ImageView homeIcon;
    private final TextView homeLabel;
    private final View divider;
    private final Group tripGroup;
    /**
     * Each listener object is created on the first pass that has a model and is reused on later
     * passes, where only its target model is replaced.
     */
    private DropoffClickListener dropoffListener;
    private AddHomeClickListener addHomeListener;
    private AddWorkClickListener addWorkListener;
    /**
     * The bit for LiveData slot n is 1 << n, so slot 6 (trip time) is 0x40 and slot 10 (home
     * address) is 0x400. Every read and write of this field happens inside synchronized(this).
     */
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 21);
        sViewsWithIds.put(R.id.imageView2, 22);
        sViewsWithIds.put(R.id.textView99, 23);
        sViewsWithIds.put(R.id.textView88, 24);
        sViewsWithIds.put(R.id.imageView22, 25);
        sViewsWithIds.put(R.id.constraintLayout2, 26);
    }

    /**
     * mapBindings walks the inflated view into a 27-slot array, with the root at slot 0, and hands
     * it to the private constructor, which casts each slot to its view type.
     */
    public HomeCardBinding( DataBindingComponent bindingComponent, View view ) {
        this( bindingComponent, view, ViewDataBinding.mapBindings( bindingComponent, view, 27, sIncludes, sViewsWithIds ) );
    }

    private HomeCardBinding( DataBindingComponent bindingComponent, View view, Object[] objects ) {
        // The 11 tells the base class how many LiveData registration slots to keep, one per case
        // in onFieldChange. The other arguments fill the base class's view fields.
        super( bindingComponent, view, 11, (TextView) objects[1], (OptRoundCardView) objects[5], (OptRoundCardView) objects[10], (TextView) objects[4], (ConstraintLayout) objects[21], (ConstraintLayout) objects[26], (TextView) objects[17], (ImageView) objects[22], (ImageView) objects[25], (TextView) objects[7], (TextView) objects[13], (ConstraintLayout) objects[3], (TextView) objects[19], (TextView) objects[9], (TextView) objects[16], (LinearLayout) objects[8], (LinearLayout) objects[24], (LinearLayout) objects[6], (LinearLayout) objects[23], (TextView) objects[18] );
        // This -1 is overwritten by the invalidateAll call at the end of the constructor, which
        // leaves only the full-rebind bit set.
        this.dirtyFlags = -1;
        // Each bound view's tag is cleared once it is mapped; only the root keeps a tag, which
        // setRootTag points at this binding.
        this.tripTimerTextView.setTag( null );
        this.idleCard.setTag( null );
        this.tripCard.setTag( null );
        this.statusTextView.setTag( null );
        this.dropoffTextView.setTag( null );
        this.constraintLayout = (ConstraintLayout) objects[0];
        this.constraintLayout.setTag( null );
        this.workIcon = (ImageView) objects[11];
        this.workIcon.setTag( null );
        this.workLabel = (TextView) objects[12];
        this.workLabel.setTag( null );
        this.homeIcon = (ImageView) objects[14];
        this.homeIcon.setTag( null );
        this.homeLabel = (TextView) objects[15];
        this.homeLabel.setTag( null );
        this.divider = (View) objects[2];
        this.divider.setTag( null );
        this.tripGroup = (Group) objects[20];
        this.tripGroup.setTag( null );
        this.dropoffButton.setTag( null );
        this.joinCompanyTextView.setTag( null );
        this.workLayout.setTag( null );
        this.tripInfoTextView.setTag( null );
        this.addHomeButton.setTag( null );
        this.homeAddressTextView.setTag( null );
        this.homeLayout.setTag( null );
        this.dropoffLayout.setTag( null );
        this.addWorkButton.setTag( null );
        setRootTag( view );
        // Schedules the first binding pass. With no model yet, that pass writes the resource
        // fallback texts and the default visibilities.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any change bit is still waiting for executeBindings.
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
            // This assigns rather than ORs. Every mask tested in executeBindings includes 0x1000,
            // so any other pending bit would add nothing.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object obj, int fieldId ) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHomeLabel( (androidx.lifecycle.MutableLiveData<String>) obj, fieldId );
            case 1:
                return onChangeViewModelIsLoggedIn( (androidx.lifecycle.MutableLiveData<Boolean>) obj, fieldId );
            case 2:
                return onChangeViewModelStatusCode( (androidx.lifecycle.MutableLiveData<Integer>) obj, fieldId );
            case 3:
                return onChangeViewModelDropoffTime( (androidx.lifecycle.MutableLiveData<String>) obj, fieldId );
            case 4:
                return onChangeViewModelJoinCompany( (androidx.lifecycle.MutableLiveData<String>) obj, fieldId );
            case 5:
                return onChangeViewModelIsDropoffVisible( (androidx.lifecycle.MutableLiveData<Boolean>) obj, fieldId );
            case 6:
                return onChangeViewModelTripTime( (androidx.lifecycle.MutableLiveData<Integer>) obj, fieldId );
            case 7:
                return onChangeViewModelWorkLabel( (androidx.lifecycle.MutableLiveData<String>) obj, fieldId );
            case 8:
                return onChangeViewModelIsTripActive( (androidx.lifecycle.MutableLiveData<Boolean>) obj, fieldId );
            case 9:
                return onChangeViewModelTripTimer( (androidx.lifecycle.MutableLiveData<String>) obj, fieldId );
            case 10:
                return onChangeViewModelHomeAddress( (androidx.lifecycle.MutableLiveData<String>) obj, fieldId );
            default:
                // An unknown slot is ignored and causes no rebind.
                return false;
        }
    }

    private boolean onChangeViewModelDropoffTime( androidx.lifecycle.MutableLiveData<String> viewModelDropoffTime, int fieldId ) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the slot dirty. Here
        // that is bit 0x8, so only the dropoff text block runs again.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHomeLabel( androidx.lifecycle.MutableLiveData<String> viewModelHomeLabel, int fieldId ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHomeAddress( androidx.lifecycle.MutableLiveData<String> viewModelHomeAddress, int fieldId ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsDropoffVisible( androidx.lifecycle.MutableLiveData<Boolean> viewModelIsDropoffVisible, int fieldId ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoggedIn( androidx.lifecycle.MutableLiveData<Boolean> viewModelIsLoggedIn, int fieldId ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTripActive( androidx.lifecycle.MutableLiveData<Boolean> viewModelIsTripActive, int fieldId ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTripTimer( androidx.lifecycle.MutableLiveData<String> viewModelTripTimer, int fieldId ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWorkLabel( androidx.lifecycle.MutableLiveData<String> viewModelWorkLabel, int fieldId ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelJoinCompany( androidx.lifecycle.MutableLiveData<String> viewModelJoinCompany, int fieldId ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTripTime( androidx.lifecycle.MutableLiveData<Integer> viewModelTripTime, int fieldId ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusCode( androidx.lifecycle.MutableLiveData<Integer> viewModelStatusCode, int fieldId ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the viewModel variable. Any other id returns false, telling the caller
        // this binding does not hold that variable.
        if (7 == variableId) {
            setViewModel((HomeScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel( HomeScreen viewModel ) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x800 reruns every LiveData block, so each registration moves to the new model's
            // LiveData. It also reruns the listener block.
            this.dirtyFlags |= 0x800L;
        }
        // notifyPropertyChanged informs observers of this binding that viewModel changed.
        // requestRebind schedules executeBindings instead of updating views inline.
        notifyPropertyChanged( 7 );
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock. Changes that arrive while views are
            // being updated land in the fresh field and cause another pass instead of being lost.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bits 0-10 mark changed LiveData fields, 0x800 a new view model, 0x1000 a full rebind;
        // the higher bits record which branch each conditional binding took.
        HomeScreen viewModel = this.viewModel;
        boolean homeLabelNull;
        boolean joinCompanyNull;
        boolean quickBookToWork;
        boolean workLabelNull;
        boolean homeAddressNull;
        boolean loggedIn;
        int dropoffShownVisibility;
        int tripInactiveVisibility;
        String workLabelValue;
        int statusTextRes;
        String dropoffMessage;
        int dropoffHiddenVisibility;
        int tripGroupVisibility;
        int tripActiveVisibility;
        String homeAddressValue;
        String homeLabelValue;
        String joinCompanyValue;
        DropoffClickListener dropoffClickListener;
        AddWorkClickListener addWorkClickListener;
        AddHomeClickListener addHomeClickListener;
        // 0x1fff covers every input bit. When none is set, all locals get defaults and no view is
        // touched below.
        if ((localDirtyFlags & 0x1fffL) != 0L) {
            // Each value is read when its own bit, the new-model bit or the full-rebind bit is
            // set; for the home label in slot 0 that mask is 0x1000 | 0x800 | 0x1 = 0x1801.
            long homeLabelDirty = localDirtyFlags & 0x1801L;
            if (homeLabelDirty != 0L) {
                LiveData homeLabelData;
                if (viewModel != null) {
                    homeLabelData = viewModel.getHomeLabel();
                } else {
                    homeLabelData = null;
                }
                // Moves the slot 0 observer to the current model's LiveData, or drops it when the
                // model is null. This way onFieldChange hears only from the model bound now.
                updateLiveDataRegistration( 0, homeLabelData );
                if (homeLabelData != null) {
                    homeLabelValue = (String) homeLabelData.getValue();
                } else {
                    homeLabelValue = null;
                }
                homeLabelNull = homeLabelValue == null;
                if (homeLabelDirty != 0L) {
                    // Records in the local copy which branch was taken. 65536 marks a null label,
                    // which is replaced with the add-home string further down.
                    localDirtyFlags |= homeLabelNull ? 65536L : 32768L;
                }
            } else {
                homeLabelValue = null;
                homeLabelNull = false;
            }
            // The listeners depend only on the model object, so LiveData emissions never refresh
            // them. With no model, all three stay null and the clicks are cleared below.
            if ((localDirtyFlags & 0x1800L) != 0L && viewModel != null) {
                DropoffClickListener viewModelDropoffListener = this.dropoffListener;
                if (viewModelDropoffListener == null) {
                    viewModelDropoffListener = new DropoffClickListener();
                    this.dropoffListener = viewModelDropoffListener;
                }
                // setValue retargets the cached listener and returns it, or returns null for a
                // null model. A listener is therefore never attached without a target.
                dropoffClickListener = viewModelDropoffListener.setValue( viewModel );
                AddHomeClickListener viewModelAddHomeListener = this.addHomeListener;
                if (viewModelAddHomeListener == null) {
                    viewModelAddHomeListener = new AddHomeClickListener();
                    this.addHomeListener = viewModelAddHomeListener;
                }
                addHomeClickListener = viewModelAddHomeListener.setValue( viewModel );
                AddWorkClickListener viewModelAddWorkListener = this.addWorkListener;
                if (viewModelAddWorkListener == null) {
                    viewModelAddWorkListener = new AddWorkClickListener();
                    this.addWorkListener = viewModelAddWorkListener;
                }
                addWorkClickListener = viewModelAddWorkListener.setValue( viewModel );
            } else {
                dropoffClickListener = null;
                addHomeClickListener = null;
                addWorkClickListener = null;
            }
            if ((localDirtyFlags & 0x1802L) != 0L) {
                LiveData loggedInData;
                if (viewModel != null) {
                    loggedInData = viewModel.isLoggedIn();
                } else {
                    loggedInData = null;
                }
                updateLiveDataRegistration( 1, loggedInData );
                // safeUnbox turns a null Boolean into false, so a missing login value counts as
                // not logged in.
                loggedIn = ViewDataBinding.safeUnbox( loggedInData != null ? (Boolean) loggedInData.getValue() : null );
            } else {
                loggedIn = false;
            }
            if ((localDirtyFlags & 0x1804L) != 0L) {
                LiveData statusCodeData;
                if (viewModel != null) {
                    statusCodeData = viewModel.getStatusCode();
                } else {
                    statusCodeData = null;
                }
                updateLiveDataRegistration( 2, statusCodeData );
                // The integer is later passed to TextView.setText(int), which treats it as a
                // string resource id; a null value unboxes to 0.
                statusTextRes = ViewDataBinding.safeUnbox( statusCodeData != null ? (Integer) statusCodeData.getValue() : null );
            } else {
                statusTextRes = 0;
            }
            if ((localDirtyFlags & 0x1808L) != 0L) {
                LiveData dropoffTimeData;
                if (viewModel != null) {
                    dropoffTimeData = viewModel.getDropoffTime();
                } else {
                    dropoffTimeData = null;
                }
                updateLiveDataRegistration( 3, dropoffTimeData );
                String dropoffTime = dropoffTimeData != null ? (String) dropoffTimeData.getValue() : null;
                // The text is the resource prefix, a space and the time. A null time is
                // concatenated by Java as the text "null".
                dropoffMessage = this.dropoffTextView.getResources().getString( R.string.your_dropoff_is_at ) + " " + dropoffTime;
            } else {
                dropoffMessage = null;
            }
            long joinCompanyDirty = localDirtyFlags & 0x1810L;
            if (joinCompanyDirty != 0L) {
                LiveData joinCompanyData;
                if (viewModel != null) {
                    joinCompanyData = viewModel.getJoinCompany();
                } else {
                    joinCompanyData = null;
                }
                updateLiveDataRegistration( 4, joinCompanyData );
                if (joinCompanyData != null) {
                    joinCompanyValue = (String) joinCompanyData.getValue();
                } else {
                    joinCompanyValue = null;
                }
                joinCompanyNull = joinCompanyValue == null;
                if (joinCompanyDirty != 0L) {
                    // 4294967296L (1L << 32) marks a null join-company value, which the
                    // add-company fallback replaces below.
                    localDirtyFlags |= joinCompanyNull ? 4294967296L : 2147483648L;
                }
            } else {
                joinCompanyValue = null;
                joinCompanyNull = false;
            }
            long dropoffVisibleDirty = localDirtyFlags & 0x1820L;
            if (dropoffVisibleDirty != 0L) {
                LiveData dropoffVisibleData;
                if (viewModel != null) {
                    dropoffVisibleData = viewModel.isDropoffVisible();
                } else {
                    dropoffVisibleData = null;
                }
                updateLiveDataRegistration( 5, dropoffVisibleData );
                boolean dropoffVisible = ViewDataBinding.safeUnbox( dropoffVisibleData != null ? (Boolean) dropoffVisibleData.getValue() : null );
                if (dropoffVisibleDirty != 0L) {
                    if (dropoffVisible) {
                        localDirtyFlags |= 0x40000L | 0x4000000L | 268435456L;
                    } else {
                        localDirtyFlags |= 0x20000L | 0x2000000L | 134217728L;
                    }
                }
                // These are View visibility constants: 0 is VISIBLE, 4 INVISIBLE and 8 GONE. With
                // dropoff visible, the dropoff text and add-work button are VISIBLE, the trip info
                // is INVISIBLE and the trip group is GONE. Otherwise the first two are INVISIBLE
                // and the other two VISIBLE.
                dropoffHiddenVisibility = dropoffVisible ? 4 : 0;
                tripGroupVisibility = dropoffVisible ? 8 : 0;
                dropoffShownVisibility = dropoffVisible ? 0 : 4;
            } else {
                dropoffShownVisibility = 0;
                dropoffHiddenVisibility = 0;
                tripGroupVisibility = 0;
            }
            // 0x1a40 is 0x1000 | 0x800 | 0x200 | 0x40. A trip-timer emission (slot 9, bit 0x200)
            // also re-reads the trip time, because this step decides whether the timer text is
            // used at all.
            long tripTimeDirty = localDirtyFlags & 0x1a40L;
            if (tripTimeDirty != 0L) {
                LiveData tripTimeData;
                if (viewModel != null) {
                    tripTimeData = viewModel.getTripTime();
                } else {
                    tripTimeData = null;
                }
                updateLiveDataRegistration( 6, tripTimeData );
                // Only a trip time of exactly 1 selects the quick-book text. Any other value,
                // including null unboxed to 0, keeps the timer text.
                quickBookToWork = ViewDataBinding.safeUnbox( tripTimeData != null ? (Integer) tripTimeData.getValue() : null ) == 1;
                if (tripTimeDirty != 0L) {
                    if (quickBookToWork) {
                        localDirtyFlags |= 0x4000L;
                    } else {
                        // The 0x2000 bit set here gates reading the trip-timer LiveData further
                        // down.
                        localDirtyFlags |= 0x2000L;
                    }
                }
            } else {
                quickBookToWork = false;
            }
            long workLabelDirty = localDirtyFlags & 0x1880L;
            if (workLabelDirty != 0L) {
                LiveData workLabelData;
                if (viewModel != null) {
                    workLabelData = viewModel.getWorkLabel();
                } else {
                    workLabelData = null;
                }
                updateLiveDataRegistration( 7, workLabelData );
                if (workLabelData != null) {
                    workLabelValue = (String) workLabelData.getValue();
                } else {
                    workLabelValue = null;
                }
                workLabelNull = workLabelValue == null;
                if (workLabelDirty != 0L) {
                    localDirtyFlags |= workLabelNull ? 1048576L : 524288L;
                }
            } else {
                workLabelValue = null;
                workLabelNull = false;
            }
            long tripActiveDirty = localDirtyFlags & 0x1900L;
            if (tripActiveDirty != 0L) {
                LiveData tripActiveData;
                if (viewModel != null) {
                    tripActiveData = viewModel.isTripActive();
                } else {
                    tripActiveData = null;
                }
                updateLiveDataRegistration( 8, tripActiveData );
                boolean tripActive = ViewDataBinding.safeUnbox( tripActiveData != null ? (Boolean) tripActiveData.getValue() : null );
                if (tripActiveDirty != 0L) {
                    if (tripActive) {
                        localDirtyFlags |= 0x400000L | 1073741824L;
                    } else {
                        localDirtyFlags |= 0x200000L | 536870912L;
                    }
                }
                // With the trip active, the trip card, divider and work layout are VISIBLE and the
                // idle card is GONE. With it inactive, those three are INVISIBLE and the idle card
                // is VISIBLE.
                tripInactiveVisibility = tripActive ? 0 : 4;
                tripActiveVisibility = tripActive ? 8 : 0;
            } else {
                tripActiveVisibility = 0;
                tripInactiveVisibility = 0;
            }
            long homeAddressDirty = localDirtyFlags & 0x1c00L;
            if (homeAddressDirty != 0L) {
                LiveData homeAddressData;
                if (viewModel != null) {
                    homeAddressData = viewModel.getHomeAddress();
                } else {
                    homeAddressData = null;
                }
                updateLiveDataRegistration( 10, homeAddressData );
                if (homeAddressData != null) {
                    homeAddressValue = (String) homeAddressData.getValue();
                } else {
                    homeAddressValue = null;
                }
                homeAddressNull = homeAddressValue == null;
                if (homeAddressDirty != 0L) {
                    localDirtyFlags |= homeAddressNull ? 16777216L : 8388608L;
                }
            } else {
                homeAddressNull = false;
                homeAddressValue = null;
            }
        } else {
            // No input bit was set. These assignments only satisfy Java's rule that locals are
            // assigned before use, and none of them reaches a view.
            dropoffHiddenVisibility = 0;
            loggedIn = false;
            dropoffMessage = null;
            dropoffClickListener = null;
            addWorkClickListener = null;
            tripActiveVisibility = 0;
            tripInactiveVisibility = 0;
            statusTextRes = 0;
            dropoffShownVisibility = 0;
            homeLabelNull = false;
            workLabelNull = false;
            tripGroupVisibility = 0;
            homeAddressNull = false;
            workLabelValue = null;
            joinCompanyNull = false;
            homeAddressValue = null;
            addHomeClickListener = null;
            joinCompanyValue = null;
            homeLabelValue = null;
            quickBookToWork = false;
        }
        // This second pass applies the resource fallbacks: a null home label becomes the add-home
        // string. When the label's bits are clear the value is nulled, since it is not written to
        // the view anyway.
        long homeLabelDirty = localDirtyFlags & 0x1801L;
        if (homeLabelDirty != 0L) {
            if (homeLabelNull) {
                homeLabelValue = this.homeLabel.getResources().getString( R.string.add_home );
            }
        } else {
            homeLabelValue = null;
        }
        long workLabelDirty = localDirtyFlags & 0x1880L;
        // Same fallback for the work label, as a nested conditional. Dirty and null gives the
        // add-work string, dirty and non-null gives the label, and not dirty gives null.
        String workLabelText = workLabelDirty != 0L ? workLabelNull ? this.workLabel.getResources().getString( R.string.add_work ) : workLabelValue
                : null;
        long homeAddressDirty = localDirtyFlags & 0x1c00L;
        if (homeAddressDirty != 0L) {
            if (homeAddressNull) {
                homeAddressValue = this.homeAddressTextView.getResources().getString( R.string.add_your_home_address );
            }
        } else {
            homeAddressValue = null;
        }
        String tripTimerText;
        // The trip timer is read, and slot 9 registered, only on the non-quick-book branch.
        // Example: a trip time of 3 sets 0x2000, so the text becomes the trip-timer prefix, a
        // space and the timer value.
        if ((localDirtyFlags & 0x2000L) != 0L) {
            LiveData tripTimerData;
            if (viewModel != null) {
                tripTimerData = viewModel.getTripTimer();
            } else {
                tripTimerData = null;
            }
            updateLiveDataRegistration( 9, tripTimerData );
            String tripTimer = tripTimerData != null ? (String) tripTimerData.getValue() : null;
            tripTimerText = this.tripTimerTextView.getResources().getString( R.string.trip_timer ) + " " + tripTimer;
        } else {
            tripTimerText = null;
        }
        long joinCompanyDirty = localDirtyFlags & 0x1810L;
        if (joinCompanyDirty != 0L) {
            if (joinCompanyNull) {
                joinCompanyValue = this.joinCompanyTextView.getResources().getString( R.string.join_your_company );
            }
        } else {
            joinCompanyValue = null;
        }
        long tripTimeDirty = localDirtyFlags & 0x1a40L;
        // The quick-book string replaces the timer text built above. When no trip-time bit is set,
        // the text stays null and is not applied.
        if (tripTimeDirty != 0L) {
            if (quickBookToWork) {
                tripTimerText = this.tripTimerTextView.getResources().getString( R.string.quick_book_to_work );
            }
        } else {
            tripTimerText = null;
        }
        if (tripTimeDirty != 0L) {
            // The timer text is written only when the trip-time block ran, so a timer emission
            // reaches the view through the 0x200 bit in that block's mask.
            TextViewBindingAdapter.setText( this.tripTimerTextView, tripTimerText );
        }
        if ((localDirtyFlags & 0x1900L) != 0L) {
            this.idleCard.setVisibility( tripActiveVisibility );
            this.tripCard.setVisibility( tripInactiveVisibility );
            this.divider.setVisibility( tripInactiveVisibility );
            this.workLayout.setVisibility( tripInactiveVisibility );
        }
        if ((localDirtyFlags & 0x1804L) != 0L) {
            // statusTextRes is handed to TextView.setText(int), which treats it as a string
            // resource id.
            this.statusTextView.setText( statusTextRes );
        }
        if ((localDirtyFlags & 0x1000L) != 0L) {
            // The end drawables depend on no input, so they are set only on a full rebind. The
            // adapter receives them by drawable name.
            ViewBindingAdapters.setDrawableEnd( this.statusTextView, "ic_arrow_right" );
            ViewBindingAdapters.setDrawableEnd( this.workLayout, "ic_arrow_left" );
            ViewBindingAdapters.setDrawableEnd( this.addWorkButton, "ic_arrow_right_orange" );
        }
        if ((localDirtyFlags & 0x1820L) != 0L) {
            this.dropoffTextView.setVisibility( dropoffShownVisibility );
            this.tripGroup.setVisibility( tripGroupVisibility );
            this.tripInfoTextView.setVisibility( dropoffHiddenVisibility );
            this.addWorkButton.setVisibility( dropoffShownVisibility );
        }
        if ((localDirtyFlags & 0x1808L) != 0L) {
            TextViewBindingAdapter.setText( this.dropoffTextView, dropoffMessage );
        }
        if ((localDirtyFlags & 0x1802L) != 0L) {
            // The same logged-in flag is handed to both icon adapters, which choose the icons.
            ViewBindingAdapters.setWorkIcon( this.workIcon, loggedIn );
            ViewBindingAdapters.setHomeIcon( this.homeIcon, loggedIn );
        }
        if (workLabelDirty != 0L) {
            TextViewBindingAdapter.setText( this.workLabel, workLabelText );
        }
        if (homeLabelDirty != 0L) {
            TextViewBindingAdapter.setText( this.homeLabel, homeLabelValue );
        }
        // Listeners are shared between views: the home layout and add-home button use one, the
        // dropoff button and layout another, and the work layout and add-work button a third.
        if ((localDirtyFlags & 0x1800L) != 0L) {
            this.dropoffButton.setOnClickListener( dropoffClickListener );
            this.workLayout.setOnClickListener( addWorkClickListener );
            this.addHomeButton.setOnClickListener( addHomeClickListener );
            this.homeLayout.setOnClickListener( addHomeClickListener );
            this.dropoffLayout.setOnClickListener( dropoffClickListener );
            this.addWorkButton.setOnClickListener( addWorkClickListener );
        }
        if (joinCompanyDirty != 0L) {
            TextViewBindingAdapter.setText( this.joinCompanyTextView, joinCompanyValue );
        }
        if (homeAddressDirty != 0L) {
            TextViewBindingAdapter.setText( this.homeAddressTextView, homeAddressValue );
        }
    }

    /**
     * Forwards a click to the model's onAddWorkClicked. The model is set through setValue before
     * this listener is attached to any view.
     */
    public static class AddWorkClickListener implements View.OnClickListener {
        private HomeScreen viewModel;

        @Override
        public void onClick( View arg0 ) {
            this.viewModel.onAddWorkClicked( arg0 );
        }

        public AddWorkClickListener setValue( HomeScreen value ) {
            this.viewModel = value;
            // Returning null for a null model lets the result go straight to setOnClickListener,
            // which then clears the click handler.
            return ( value == null ) ? null : this;
        }
    }

    /**
     * Forwards a click to the model's onAddHomeClicked. executeBindings attaches it to both the
     * add-home button and the home layout.
     */
    public static class AddHomeClickListener implements View.OnClickListener {
        private HomeScreen viewModel;

        @Override
        public void onClick( View arg0 ) {
            this.viewModel.onAddHomeClicked( arg0 );
        }

        public AddHomeClickListener setValue( HomeScreen value ) {
            this.viewModel = value;
            return ( value == null ) ? null : this;
        }
    }

    /**
     * Forwards a click to the model's onDropoffClicked. executeBindings attaches it to both the
     * dropoff button and the dropoff layout.
     */
    public static class DropoffClickListener implements View.OnClickListener {
        private HomeScreen viewModel;

        @Override
        public void onClick( View arg0 ) {
            this.viewModel.onDropoffClicked( arg0 );
        }

        public DropoffClickListener setValue( HomeScreen value ) {
            this.viewModel = value;
            return ( value == null ) ? null : this;
        }
    }
}
