/*
 * Abstract base for the credit card item binding; it holds the CreditCardsResponse whose card
 * number the concrete executeBindings writes into the card's text view.
 */
package com.gallalor.client_android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.CreditCardsResponse;

public abstract class CreditCardBinding2 extends ViewDataBinding {

    protected CreditCardsResponse creditCard;

    protected CreditCardBinding2(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
