/*
 * Binds a ProfileScreen view model to the profile layout: the avatar from logo and name, the
 * balance text from status and subtitle, the company text and its visibility, the approval
 * button's visibility and the back button. setViewModel sets flag 0x80 and requests a rebind;
 * executeBindings then reads each LiveData and registers it under a local field id from 0 to 6, so
 * later value changes return through onFieldChange, which sets that id's own flag and lets the
 * next pass refresh only the views that depend on it. Back clicks go through a
 * PositionClickListener to onItemClick, which forwards them to the view model's onBackClicked.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gallalor.client_android.R;
import com.gallalor.client_android.common.callback.PositionClickListener;
import com.gallalor.client_android.model.CompanyInfo;
import com.gallalor.client_android.ui.profilescreen.ProfileScreen;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding implements com.gallalor.client_android.common.callback.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 7 to 15 are views found by id; 0 is the root and 1 to 6 are the views that carry
        // bindings.
        sViewsWithIds.put(R.id.card_expanded, 7);
        sViewsWithIds.put(R.id.LayoutInfo, 8);
        sViewsWithIds.put(R.id.LL_topBar, 9);
        sViewsWithIds.put(R.id.IB_gift, 10);
        sViewsWithIds.put(R.id.IB_more, 11);
        sViewsWithIds.put(R.id.hiringBusNewTV, 12);
        sViewsWithIds.put(R.id.tabs_profileTrips, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
        sViewsWithIds.put(R.id.walletSheet, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indexes 0 to 15 of the layout's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields reserve observer slots 0 to 6, the same ids used by
        // updateLiveDataRegistration and handled in onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            );
        // Tags on the bound views are cleared once they have been mapped into fields.
        this.backButton.setTag(null);
        this.profileImageView.setTag(null);
        this.balanceTextView.setTag(null);
        this.companyTextView.setTag(null);
        this.approvalButton.setTag(null);
        this.companyButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // back button clicks arrive in onItemClick with id 1
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is included in every mask checked in executeBindings, so all views
                // refresh, and it is the only flag that reapplies the back button's drawable and
                // click listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 is handled, the same id setViewModel passes to notifyPropertyChanged; any
        // other id returns false to show the value was not applied.
        if (16 == variableId) {
            setViewModel((com.gallalor.client_android.ui.profilescreen.ProfileScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallalor.client_android.ui.profilescreen.ProfileScreen ViewModel) {
        // The field is assigned before the flag is raised, so the scheduled pass reads the new
        // model.
        this.mViewModel = ViewModel;
        // set variable value and request rebind for all ancestors. 
        synchronized(this) {
            // 0x80 is part of every value mask (0x189, 0x182, 0x184, 0x190, 0x1e0) but not of the
            // back-button mask 0x100, so a new model re-reads all LiveData without reinstalling
            // the click listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        // requestRebind schedules executeBindings instead of running it immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot a LiveData was registered under in executeBindings; the two
        // sets of numbers must stay aligned or changes would mark the wrong views dirty.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelTypeData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelCompanyInfo((androidx.lifecycle.MutableLiveData<com.gallalor.client_android.model.CompanyInfo>) object, fieldId);
        case 3 :
            return onChangeViewModelLogoData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeViewModelApprovalData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 5 :
            return onChangeViewModelSubtitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 6 :
            return onChangeViewModelStatusData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the seven handlers sets one bit: name 0x1, type 0x2, company info 0x4, logo 0x8,
     * approval 0x10, subtitle 0x20, status 0x40.
     */
    private boolean onChangeViewModelNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameData, int fieldId) {
        // A LiveData change is reported with fieldId 0; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the parent class the change needs a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTypeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompanyInfo(androidx.lifecycle.MutableLiveData<com.gallalor.client_android.model.CompanyInfo> ViewModelCompanyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLogoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApprovalData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelApprovalData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so a setViewModel call during the pass cannot
        // mix values from two models.
        ProfileScreen viewModel = mViewModel;
        java.lang.String viewModelNameDataGetValue = null;
        java.lang.String viewModelLogoDataGetValue = null;
        java.lang.String viewModelTypeDataGetValue = null;
        java.lang.String viewModelStatusDataSubtitleData = null;
        // These int locals start at 0, but each is only applied to a view under the same mask that
        // assigns it.
        int viewModelCompanyInfoNullViewVISIBLEViewGONE = 0;
        int viewModelCompanyInfoNullViewGONEViewVISIBLE = 0;
        int viewModelApprovalDataApprovedViewVISIBLEViewGONE = 0;

        // 0x1ff covers all nine flags from 0x1 to 0x100; when none is set, no LiveData is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Name and logo are read together because loadAvatar needs both; mask 0x189 is name
            // 0x1, logo 0x8, model 0x80 and full refresh 0x100.
            if ((dirtyFlags & 0x189L) != 0) {
                    LiveData<java.lang.String> viewModelNameData = null;
                    LiveData<java.lang.String> viewModelLogoData = null;

                    if (viewModel != null) {
                        // read viewModel.nameData
                        viewModelNameData = viewModel.getNameData();
                        // read viewModel.logoData
                        viewModelLogoData = viewModel.getLogoData();
                    }


                    // Registering null when there is no view model drops whatever LiveData was
                    // previously observed in that slot.
                    updateLiveDataRegistration(0, viewModelNameData);
                    updateLiveDataRegistration(3, viewModelLogoData);


                    if (viewModelNameData != null) {
                        // read viewModel.nameData.getValue()
                        viewModelNameDataGetValue = viewModelNameData.getValue();
                    }
                    if (viewModelLogoData != null) {
                        // read viewModel.logoData.getValue()
                        viewModelLogoDataGetValue = viewModelLogoData.getValue();
                    }
            }
            // Mask 0x182 pairs the type flag 0x2 with the model and full-refresh flags, and it
            // only affects the company text.
            if ((dirtyFlags & 0x182L) != 0) {
                    LiveData<java.lang.String> viewModelTypeData = null;

                    if (viewModel != null) {
                        // read viewModel.typeData
                        viewModelTypeData = viewModel.getTypeData();
                    }


                    updateLiveDataRegistration(1, viewModelTypeData);


                    if (viewModelTypeData != null) {
                        // read viewModel.typeData.getValue()
                        viewModelTypeDataGetValue = viewModelTypeData.getValue();
                    }
            }
            // Mask 0x184 covers company info (0x4); only whether its value is null matters, not
            // its contents.
            if ((dirtyFlags & 0x184L) != 0) {
                    LiveData<CompanyInfo> viewModelCompanyInfo = null;
                    CompanyInfo viewModelCompanyInfoGetValue = null;

                    if (viewModel != null) {
                        // read viewModel.companyInfo
                        viewModelCompanyInfo = viewModel.getCompanyInfo();
                    }


                    updateLiveDataRegistration(2, viewModelCompanyInfo);


                    if (viewModelCompanyInfo != null) {
                        // read viewModel.companyInfo.getValue()
                        viewModelCompanyInfoGetValue = viewModelCompanyInfo.getValue();
                    }
                    // read viewModel.companyInfo.getValue() == null
                    boolean viewModelCompanyInfoNull = viewModelCompanyInfoGetValue == null;
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelCompanyInfoNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x184L) != 0) {
                    if(!viewModelCompanyInfoNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.companyInfo.getValue() == null ? View.VISIBLE : View.GONE
                    viewModelCompanyInfoNullViewVISIBLEViewGONE = (viewModelCompanyInfoNull) ? (View.VISIBLE) : (View.GONE);
                    // read viewModel.companyInfo.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelCompanyInfoNullViewGONEViewVISIBLE = (!viewModelCompanyInfoNull) ? (View.VISIBLE) : (View.GONE);
            }
            // Mask 0x190 covers approval (0x10); a null LiveData or a null value leaves
            // viewModelApprovalDataApproved false.
            if ((dirtyFlags & 0x190L) != 0) {
                    LiveData<java.lang.String> viewModelApprovalData = null;
                    java.lang.String viewModelApprovalDataGetValue = null;
                    boolean viewModelApprovalDataApproved = false;

                    if (viewModel != null) {
                        // read viewModel.approvalData
                        viewModelApprovalData = viewModel.getApprovalData();
                    }


                    updateLiveDataRegistration(4, viewModelApprovalData);


                    if (viewModelApprovalData != null) {
                        // read viewModel.approvalData.getValue()
                        viewModelApprovalDataGetValue = viewModelApprovalData.getValue();
                    }
                    // contentEquals is an exact, case-sensitive match, so "Approved" or "approved
                    // " leave the button hidden.
                    if (viewModelApprovalDataGetValue != null) {
                        // read viewModel.approvalData.getValue().contentEquals("approved")
                        viewModelApprovalDataApproved = viewModelApprovalDataGetValue.contentEquals("approved");
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelApprovalDataApproved) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.approvalData.getValue().contentEquals("approved") ? View.VISIBLE : View.GONE
                    viewModelApprovalDataApprovedViewVISIBLEViewGONE = (viewModelApprovalDataApproved) ? (View.VISIBLE) : (View.GONE);
            }
            // Status and subtitle share mask 0x1e0 because both feed the one balance text.
            if ((dirtyFlags & 0x1e0L) != 0) {
                    LiveData<java.lang.String> viewModelSubtitleData = null;
                    LiveData<java.lang.String> viewModelStatusData = null;

                    if (viewModel != null) {
                        // read viewModel.subtitleData
                        viewModelSubtitleData = viewModel.getSubtitleData();
                        // read viewModel.statusData
                        viewModelStatusData = viewModel.getStatusData();
                    }


                    updateLiveDataRegistration(5, viewModelSubtitleData);
                    updateLiveDataRegistration(6, viewModelStatusData);


                    // With status "Active" and subtitle "120" the result is "Active 120"; a null
                    // on either side is concatenated as the text null by Java string rules.
                    java.lang.String viewModelSubtitleDataGetValue = viewModelSubtitleData != null ? viewModelSubtitleData.getValue() : null;
                    // read viewModel.statusData.getValue() + " "
                    java.lang.String viewModelStatusDataGetValueSpace = (viewModelStatusData != null ? viewModelStatusData.getValue() : null) + " ";
                    // read viewModel.statusData.getValue() + " " + viewModel.subtitleData.getValue()
                    viewModelStatusDataSubtitleData = viewModelStatusDataGetValueSpace + viewModelSubtitleDataGetValue;
            }
        }
        // Only a full refresh reaches this branch, so the back icon and click listener are set at
        // construction and on invalidateAll, not on each view model change.
        if ((dirtyFlags & 0x100L) != 0) {
            com.gallalor.client_android.util.ViewBindingAdapters.setDrawableStart(this.backButton, "ic_back");
            this.backButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x189L) != 0) {
            // A change to either logo or name reloads the avatar with both current values.
            com.gallalor.client_android.util.ViewBindingAdapters.loadAvatar(this.profileImageView, viewModelLogoDataGetValue, viewModelNameDataGetValue);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {
            // If only statusData changes (flag 0x40), 0x1ff and 0x1e0 match while 0x189, 0x182,
            // 0x184 and 0x190 do not, so this is the only view updated.
            TextViewBindingAdapter.setText(this.balanceTextView, viewModelStatusDataSubtitleData);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.companyTextView, viewModelTypeDataGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The two visibilities are opposites: a null company info shows companyButton and
            // hides companyTextView, and a non-null value does the reverse.
            this.companyTextView.setVisibility(viewModelCompanyInfoNullViewGONEViewVISIBLE);
            this.companyButton.setVisibility(viewModelCompanyInfoNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.approvalButton.setVisibility(viewModelApprovalDataApprovedViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View clickedview) {
        com.gallalor.client_android.ui.profilescreen.ProfileScreen viewModel = mViewModel;
        // The position and clicked view are not used; a click with no view model bound does
        // nothing.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBackClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
