/*
 * Declares the typed views of a mobile verification screen (a pin entry field, a verify text view
 * and a toolbar) plus the MobileVerificationViewModel slot that a subclass fills through
 * setViewModel.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.component.PinEntryEditText;
import com.gallalor.client_android.ui.mobileverificationscreen.MobileVerificationViewModel;

public abstract class MobileVerificationBinding extends ViewDataBinding {

    @NonNull
    public final PinEntryEditText pinEditText;
    @NonNull
    public final TextView verifyTextView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Set by setViewModel in the subclass and read by its executeBindings to wire up the verify
     * click.
     */
    protected MobileVerificationViewModel viewModel;

    protected MobileVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, PinEntryEditText pinEditText, TextView verifyTextView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinEditText = pinEditText;
        this.verifyTextView = verifyTextView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MobileVerificationViewModel viewModel);
}
