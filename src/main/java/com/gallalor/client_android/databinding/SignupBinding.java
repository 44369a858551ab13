/*
 * Base binding for a form of four text inputs, a submit button and a toolbar, all exposed as
 * public final fields fixed at construction. It also holds a RegisterViewModel slot that
 * subclasses fill through setViewModel.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.signupscreen.RegisterViewModel;

public abstract class SignupBinding extends ViewDataBinding {
    protected RegisterViewModel mViewModel;
    public final AppCompatEditText firstNameInput;
    public final AppCompatEditText lastNameInput;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText passwordInput;
    public final Button submitButton;
    public final Toolbar toolbar;
    /**
     * Views arrive in this parameter order from the subclass, which takes them from its bindings
     * array by index, so the order must match the casts there.
     */
    protected SignupBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText firstNameInput, AppCompatEditText lastNameInput, AppCompatEditText emailInput, AppCompatEditText passwordInput, Button submitButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(RegisterViewModel viewModel);
}
