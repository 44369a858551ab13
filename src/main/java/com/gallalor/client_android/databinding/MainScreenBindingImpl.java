/*
 * Binds the main screen layout to a MainScreen view model: it finds the views, observes six
 * LiveData values of the view model, and pushes their current values into text, visibility,
 * background, avatar and click handlers. Each setter or LiveData change ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose mask overlaps them. Two reusable listener stubs forward clicks to
 * the view model.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gallalor.client_android.R;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class MainScreenBindingImpl extends MainScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings gets null here.
        sIncludes = null;
        // Maps each id-only view to its fixed slot in the 26-slot array that mapBindings fills;
        // slots 0 to 11 are not listed here and hold the views with bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerRoot, 12);
        sViewsWithIds.put(R.id.newHiringBusIV, 13);
        sViewsWithIds.put(R.id.IB_notificationBell, 14);
        sViewsWithIds.put(R.id.profile_image2, 15);
        sViewsWithIds.put(R.id.txtTitle, 16);
        sViewsWithIds.put(R.id.view9, 17);
        sViewsWithIds.put(R.id.view10, 18);
        sViewsWithIds.put(R.id.view8, 19);
        sViewsWithIds.put(R.id.navigationCard, 20);
        sViewsWithIds.put(R.id.nav_view, 21);
        sViewsWithIds.put(R.id.constraintLayoutRateLastTrip, 22);
        sViewsWithIds.put(R.id.constraintLayout4, 23);
        sViewsWithIds.put(R.id.constraintLayoutSuccessReferral, 24);
        sViewsWithIds.put(R.id.directionButton, 25);
    }
    /**
     * Created on the first bind that has a view model and reused afterwards; each pass only swaps
     * the view model it points at.
     */
    private MainScreenBindingImpl.PrimaryClickListener primaryClickListener;
    private MainScreenBindingImpl.SecondaryClickListener secondaryClickListener;
    /**
     * Pending change bits, guarded by this: 0x1 name, 0x2 subtitle, 0x4 isOnline, 0x8
     * hasNotifications, 0x10 titleText, 0x20 badgeCount, 0x40 new view model, 0x80 full refresh.
     * It starts at -1, but the constructor's invalidateAll replaces that with 0x80.
     */
    private long mDirtyFlags = -1L;

    public MainScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 26 view slots, which the private
        // constructor casts and hands to MainScreenBinding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData fields, local ids 0 to 5 in onFieldChange. Each
        // cast index must match the slot the view was mapped to, or the wrong view lands in a
        // field.
        super(bindingComponent, root, 6
                , (android.widget.ImageButton) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (com.gallalor.client_android.component.CircularTextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[21]
                , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[20]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (xyz.schwaab.avvylib.AvatarView) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[17]
                );
        // Clears the tag on each view from slots 0 to 11, the views with bound expressions, so
        // they no longer carry the tags used to locate them during mapping.
        this.nameText.setTag(null);
        this.ratingText.setTag(null);
        this.tripsText.setTag(null);
        this.balanceText.setTag(null);
        this.avatarInitials.setTag(null);
        this.bottomLayout.setTag(null);
        this.cardLayout.setTag(null);
        this.profileLayout.setTag(null);
        this.profileImage.setTag(null);
        this.inviteText.setTag(null);
        this.checkedText.setTag(null);
        this.balanceValue.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Sets the full-refresh bit and requests the first bind, so the static drawables appear
        // even before a view model is set.
        invalidateAll();
    }

    /**
     * True while any change bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: 0x80 lies inside every mask executeBindings tests, so this
            // single bit already forces every view to refresh and earlier bits add nothing.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot passed to
     * updateLiveDataRegistration in executeBindings, so slot 3 routes to the hasNotifications
     * handler. Any other slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsOnline((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHasNotifications((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBadgeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks subtitle (0x2) dirty only for fieldId 0, a change of the whole value; returning true
     * asks the base class to schedule a rebind. The other five handlers follow the same pattern
     * with their own bit.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds both the avatarInitials text and its visibility.
     */
    private boolean onChangeViewModelBadgeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBadgeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives layout visibility, the card colour and whether the profile image is
     * clickable.
     */
    private boolean onChangeViewModelIsOnline(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 shares the avatar block with subtitle, so either change reloads the avatar.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 controls only balanceValue's visibility.
     */
    private boolean onChangeViewModelHasNotifications(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 controls only balanceValue's text.
     */
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 9, the view model; any other id returns false so the caller knows
     * nothing was applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.gallalor.client_android.ui.main.MainScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed: executeBindings then drops every LiveData observer and binds null, false or
     * 0 defaults.
     */
    @Override
    public void setViewModel(@Nullable com.gallalor.client_android.ui.main.MainScreen ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is inside every mask except the 0x80 drawable block, so all model-driven views
            // refresh while the static drawables stay untouched.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 9 changed before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Reads every needed value first and then writes views, each write guarded by the same mask as
     * the read that produced its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change arriving during this pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        java.lang.Integer viewModelBadgeCountGetValue = null;
        java.lang.String viewModelSubtitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBadgeCount = null;
        java.lang.String viewModelTitleTextGetValue = null;
        java.lang.Boolean viewModelIsOnlineGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasNotifications = null;
        com.gallalor.client_android.ui.main.MainScreen viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOnline = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
        java.lang.String viewModelNameGetValue = null;
        java.lang.Boolean viewModelHasNotificationsGetValue = null;
        boolean viewModelHasNotificationsGetValue1 = false;
        int viewModelHasNotificationsViewVISIBLEViewGONE = 0;
        boolean viewModelIsOnlineGetValue1 = false;
        boolean viewModelIsOnlineNot = false;
        int viewModelIsOnlineBackgroundColor = 0;
        int viewModelIsOnlineViewINVISIBLEViewVISIBLE = 0;
        int viewModelBadgeCountInt = 0;
        java.lang.String viewModelBadgeCountGetValueToString = null;
        int viewModelBadgeCountIntViewVISIBLEViewGONE = 0;
        MainScreenBindingImpl.PrimaryClickListener viewModelPrimaryClickListener = null;
        MainScreenBindingImpl.SecondaryClickListener viewModelSecondaryClickListener = null;

        // 0xff covers all eight change bits; with none set every write block below also skips.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc3 is 0x80 | 0x40 | 0x2 | 0x1: a full refresh, a new view model, or a name or
            // subtitle change rereads both, since loadAvatar takes them together.
            if ((dirtyFlags & 0xc3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    // Re-registers slots 0 and 1 on the current LiveData objects; passing null
                    // when there is no view model drops the old observers, so a replaced model
                    // stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelName);
                    updateLiveDataRegistration(1, viewModelSubtitle);


                // A LiveData that holds no value yields null, which is passed on to loadAvatar
                // unchanged.
                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
            // 0xc4 covers isOnline, a new view model and a full refresh; the primary listener is
            // rebound here because its clickability depends on isOnline.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOnline
                        viewModelIsOnline = viewModel.isOnline();
                        // the click listener stub is created once and reused
                        if (primaryClickListener == null) {
                            primaryClickListener = new MainScreenBindingImpl.PrimaryClickListener();
                        }
                        // setValue points the shared stub at the current view model and returns
                        // it; with no view model the local stays null and the profile image's
                        // click handler is cleared.
                        viewModelPrimaryClickListener = primaryClickListener.setValue(viewModel);
                    }
                    updateLiveDataRegistration(2, viewModelIsOnline);


                // safeUnbox turns a missing value into false. Example: isOnline true gives a
                // white_color card, INVISIBLE bottom and profile layouts and a non-clickable
                // profile image; false or null gives grey_85, VISIBLE layouts and a clickable
                // image.
                if (viewModelIsOnline != null) {
                    // read viewModel.isOnline.getValue()
                    viewModelIsOnlineGetValue = viewModelIsOnline.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOnline.getValue())
                viewModelIsOnlineGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOnlineGetValue);
            if((dirtyFlags & 0xc4L) != 0) {
                if(viewModelIsOnlineGetValue1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOnline.getValue()) ? @color/white_color : @color/grey_85
                viewModelIsOnlineBackgroundColor = viewModelIsOnlineGetValue1 ? androidx.databinding.ViewDataBinding.getColorFromResource(this.cardLayout, R.color.white_color) : androidx.databinding.ViewDataBinding.getColorFromResource(this.cardLayout, R.color.grey_85);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOnline.getValue()) ? View.INVISIBLE : View.VISIBLE
                viewModelIsOnlineViewINVISIBLEViewVISIBLE = ((viewModelIsOnlineGetValue1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOnline.getValue())
                viewModelIsOnlineNot = !viewModelIsOnlineGetValue1;
            }
            // 0xc0: the secondary listener depends only on the view model itself, so only a full
            // refresh or a new view model rebinds it.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // the click listener stub is created once and reused
                        if (secondaryClickListener == null) {
                            secondaryClickListener = new MainScreenBindingImpl.SecondaryClickListener();
                        }
                        viewModelSecondaryClickListener = secondaryClickListener.setValue(viewModel);
                    }
            }
            // 0xc8: hasNotifications; a null value unboxes to false, so balanceValue becomes GONE.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNotifications
                        viewModelHasNotifications = viewModel.getHasNotifications();
                    }
                    updateLiveDataRegistration(3, viewModelHasNotifications);


                if (viewModelHasNotifications != null) {
                    // read viewModel.hasNotifications.getValue()
                    viewModelHasNotificationsGetValue = viewModelHasNotifications.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasNotifications.getValue())
                viewModelHasNotificationsGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasNotificationsGetValue);
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModelHasNotificationsGetValue1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasNotifications.getValue()) ? View.VISIBLE : View.GONE
                viewModelHasNotificationsViewVISIBLEViewGONE = ((viewModelHasNotificationsGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd0: titleText; its value, possibly null, becomes balanceValue's text.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    updateLiveDataRegistration(4, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.titleText.getValue()
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
            }
            // 0xe0: badgeCount. Example: 3 gives text "3" and VISIBLE; 0 gives text "0" but GONE;
            // null gives null text and GONE, since safeUnbox maps null to 0 and only counts above
            // 0 are shown.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeCount
                        viewModelBadgeCount = viewModel.getBadgeCount();
                    }
                    updateLiveDataRegistration(5, viewModelBadgeCount);


                if (viewModelBadgeCount != null) {
                    // read viewModel.badgeCount.getValue()
                    viewModelBadgeCountGetValue = viewModelBadgeCount.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.badgeCount.getValue())
                viewModelBadgeCountInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBadgeCountGetValue);
                // read viewModel.badgeCount.getValue().toString()
                viewModelBadgeCountGetValueToString = (viewModelBadgeCountGetValue != null) ? viewModelBadgeCountGetValue.toString() : null;
            if((dirtyFlags & 0xe0L) != 0) {
                if(viewModelBadgeCountInt > 0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.badgeCount.getValue()) > 0 ? View.VISIBLE : View.GONE
                viewModelBadgeCountIntViewVISIBLEViewGONE = ((viewModelBadgeCountInt > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full refresh (0x80) sets these drawables; they do not depend on the view model,
        // so setViewModel's 0x40 alone skips them.
        if((dirtyFlags & 0x80L) != 0) {

                ViewBindingAdapters.setDrawableEnd(this.nameText, "ic_arrow_right_grey");
                ViewBindingAdapters.setDrawableEnd(this.ratingText, "ic_arrow_right");
                ViewBindingAdapters.setDrawableStart(this.tripsText, "ic_home_rating");
                ViewBindingAdapters.setDrawableStart(this.balanceText, "ic_main_checked");
                ViewBindingAdapters.setDrawableEnd(this.inviteText, "ic_search");
                ViewBindingAdapters.setDrawableStart(this.checkedText, "ic_main_checked");
        }
        // Each write block tests the same mask as the read block that filled its values, so a view
        // is never overwritten with a default from a block that did not run.
        if((dirtyFlags & 0xe0L) != 0) {

                TextViewBindingAdapter.setText(this.avatarInitials, viewModelBadgeCountGetValueToString);
                this.avatarInitials.setVisibility(viewModelBadgeCountIntViewVISIBLEViewGONE);
        }
        if((dirtyFlags & 0xc4L) != 0) {

                this.bottomLayout.setVisibility(viewModelIsOnlineViewINVISIBLEViewVISIBLE);
                ViewBindingAdapter.setBackground(this.cardLayout, Converters.convertColorToDrawable(viewModelIsOnlineBackgroundColor));
                this.profileLayout.setVisibility(viewModelIsOnlineViewINVISIBLEViewVISIBLE);
                // The third argument is the clickable flag, so the profile image takes clicks only
                // while isOnline is false or null.
                ViewBindingAdapter.setOnClick(this.profileImage, viewModelPrimaryClickListener, viewModelIsOnlineNot);
        }
        if((dirtyFlags & 0xc3L) != 0) {

                // The avatar is reloaded from name and subtitle together whenever either one
                // changes.
                ViewBindingAdapters.loadAvatar(this.profileImage, viewModelNameGetValue, viewModelSubtitleGetValue);
        }
        if((dirtyFlags & 0xc0L) != 0) {

                // A null listener here removes any earlier click handler from inviteText.
                this.inviteText.setOnClickListener(viewModelSecondaryClickListener);
        }
        if((dirtyFlags & 0xd0L) != 0) {

                TextViewBindingAdapter.setText(this.balanceValue, viewModelTitleTextGetValue);
        }
        if((dirtyFlags & 0xc8L) != 0) {

                // Visibility comes from hasNotifications while the text above comes from
                // titleText, so either bit updates balanceValue alone.
                this.balanceValue.setVisibility(viewModelHasNotificationsViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; replaced on each bind that reaches
         * setValue.
         */
        private com.gallalor.client_android.ui.main.MainScreen value;
        public PrimaryClickListener setValue(com.gallalor.client_android.ui.main.MainScreen value) {
            this.value = value;
            // Returning null for a null view model makes the caller attach no listener, so onClick
            // only runs with value set.
            return  (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's profile-image handler.
            this.value.onProfileImageClick(arg0); 
        }
    }
    /**
     * Same pattern as PrimaryClickListener, attached to inviteText and forwarding to
     * onInviteTextClick.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private com.gallalor.client_android.ui.main.MainScreen value;
        public SecondaryClickListener setValue(com.gallalor.client_android.ui.main.MainScreen value) {
            this.value = value;
            return  (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInviteTextClick(arg0); 
        }
    }
}
