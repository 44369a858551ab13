/*
 * Abstract data-binding base for a promo code row with three text views, holding a
 * PromoCodesResponse that is set through an abstract setter and read back with getPromoCode.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.PromoCodesResponse;

public abstract class PromoCodeBinding extends ViewDataBinding {

    protected PromoCodesResponse mPromoCode;
    public final TextView descView;
    public final TextView codeView;
    public final TextView titleView;

    /**
     * Argument names differ from the fields they fill: code goes to descView, codeDesc to codeView
     * and codeInfo to titleView, while saveImg is not stored.
     */
    protected PromoCodeBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView code,
                               TextView codeDesc,
                               TextView codeInfo,
                               ImageView saveImg) {
        super(bindingComponent, root, localFieldCount);
        this.descView = code;
        this.codeView = codeDesc;
        this.titleView = codeInfo;

    }

    public abstract void setPromoCode(PromoCodesResponse promoCode);

    public PromoCodesResponse getPromoCode() {
        return mPromoCode;
    }

}
