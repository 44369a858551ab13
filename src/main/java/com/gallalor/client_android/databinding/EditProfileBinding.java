/*
 * Abstract binding for the profile editing layout, holding public references to its text inputs,
 * labels, cards, avatar image, gender radio buttons and a nested CompanyItemBinding, plus a
 * bindable EditProfileViewModel. A subclass supplies every mapped view to the constructor in a
 * fixed positional order, and the constructor copies a subset of them into final fields; arguments
 * such as the guideline and the radio group are not kept. getViewModel returns mViewModel, while
 * setViewModel is left abstract for subclasses.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.editprofilescreen.EditProfileViewModel;

public abstract class EditProfileBinding extends ViewDataBinding {

    @NonNull
    public final Button saveButton;
    @NonNull
    public final com.github.captain_miao.optroundcardview.OptRoundCardView avatarCardView;
    @NonNull
    public final com.github.captain_miao.optroundcardview.OptRoundCardView coverCardView;
    @NonNull
    public final EditText firstNameEditText;
    @NonNull
    public final EditText lastNameEditText;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImageView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView emailTextView;
    @NonNull
    public final TextView genderTextView;
    @NonNull
    public final TextView birthdayTextView;
    @NonNull
    public final TextView addressTextView;
    /**
     * Holds the binding object of an included layout, so the views inside it are reached through
     * this object rather than as fields of this class.
     */
    @NonNull
    public final CompanyItemBinding includedLayout;
    @NonNull
    public final RadioButton genderMaleRadioButton;
    @NonNull
    public final RadioButton genderFemaleRadioButton;
    @Bindable
    protected EditProfileViewModel mViewModel;
    /**
     * Arguments are matched by position, so the order here must line up with the casts a subclass
     * makes from its bindings array.
     */
    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button saveButton
        , com.github.captain_miao.optroundcardview.OptRoundCardView typeCardView
        , com.github.captain_miao.optroundcardview.OptRoundCardView tripCardView
        , com.github.captain_miao.optroundcardview.OptRoundCardView textCardView
        , com.github.captain_miao.optroundcardview.OptRoundCardView coverCardView
        , EditText firstNameEditText
        , EditText lastNameEditText
        , EditText phoneEditText
        , de.hdodenhof.circleimageview.CircleImageView avatarImageView
        , TextView userNameTextView
        , TextView nameTextView
        , TextView emailTextView
        , TextView typeTextView
        , TextView phoneTextView
        , TextView balanceTextView
        , TextView statusTextView
        , TextView countryTextView
        , TextView genderTextView
        , TextView idTextView
        , TextView birthdayTextView
        , TextView zipTextView
        , TextView addressTextView
        , androidx.constraintlayout.widget.Guideline landscapeGuideline
        , CompanyItemBinding includedLayout
        , com.github.captain_miao.optroundcardview.OptRoundCardView logoCardView
        , RadioButton genderMaleRadioButton
        , RadioButton genderFemaleRadioButton
        , RadioGroup genderRadioGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        // avatarCardView is filled from the typeCardView argument, not from an argument of its own
        // name, so which card it refers to depends only on the argument's position.
        this.avatarCardView = typeCardView;
        this.coverCardView = coverCardView;
        this.firstNameEditText = firstNameEditText;
        this.lastNameEditText = lastNameEditText;
        this.phoneEditText = phoneEditText;
        this.avatarImageView = avatarImageView;
        this.nameTextView = nameTextView;
        this.emailTextView = emailTextView;
        this.genderTextView = genderTextView;
        this.birthdayTextView = birthdayTextView;
        this.addressTextView = addressTextView;
        // The included binding is stored as passed in, so it is the same object the subclass
        // created for the nested layout.
        this.includedLayout = includedLayout;
        this.genderMaleRadioButton = genderMaleRadioButton;
        this.genderFemaleRadioButton = genderFemaleRadioButton;
    }
    public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

    public EditProfileViewModel getViewModel() {
        return mViewModel;
    }
}
