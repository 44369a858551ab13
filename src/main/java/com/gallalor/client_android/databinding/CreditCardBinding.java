/*
 * Abstract binding for a credit card layout, carrying a bindable CreditCardsResponse. A subclass
 * passes every mapped view to the constructor in a fixed order, and the constructor keeps only the
 * card number text view as a public field. getCreditCards returns mCreditCardsResponse, and
 * setCreditCards is left abstract for subclasses.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.CreditCardsResponse;

public abstract class CreditCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView cardNumberTextView;
    @Bindable
    protected CreditCardsResponse mCreditCardsResponse;
    protected CreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView expDateTextView
        , TextView nameTextView
        , TextView brandTextView
        , TextView cardNumberTextView
        , TextView cardTypeTextView
        , TextView balanceTextView
        , TextView footerTextView
        , TextView hintTextView
        , Guideline startGuideline
        , Guideline endGuideline
    ) {
        // The local field count tells the parent how many observable slots to reserve for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumberTextView = cardNumberTextView;
    }
    public abstract void setCreditCards(@Nullable com.gallalor.client_android.model.CreditCardsResponse creditCards);

    public com.gallalor.client_android.model.CreditCardsResponse getCreditCards() {
        return mCreditCardsResponse;
    }
}
