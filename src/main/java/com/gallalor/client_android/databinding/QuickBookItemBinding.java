/*
 * Binds a list row to a SavedTripsEntity and the ProfileScreen that owns the list. The entity's
 * origin and destination station and area names fill four text views. A click on rootLayout goes
 * through PositionClickListener to onItemClick, which hands the entity to the screen's openTrip.
 * No LiveData is observed, so the views change only when setProfile or setScreen mark dirtyFlags
 * and a rebind runs. Bit 1 is a new profile, bit 2 a new screen and bit 4 full invalidation.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallalor.client_android.R;
import com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity;
import com.gallalor.client_android.common.callback.PositionClickListener;
import com.gallalor.client_android.ui.profilescreen.ProfileScreen;

public class QuickBookItemBinding extends ProfileItemBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDE = null;
    /**
     * IV_to and TV_quickBook take no binding expressions and are reached only through this map.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    private final View.OnClickListener mCallback3;

    private long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.IV_to, 6);
        viewIdToIndex.put(R.id.TV_quickBook, 7);
    }

    private final CardView rootCard;
    private final ConstraintLayout rootLayout;

    public QuickBookItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, NO_INCLUDE, viewIdToIndex));
    }

    private QuickBookItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observed fields, matching the onFieldChange that always returns false.
        super(component, view, 0
            , (ImageView) bindings[6], (TextView) bindings[5]
            , (TextView) bindings[2], (TextView) bindings[4]
            , (TextView) bindings[7], (TextView) bindings[3]
            );
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.roleText.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Source id 1 is the only click source, and onItemClick ignores the id.
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 appears in both masks of executeBindings, so it alone sets the texts and the
            // click listener.
            dirtyFlags = 4L;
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
        // 10 is the variable id for profile and 16 for screen. Any other id reports false.
        if (10 == variableId) {
            setProfile((SavedTripsEntity) variable);
        }
        else if (16 == variableId) {
            setScreen((ProfileScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(SavedTripsEntity Profile) {
        this.profile = Profile;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setScreen(ProfileScreen Screen) {
        this.screen = Screen;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SavedTripsEntity profile = this.profile;
        String profileGetDestinationName = null;
        String profileGetDestinationAreaName = null;
        String profileGetOriginAreaName = null;
        String profileGetOriginName = null;

        // 0x5 is a new profile or full invalidation. A screen change alone (bit 2) leaves the
        // texts untouched, since they depend only on the entity.
        if ((dirtyFlags & 0x5L) != 0L) {
            // With a null profile all four names stay null, so the text views are cleared.
            if (profile != null) {
                profileGetDestinationAreaName = profile.getDestinationStationAreaName();
                profileGetOriginName = profile.getOriginStationName();
                profileGetDestinationName = profile.getDestinationStationName();
                profileGetOriginAreaName = profile.getOriginStationAreaName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // The views are filled in this order: nameText gets the destination station name,
            // emailText the origin area, phoneText the origin station and roleText the destination
            // area.
            TextViewBindingAdapter.setText(this.nameText, profileGetDestinationName);
            TextViewBindingAdapter.setText(this.emailText, profileGetOriginAreaName);
            TextViewBindingAdapter.setText(this.phoneText, profileGetOriginName);
            TextViewBindingAdapter.setText(this.roleText, profileGetDestinationAreaName);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // Installed once; the callback reads profile and screen when clicked, so rebinding to
            // another entity needs no new listener.
            this.rootLayout.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Reads both fields at click time, so the entity bound at that moment is opened. A null
        // profile is passed to openTrip as it is, while a null screen makes the click do nothing.
        SavedTripsEntity profile = this.profile;
        ProfileScreen screen = this.screen;
        if (screen != null) {
            screen.openTrip(profile);
        }
    }
}
