/*
 * Abstract base for the login screen binding. It keeps the country code picker, title and subtitle
 * views, login button, phone and password fields with their containers, and the toolbar as public
 * final fields for screen code. It also declares setViewModel for the LoginViewModel held in
 * mViewModel. Of the twelve views the constructor receives it stores nine; the TextInputLayout,
 * one LinearLayout and the terms text view are dropped.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.loginscreen.LoginViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.omega_r.libs.OmegaCenterIconButton;

public abstract class LoginBinding extends ViewDataBinding {

    public final CountryCodePicker countryCodePicker;
    public final TextView titleView;
    protected LoginViewModel mViewModel;

    public final TextView subtitleView;

    public final OmegaCenterIconButton loginButton;

    public final AppCompatEditText phoneEditText;
    public final LinearLayout phoneContainer;
    public final AppCompatEditText passwordEditText;
    public final LinearLayout passwordContainer;
    public final Toolbar toolbar;

    protected LoginBinding(Object bindingComponent, View root, int localFieldCount
            , CountryCodePicker countryCodePicker
            , TextView textView
            , TextView textView1
            , OmegaCenterIconButton loginButton
            , TextInputLayout loginLayout
            , AppCompatEditText phoneEditText
            , LinearLayout phoneContainer
            , AppCompatEditText passwordEditText
            , LinearLayout passwordContainer
            , LinearLayout linearLayout
            , TextView termsAgreementTextView
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.countryCodePicker = countryCodePicker;
        // The order of the two plain text arguments decides the fields: textView becomes titleView
        // and textView1 becomes subtitleView.
        this.titleView = textView;
        this.subtitleView = textView1;
        this.loginButton = loginButton;
        this.phoneEditText = phoneEditText;
        this.phoneContainer = phoneContainer;
        this.passwordEditText = passwordEditText;
        this.passwordContainer = passwordContainer;
        this.toolbar = toolbar;
    }

    /**
     * Concrete subclasses decide how the model is stored and bound.
     */
    public abstract void setViewModel(LoginViewModel viewModel);
}
