/*
 * Declares the forget-password screen's base binding. The constructor keeps three of the five
 * views it receives, and mViewModel holds the ForgetPasswordViewModel that the concrete subclass
 * sets and getViewModel returns.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.forgetpasswordscreen.ForgetPasswordViewModel;
import com.omega_r.libs.OmegaCenterIconButton;

public abstract class ForgetPasswordBinding extends ViewDataBinding {

    protected ForgetPasswordViewModel mViewModel;

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final AppCompatEditText passwordEditText;
    @NonNull
    public final OmegaCenterIconButton confirmButton;

    /**
     * The email edit field is stored as passwordEditText and the reset button as confirmButton;
     * formLayout and titleText are passed to the constructor but not kept.
     */
    protected ForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarImage
            , AppCompatEditText emailEdit
            , LinearLayout formLayout
            , OmegaCenterIconButton resetButton
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.passwordEditText = emailEdit;
        this.confirmButton = resetButton;
    }

    /**
     * Null is allowed, in which case getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable ForgetPasswordViewModel viewModel);

    public ForgetPasswordViewModel getViewModel() {
        return mViewModel;
    }
}
