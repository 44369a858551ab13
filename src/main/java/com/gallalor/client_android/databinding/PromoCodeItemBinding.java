/*
 * Binds a promo-code card to a PromoCodesResponse, copying the model's title, description and
 * expiry date into three text views. The layout has no observable fields, so a rebind is requested
 * only by setPromoCode and invalidateAll, each of which first sets a dirty bit. executeBindings
 * takes and clears the bits under the lock and reapplies all three texts whenever the model bit or
 * the initial bit is present.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallalor.client_android.R;
import com.gallalor.client_android.model.PromoCodesResponse;

public class PromoCodeItemBinding extends PromoCodeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // topIV has no binding expression, but it is mapped to index 4 so that mapBindings returns
        // it for the superclass constructor's ImageView parameter.
        sViewsWithIds.put(R.id.topIV, 4);
    }
    private final CardView mboundView0;
    // Dirty bits: 0x2 promo code, 0x4 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

	public PromoCodeItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are 5 view slots: 0 is the root card, 1 to 3 are the text views and 4 is the
        // image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
	private PromoCodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable slots, which is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.descView.setTag(null);
        this.codeView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
	@Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the promo code; any other id is rejected with false.
        if (3 == variableId) {
            setPromoCode((PromoCodesResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPromoCode(PromoCodesResponse PromoCode) {
        this.mPromoCode = PromoCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promoCodeExpiryDate = null;
        PromoCodesResponse promoCode = this.mPromoCode;
        java.lang.String promoCodeTitle = null;
        java.lang.String promoCodeDescription = null;

        // Mask 0b110 covers the model bit 0x2 and the initial bit 0x4. With a null model, all
        // three strings stay null and each view's text is set to null.
        if ((dirtyFlags & 0b110L) != 0) {



                if (promoCode != null) {
                    // read promoCode.title
                    promoCodeTitle = promoCode.getTitle();
                    // read promoCode.description
                    promoCodeDescription = promoCode.getDescription();
                    // read promoCode.expiryDate
                    promoCodeExpiryDate = promoCode.getExpiryDate();
                }
        }
        if ((dirtyFlags & 0b110L) != 0) {
            TextViewBindingAdapter.setText(this.descView, promoCodeDescription);
            this.codeView.setText(promoCodeExpiryDate);
            TextViewBindingAdapter.setText(this.titleView, promoCodeTitle);
        }
    }
}
