/*
 * Writes a CreditCardsResponse's card number into a card layout's text view. The constructors map
 * a two-slot tree, with the card root at 0 and the text view at 1, then call invalidateAll to
 * schedule a first rebind. executeBindings takes the dirty bits under the lock and updates the
 * text only when bit 0x2 or 0x4 is set.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.CreditCardsResponse;

public class CreditCardBindingImpl extends CreditCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is passed, so mapBindings fills both slots, the card at 0 and the text view at 1,
     * without an id lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final CardView cardView;
    private final TextView cardNumberView;

    private long dirtyFlags = -1L;

    public CreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.cardNumberView = (TextView) bindings[1];
        this.cardNumberView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside the 0x6 mask that executeBindings tests, so the first pass
            // writes the text: 0x4 & 0x6 = 0x4, which is non-zero.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so any bit set during this pass
        // survives for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading the field once into a local gives the whole pass a single reference.
        CreditCardsResponse creditCard = this.creditCard;
        // When no tested bit is set the value is skipped, and a null creditCard yields null text.
        java.lang.String creditCardCardNumberToString = ((dirtyFlags & 0x6L) != 0)
                ? ((creditCard) != null ? creditCard.getCardNumber() : null)
                : null;
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberView, creditCardCardNumberToString);
        }
    }
}
