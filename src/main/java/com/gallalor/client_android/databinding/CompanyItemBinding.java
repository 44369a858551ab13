/*
 * Abstract data-binding base for a list item layout that exposes an action button and a label
 * view, and takes a BaseViewModel presenter through an abstract setter that concrete bindings
 * implement.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.ui.base.BaseViewModel;

public abstract class CompanyItemBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    /**
     * This class never assigns it and has no getter for it, so it stays null unless subclass or
     * package code sets it.
     */
    protected BaseViewModel mPresenter;
    public final TextView labelView;

    /**
     * The textView parameter is stored as labelView.
     */
    protected CompanyItemBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatButton btnDetails,
                                 TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = btnDetails;
        this.labelView = textView;
    }

    public abstract void setPresenter(BaseViewModel presenter);

}
