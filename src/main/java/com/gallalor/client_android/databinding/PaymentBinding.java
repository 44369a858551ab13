/*
 * Binding base for the payment layout: it exposes the add-payment text, the payment list, the save
 * button and the toolbar, and declares no bound variables.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaymentBinding extends ViewDataBinding {

    public final TextView addPaymentTV;
    public final RecyclerView paymentRecyclerView;
    public final Button saveBtn;
    public final Toolbar toolbar;


    /**
     * Views are assigned by position, so implementations must pass them in this order;
     * _localFieldCount is handed on unchanged.
     */
    protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView addPaymentTV, RecyclerView paymentRecyclerView, Button saveBtn, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPaymentTV = addPaymentTV;
        this.paymentRecyclerView = paymentRecyclerView;
        this.saveBtn = saveBtn;
        this.toolbar = toolbar;
    }

}
