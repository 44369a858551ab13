/*
 * Binds the edit-profile screen's views to an EditProfileViewModel in both directions.
 * executeBindings copies LiveData values into text fields, radio buttons and the avatar, and six
 * inverse listeners copy edited text back into the view model's MutableLiveData. Change tracking
 * runs through the dirtyFlags bit mask: LiveData observers reach onFieldChange, which sets one bit
 * per local field, setViewModel sets 0x1000 and invalidateAll sets 0x2000. Each requested rebind
 * later runs executeBindings, which consumes those bits. Clicks go through PositionClickListener
 * instances carrying a position code that onItemClick maps to a view model action, and the
 * included top layout gets the same lifecycle owner, invalidation, pending checks and execution.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallalor.client_android.BR;
import com.gallalor.client_android.R;
import com.gallalor.client_android.common.callback.PositionClickListener;
import com.gallalor.client_android.ui.editprofilescreen.EditProfileViewModel;
import com.gallalor.client_android.util.ViewBindingAdapters;

/**
 * Concrete binding that is also the ItemClickCallback of its own click listeners, so all seven
 * listeners built in the constructor report to onItemClick.
 */
public class ActivityEditProfileBinding extends EditProfileBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Describes the single include: view slot 0 (topLayout) includes layout_activity_top, and that
     * layout's binding lands in slot 16 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have IDs but no binding expressions are mapped to slots 17 to 29 so that
     * mapBindings can find them by ID, while the lower slots come from the bound views and the
     * include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array, the view that hosts the included top layout.
     */
    @NonNull
    private final LinearLayout topLayout;
    /**
     * Slot 1 of the bindings array; the shown code only clears its tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The seven listeners below share this binding as their callback and differ only in the
     * position code they pass to onItemClick: save 1, secondary 2, male 3, female 4, cancel 5,
     * date 6, city 7.
     */
    @Nullable
    private final View.OnClickListener maleClickListener;
    @Nullable
    private final View.OnClickListener dateClickListener;
    @Nullable
    private final View.OnClickListener femaleClickListener;
    @Nullable
    private final View.OnClickListener cityClickListener;
    @Nullable
    private final View.OnClickListener saveClickListener;
    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    /**
     * Each inverse listener reads one text view and writes its text into a view model
     * MutableLiveData. The targets follow the code, not the field names: addressInverseListener
     * reads genderTextView and sets getGender(), and nationalIdInverseListener reads
     * addressTextView and sets getAddress().
     */
    private InverseBindingListener firstNameInverseListener;
    private InverseBindingListener lastNameInverseListener;
    private InverseBindingListener phoneNumberInverseListener;
    private InverseBindingListener emailInverseListener;
    private InverseBindingListener addressInverseListener;
    private InverseBindingListener nationalIdInverseListener;
    /**
     * Bit mask of pending updates, read and written under synchronized(this). Bits 0x1 to 0x400
     * stand for local fields 0 to 10, 0x800 for field 11, 0x1000 for a new view model and 0x2000
     * for a full rebind. For example, bit 0x20 is set by local field 5, which executeBindings
     * registers as firstName, so it refreshes firstNameEditText.
     */
    private long dirtyFlags;

    static {
        // Sized to the 30 binding slots that the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[]{"layout_activity_top"}, new int[]{16},
                new int[]{com.gallalor.client_android.R.layout.layout_activity_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 17);
        sViewsWithIds.put(R.id.TV_firstName, 18);
        sViewsWithIds.put(R.id.TV_lastName, 19);
        sViewsWithIds.put(R.id.TV_phoneNumber, 20);
        sViewsWithIds.put(R.id.TV_emailAddress, 21);
        sViewsWithIds.put(R.id.TV_gender, 22);
        sViewsWithIds.put(R.id.TV_birthDate, 23);
        sViewsWithIds.put(R.id.guideline4, 24);
        sViewsWithIds.put(R.id.CardFirstName, 25);
        sViewsWithIds.put(R.id.CardLastName, 26);
        sViewsWithIds.put(R.id.optRoundCardView2, 27);
        sViewsWithIds.put(R.id.TV_daySlash, 28);
        sViewsWithIds.put(R.id.TV_monthSlash, 29);
    }

    /**
     * mapBindings walks the root view and fills a 30-slot array using sIncludes and sViewsWithIds;
     * the private constructor then casts each slot to its view type.
     */
    public ActivityEditProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 12 to the base class as the local field count, one for each case 0 to 11 in
     * onFieldChange. Each cast must match the view type at its slot index, so a change to the
     * layout's slot order has to be mirrored in these indexes.
     */
    private ActivityEditProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 12
                , (android.widget.Button) bindings[15]
                , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[11]
                , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[25]
                , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[26]
                , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[8]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[24]
                , (com.gallalor.client_android.databinding.CompanyItemBinding) bindings[16]
                , (com.github.captain_miao.optroundcardview.OptRoundCardView) bindings[27]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioGroup) bindings[17]
        );
        // Runs when firstNameEditText's text changes: it reads the text and stores it in
        // viewModel.getFirstName(). Nothing is written if the view model or its LiveData is null,
        // so edits made before setViewModel are not kept anywhere.
        this.firstNameInverseListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.firstName.value
                // is viewModel.firstName.value = firstNameInversed
                String firstNameInversed = TextViewBindingAdapter.getTextString(firstNameEditText);
                // The field is read once into a local, so the null check and the write below use
                // the same view model even if setViewModel runs in between.
                EditProfileViewModel viewModel = mViewModel;
                // viewModel.firstName != null
                boolean viewModelFirstNameJavaLangObjectNull = false;
                // viewModel.firstName
                MutableLiveData<String> viewModelFirstName = null;

                // The same flag is reused for two checks, first the view model and then its
                // LiveData.
                viewModelFirstNameJavaLangObjectNull = (viewModel) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {

                    viewModelFirstName = viewModel.getFirstName();

                    viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                    if (viewModelFirstNameJavaLangObjectNull) {

                        // LiveData.setValue must run on the main thread. It notifies the observer
                        // that executeBindings registered in slot 5, which sets bit 0x20 and
                        // refreshes this same field from the stored value.
                        viewModelFirstName.setValue(((String) (firstNameInversed)));
                    }
                }
            }
        };
        // Same pattern as the first-name listener: lastNameEditText text goes into
        // viewModel.getLastName(), skipped when either is null.
        this.lastNameInverseListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.lastName.value
                // is viewModel.lastName.value = lastNameInversed
                String lastNameInversed = TextViewBindingAdapter.getTextString(lastNameEditText);
                EditProfileViewModel viewModel = mViewModel;
                // viewModel.lastName != null
                boolean viewModelLastNameJavaLangObjectNull = false;
                // viewModel.lastName
                MutableLiveData<String> viewModelLastName = null;

                viewModelLastNameJavaLangObjectNull = (viewModel) != (null);
                if (viewModelLastNameJavaLangObjectNull) {

                    viewModelLastName = viewModel.getLastName();

                    viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                    if (viewModelLastNameJavaLangObjectNull) {

                        viewModelLastName.setValue(((String) (lastNameInversed)));
                    }
                }
            }
        };
        // Same pattern: phoneEditText text goes into viewModel.getPhone(), skipped when either is
        // null.
        this.phoneNumberInverseListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.phone.value
                // is viewModel.phone.value = phoneNumberInversed
                String phoneNumberInversed = TextViewBindingAdapter.getTextString(phoneEditText);
                EditProfileViewModel viewModel = mViewModel;
                // viewModel.phone != null
                boolean viewModelPhoneJavaLangObjectNull = false;
                // viewModel.phone
                MutableLiveData<String> viewModelPhone = null;

                viewModelPhoneJavaLangObjectNull = (viewModel) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone = viewModel.getPhone();

                    viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                    if (viewModelPhoneJavaLangObjectNull) {

                        viewModelPhone.setValue(((String) (phoneNumberInversed)));
                    }
                }
            }
        };
        // Same pattern: emailTextView text goes into viewModel.getEmail(), skipped when either is
        // null.
        this.emailInverseListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.email.value
                // is viewModel.email.value = emailInversed
                String emailInversed = TextViewBindingAdapter.getTextString(emailTextView);
                EditProfileViewModel viewModel = mViewModel;
                // viewModel.email != null
                boolean viewModelEmailJavaLangObjectNull = false;
                // viewModel.email
                MutableLiveData<String> viewModelEmail = null;

                viewModelEmailJavaLangObjectNull = (viewModel) != (null);
                if (viewModelEmailJavaLangObjectNull) {

                    viewModelEmail = viewModel.getEmail();

                    viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                    if (viewModelEmailJavaLangObjectNull) {

                        viewModelEmail.setValue(((String) (emailInversed)));
                    }
                }
            }
        };
        // Reads genderTextView and writes into viewModel.getGender(), skipped when either is null.
        this.addressInverseListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.gender.value
                // is viewModel.gender.value = genderInversed
                String genderInversed = TextViewBindingAdapter.getTextString(genderTextView);
                EditProfileViewModel viewModel = mViewModel;
                // viewModel.gender != null
                boolean viewModelGenderJavaLangObjectNull = false;
                // viewModel.gender
                MutableLiveData<String> viewModelGender = null;

                viewModelGenderJavaLangObjectNull = (viewModel) != (null);
                if (viewModelGenderJavaLangObjectNull) {

                    viewModelGender = viewModel.getGender();

                    viewModelGenderJavaLangObjectNull = (viewModelGender) != (null);
                    if (viewModelGenderJavaLangObjectNull) {

                        viewModelGender.setValue(((String) (genderInversed)));
                    }
                }
            }
        };
        // Reads addressTextView and writes into viewModel.getAddress(), skipped when either is
        // null.
        this.nationalIdInverseListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.address.value
                // is viewModel.address.value = nationalIdInversed
                String nationalIdInversed = TextViewBindingAdapter.getTextString(addressTextView);
                EditProfileViewModel viewModel = mViewModel;
                // viewModel.address != null
                boolean viewModelAddressJavaLangObjectNull = false;
                // viewModel.address
                MutableLiveData<String> viewModelAddress = null;

                viewModelAddressJavaLangObjectNull = (viewModel) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddress = viewModel.getAddress();

                    viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                    if (viewModelAddressJavaLangObjectNull) {

                        viewModelAddress.setValue(((String) (nationalIdInversed)));
                    }
                }
            }
        };
        // -1 marks every bit dirty, but invalidateAll at the end of the constructor overwrites it
        // with 0x2000. That single bit still reaches every update block, because each mask in
        // executeBindings contains 0x2000.
        this.dirtyFlags = -1L;
        // Tags are cleared once mapBindings has used them to locate these views.
        this.saveButton.setTag(null);
        this.avatarCardView.setTag(null);
        this.coverCardView.setTag(null);
        this.firstNameEditText.setTag(null);
        this.lastNameEditText.setTag(null);
        this.phoneEditText.setTag(null);
        this.avatarImageView.setTag(null);
        this.nameTextView.setTag(null);
        this.emailTextView.setTag(null);
        this.genderTextView.setTag(null);
        this.birthdayTextView.setTag(null);
        this.addressTextView.setTag(null);
        // Registers the included layout's binding as a child of this one.
        setContainedBinding(this.includedLayout);
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.genderMaleRadioButton.setTag(null);
        this.genderFemaleRadioButton.setTag(null);
        // Attaches this binding to the root view so the view can be mapped back to it.
        setRootTag(root);
        // listeners
        this.maleClickListener = new PositionClickListener(this, 3);
        this.dateClickListener = new PositionClickListener(this, 6);
        this.femaleClickListener = new PositionClickListener(this, 4);
        this.cityClickListener = new PositionClickListener(this, 7);
        this.saveClickListener = new PositionClickListener(this, 1);
        this.cancelClickListener = new PositionClickListener(this, 5);
        this.secondaryClickListener = new PositionClickListener(this, 2);
        // Requests the first full bind, so the listeners and values are applied on the next
        // executeBindings pass rather than here.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is checked under the lock and the included binding outside it; the result is
        // true if either side has pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2000 alone is enough, because every update block tests a
            // mask that contains it, so older bits would add nothing.
            dirtyFlags = 0x2000L;
        }
        // The included binding keeps its own pending state, so it is invalidated separately.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // the handler names do not follow the registered objects. Slot 0 holds email yet goes to
        // onChangeFirstName, which sets 0x1, the bit the email block tests. Only the bit each
        // handler sets decides what is rebound, and returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangePhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeBirthDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeNationalId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeSaveEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10:
                return onChangeGender((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11:
                // Slot 11 is cast to the included binding's type, unlike slots 0 to 10, which are
                // LiveData.
                return onChangeProfileModel((com.gallalor.client_android.databinding.CompanyItemBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) sets a bit, and any other fieldId returns false with no
     * rebind. No block in executeBindings tests bit 0x800, so it only makes hasPendingBindings
     * report true until the next pass clears it.
     */
    private boolean onChangeProfileModel(CompanyItemBinding ProfileModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1 for slot 0, which executeBindings registers as the email LiveData, so
     * emailTextView is refreshed.
     */
    private boolean onChangeFirstName(MutableLiveData<String> firstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x20 for slot 5, registered as firstName, so firstNameEditText is refreshed.
     */
    private boolean onChangeBirthDate(MutableLiveData<String> birthDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x400 for slot 10, registered as lastName, so lastNameEditText is refreshed.
     */
    private boolean onChangeGender(MutableLiveData<String> gender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4 for slot 2, registered as avatarUrl; the 0x3044 block reloads the avatar.
     */
    private boolean onChangePhoneNumber(MutableLiveData<String> phoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x200 for slot 9, registered as isMaleSelected, so the male radio button's checked
     * state is refreshed.
     */
    private boolean onChangeSaveEnabled(MutableLiveData<Boolean> saveEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2 for slot 1, registered as isFemaleSelected, so the female radio button's
     * checked state is refreshed.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x100 for slot 8, registered as phone, so phoneEditText is refreshed.
     */
    private boolean onChangeEmail(MutableLiveData<String> email, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x10 for slot 4, registered as gender, so genderTextView is refreshed.
     */
    private boolean onChangeLastName(MutableLiveData<String> lastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8 for slot 3, registered as birthDate, so birthdayTextView is refreshed.
     */
    private boolean onChangeAddress(MutableLiveData<String> address, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x40 for slot 6, registered as avatarFallback, which shares the 0x3044 block and
     * the loadAvatar call with avatarUrl.
     */
    private boolean onChangeNationalId(MutableLiveData<String> nationalId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x80 for slot 7, registered as address, so addressTextView is refreshed.
     */
    private boolean onChangeCity(MutableLiveData<String> city, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registrations observe through the lifecycle owner, so the included binding gets
        // the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 15, the id that setViewModel passes to notifyPropertyChanged, is
        // accepted, and any other id returns false. A value of the wrong type fails the cast with
        // a ClassCastException.
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditProfileViewModel ViewModel) {

        // Null is accepted: every read in executeBindings and every handler checks the view model
        // first. Bit 0x1000 makes all value blocks re-read from the new model without reattaching
        // listeners, since the listener block tests only 0x2000.
        mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(15);
        // Schedules executeBindings to apply the new model.
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // viewModel
        EditProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Positions 1 and 2 both call onSaveClick, 3 and 4 pass the literal strings to
        // onGenderSelected, and any other position does nothing. Each case skips the call when no
        // view model is set.
        switch (position) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSaveClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSaveClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onGenderSelected("Male");
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onGenderSelected("Female");
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelClick();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDateClick();
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCityClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so changes that arrive during this pass
        // set fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelEmailValue = null;
        LiveData<java.lang.Boolean> viewModelIsFemaleSelected = null;
        boolean viewModelIsFemaleSelectedValue = false;
        LiveData<java.lang.String> viewModelAvatarUrl = null;
        java.lang.String viewModelAvatarUrlValue = null;
        LiveData<java.lang.String> viewModelAvatarFallback = null;
        java.lang.String viewModelAvatarFallbackValue = null;
        EditProfileViewModel viewModelJavaLangObjectNull = null;
        LiveData<java.lang.String> viewModelBirthDate = null;
        java.lang.String viewModelBirthDateValue = null;
        MutableLiveData<java.lang.String> viewModelGender = null;
        java.lang.String viewModelGenderValue = null;
        java.lang.String viewModelFirstNameValue = null;
        MutableLiveData<java.lang.String> viewModelAddress = null;
        java.lang.String viewModelAddressValue = null;
        MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneValue = null;
        LiveData<java.lang.Boolean> viewModelIsMaleSelected = null;
        boolean viewModelIsMaleSelectedValue = false;
        MutableLiveData<java.lang.String> viewModelLastName = null;
        java.lang.String viewModelLastNameValue = null;
        EditProfileViewModel viewModel = mViewModel;
        MutableLiveData<java.lang.String> viewModelFirstName = null;
        MutableLiveData<java.lang.String> viewModelEmail = null;

        // 0x37ff covers bits 0x1 to 0x400 plus 0x1000 and 0x2000, so when only 0x800 is set none
        // of the reads run.
        if ((dirtyFlags & 0x37ffL) != 0) {


            // Each block tests its own bit plus 0x3000, so a new view model or a full rebind
            // re-reads every value. For example, flags 0x20 enter only the firstName block
            // (0x3020) and not this email block (0x3001).
            if ((dirtyFlags & 0x3001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Re-registering slot 0 moves observation to the current LiveData. With no view
                // model, null is passed here and the value read below becomes null.
                updateLiveDataRegistration(0, viewModelEmail);

                    // read viewModel.email.value
                    viewModelEmailValue = viewModelEmail != null ? viewModelEmail.getValue() : null;

            }
            if ((dirtyFlags & 0x3002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFemaleSelected
                    viewModelIsFemaleSelected = viewModel.isFemaleSelected();
                }
                // Slot 1 tracks isFemaleSelected. safeUnbox below turns a missing LiveData or a
                // null value into false, which leaves the radio button unchecked.
                updateLiveDataRegistration(1, viewModelIsFemaleSelected);

                    // read viewModel.isFemaleSelected.value
                    viewModelIsFemaleSelectedValue = ViewDataBinding.safeUnbox(viewModelIsFemaleSelected != null ? viewModelIsFemaleSelected.getValue() : null);

            }
            // Avatar URL and fallback share one block and one loadAvatar call, reached by bit 0x4
            // (slot 2) or 0x40 (slot 6), so a change to either reloads the avatar with both
            // current values.
            if ((dirtyFlags & 0x3044L) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                    // read viewModel.avatarFallback
                    viewModelAvatarFallback = viewModel.getAvatarFallback();
                }
                updateLiveDataRegistration(2, viewModelAvatarUrl);
                updateLiveDataRegistration(6, viewModelAvatarFallback);

                    viewModelAvatarUrlValue = viewModelAvatarUrl != null ? viewModelAvatarUrl.getValue() : null;
                    viewModelAvatarFallbackValue = viewModelAvatarFallback != null ? viewModelAvatarFallback.getValue() : null;

            }
            // Needs no bit of its own: the included layout's presenter is reset only when the view
            // model changes or a full rebind runs.
            if ((dirtyFlags & 0x3000L) != 0) {

                    viewModelJavaLangObjectNull = (viewModel);

            }
            if ((dirtyFlags & 0x3008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.birthDate
                    viewModelBirthDate = viewModel.getBirthDate();
                }
                updateLiveDataRegistration(3, viewModelBirthDate);

                    // read viewModel.birthDate.value
                    viewModelBirthDateValue = viewModelBirthDate != null ? viewModelBirthDate.getValue() : null;

            }
            if ((dirtyFlags & 0x3010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gender
                    viewModelGender = viewModel.getGender();
                }
                updateLiveDataRegistration(4, viewModelGender);

                    // read viewModel.gender.value
                    viewModelGenderValue = viewModelGender != null ? viewModelGender.getValue() : null;

            }
            if ((dirtyFlags & 0x3020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
                updateLiveDataRegistration(5, viewModelFirstName);

                    // read viewModel.firstName.value
                    viewModelFirstNameValue = viewModelFirstName != null ? viewModelFirstName.getValue() : null;

            }
            if ((dirtyFlags & 0x3080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                updateLiveDataRegistration(7, viewModelAddress);

                    // read viewModel.address.value
                    viewModelAddressValue = viewModelAddress != null ? viewModelAddress.getValue() : null;

            }
            if ((dirtyFlags & 0x3100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(8, viewModelPhone);

                    // read viewModel.phone.value
                    viewModelPhoneValue = viewModelPhone != null ? viewModelPhone.getValue() : null;

            }
            if ((dirtyFlags & 0x3200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMaleSelected
                    viewModelIsMaleSelected = viewModel.isMaleSelected();
                }
                updateLiveDataRegistration(9, viewModelIsMaleSelected);

                    // read viewModel.isMaleSelected.value
                    viewModelIsMaleSelectedValue = ViewDataBinding.safeUnbox(viewModelIsMaleSelected != null ? viewModelIsMaleSelected.getValue() : null);

            }
            if ((dirtyFlags & 0x3400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                updateLiveDataRegistration(10, viewModelLastName);

                    // read viewModel.lastName.value
                    viewModelLastNameValue = viewModelLastName != null ? viewModelLastName.getValue() : null;

            }
        }
        // Listeners and text watchers are attached only on a full rebind (0x2000), not when
        // setViewModel sets 0x1000. The inverse listeners read mViewModel at change time, so they
        // follow a new model without being reattached.
        if ((dirtyFlags & 0x2000L) != 0) {

            // Clicks by position: saveButton 1 and nameTextView 2 both save, avatarCardView 6
            // reaches onDateClick, coverCardView 5 cancels, avatarImageView 7 reaches onCityClick,
            // and the radio buttons 3 and 4 select a gender.
            this.saveButton.setOnClickListener(saveClickListener);
            this.avatarCardView.setOnClickListener(dateClickListener);
            this.coverCardView.setOnClickListener(cancelClickListener);
                    // Only the inverse listener is set; the before, on and after text callbacks
                    // are null.
                    TextViewBindingAdapter.setTextWatcher(this.firstNameEditText, null, null, null, firstNameInverseListener);
                    TextViewBindingAdapter.setTextWatcher(this.lastNameEditText, null, null, null, lastNameInverseListener);
                    TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, phoneNumberInverseListener);
            this.avatarImageView.setOnClickListener(cityClickListener);
            this.nameTextView.setOnClickListener(secondaryClickListener);
                    TextViewBindingAdapter.setTextWatcher(this.emailTextView, null, null, null, emailInverseListener);
                    TextViewBindingAdapter.setTextWatcher(this.genderTextView, null, null, null, addressInverseListener);
                    // Runs once per full rebind with a fixed name, not a view model value.
                    ViewBindingAdapters.setDrawableStart(this.birthdayTextView, "ic_egypt");
                    TextViewBindingAdapter.setTextWatcher(this.addressTextView, null, null, null, nationalIdInverseListener);
            this.genderMaleRadioButton.setOnClickListener(maleClickListener);
            this.genderFemaleRadioButton.setOnClickListener(femaleClickListener);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // A setValue from the inverse listener also lands here. TextViewBindingAdapter.setText
            // returns without touching the view when the text is equal, which keeps an edit from
            // looping back into the field.
            TextViewBindingAdapter.setText(this.firstNameEditText, viewModelFirstNameValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            TextViewBindingAdapter.setText(this.lastNameEditText, viewModelLastNameValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneValue);
        }
        if ((dirtyFlags & 0x3044L) != 0) {

            ViewBindingAdapters.loadAvatar(this.avatarImageView, viewModelAvatarUrlValue, viewModelAvatarFallbackValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.emailTextView, viewModelEmailValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            TextViewBindingAdapter.setText(this.genderTextView, viewModelGenderValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            TextViewBindingAdapter.setText(this.birthdayTextView, viewModelBirthDateValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            TextViewBindingAdapter.setText(this.addressTextView, viewModelAddressValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // Passes the current view model, possibly null, to the included binding.
            this.includedLayout.setPresenter(viewModelJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // The checked state comes only from isMaleSelected; a click on the button goes to
            // onGenderSelected rather than being written back through an inverse binding.
            CompoundButtonBindingAdapter.setChecked(this.genderMaleRadioButton, viewModelIsMaleSelectedValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.genderFemaleRadioButton, viewModelIsFemaleSelectedValue);
        }
        // Runs the included binding's pending updates after this binding's own, in the same pass.
        executeBindingsOn(includedLayout);
    }
}
