package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.R;
import com.gallalor.client_android.model.PromoCodesResponse;
import com.gallalor.client_android.util.ViewBindingAdapters;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

/**
 * Binds a PromoCodesResponse to a promo code card. setPromoCode, or setVariable with id 11, stores
 * it in mPromoCode, sets bit 0x1 and requests a rebind; executeBindings then writes its title into
 * TVTitle. invalidateAll sets bit 0x2, which also puts the end drawable on TVRidesNumber, and both
 * bits fall in the 0x3 mask that guards the title.
 */
public class PromoCodeDetailBindingImpl extends PromoCodeDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slot 3 has an id entry; the root card at 0 and the views at 1 and 2 are mapped
        // without ids. The constructor passes slots 2, 1 and 3 in that order to the base class.
        sViewsWithIds.put(R.id.TV_ridesNumber, 3);
    }

    private final OptRoundCardView cardView;

    private long dirtyFlags = -1L;

    public PromoCodeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PromoCodeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.TVRidesNumber.setTag(null);
        this.TVTitle.setTag(null);
        this.cardView = (OptRoundCardView) bindings[0];
        this.cardView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit that sets the drawable, and it is also inside the 0x3 title
            // mask.
            dirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the promo code variable id; other ids return false.
        if (11 == variableId) {
            setPromoCode((PromoCodesResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPromoCode(PromoCodesResponse promoCode) {
        this.mPromoCode = promoCode;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PromoCodesResponse promoCode = this.mPromoCode;
        // A null promoCode yields null title text, and no bit in 0x3 skips the read entirely.
        java.lang.String promoCodeTitle = ((dirtyFlags & 0x3L) != 0)
                ? ((promoCode) != null ? promoCode.getTitle() : null)
                : null;
        // Example: setPromoCode alone gives 0x1; 0x1 & 0x2 = 0 leaves the drawable as it is, while
        // 0x1 & 0x3 updates the title.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setDrawableEnd(this.TVRidesNumber, "ic_arrow_details");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TVTitle, promoCodeTitle);
        }
    }
}
