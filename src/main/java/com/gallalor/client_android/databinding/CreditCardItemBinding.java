/*
 * Binds one credit card item: the constructor finds the views, setCreditCards stores a
 * CreditCardsResponse, and executeBindings later copies its card number into cardNumberTextView.
 * Pending work is kept as bits in mDirtyFlags: 0x1 means a new response and 0x2 means a full
 * refresh. The bits are read and cleared under the object lock, so a setter running during a
 * rebind pass cannot lose a bit. The card number text is the only view this class writes.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallalor.client_android.R;
import com.gallalor.client_android.model.CreditCardsResponse;

public class CreditCardItemBinding extends CreditCardBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.IV_master, 2);
        CreditCardItemBinding.sViewsWithIds.put(R.id.TV_cardNoTitle, 3);
        CreditCardItemBinding.sViewsWithIds.put(R.id.TV_expiryDateTitle, 4);
        CreditCardItemBinding.sViewsWithIds.put(R.id.guideline6, 5);
        CreditCardItemBinding.sViewsWithIds.put(R.id.TV_expiryDate, 6);
        CreditCardItemBinding.sViewsWithIds.put(R.id.TV_cvvTitle, 7);
        CreditCardItemBinding.sViewsWithIds.put(R.id.TV_cvvNumber, 8);
        CreditCardItemBinding.sViewsWithIds.put(R.id.TV_cardHolderTitle, 9);
        CreditCardItemBinding.sViewsWithIds.put(R.id.TV_cardHolderName, 10);
        CreditCardItemBinding.sViewsWithIds.put(R.id.guideline7, 11);
    }

    public CreditCardItemBinding(final DataBindingComponent bindingComponent, final View view) {
        // The array needs twelve slots, one for each index from 0 to 11, which is the highest slot
        // listed above plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, CreditCardItemBinding.sIncludes, CreditCardItemBinding.sViewsWithIds));
    }

    private CreditCardItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ImageView) array[2], (TextView) array[10], (TextView) array[9], (TextView) array[3], (TextView) array[1], (TextView) array[8], (TextView) array[7], (TextView) array[6], (TextView) array[4], (Guideline) array[5], (Guideline) array[11]);
        this.mDirtyFlags = -1L;
        // The tags on the two bound views are cleared once the views have been found, and the root
        // then takes the binding's own tag through setRootTag.
        this.cardNumberTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) array[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        // invalidateAll replaces the -1 with the full-refresh bit, so the first rebind always
        // writes the card number. If no response has been set by then, the text is set to null.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (4 == variableId) {
            setCreditCards((CreditCardsResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCreditCards(final CreditCardsResponse creditCards) {
        this.mCreditCardsResponse = creditCards;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String s = null;
        final CreditCardsResponse creditCards = this.mCreditCardsResponse;
        // Mask 0x3 matches either a new response or a full refresh. With a null response, s stays
        // null, so the text is still written but cleared.
        if ((dirtyFlags & 0x3L) != 0x0L && creditCards != null) {
            s = creditCards.getCardNumber();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.cardNumberTextView, s);
        }
    }
}
