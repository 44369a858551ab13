/*
 * Abstract base for a promo-code detail binding that keeps two of its three text views and holds
 * the promo code that getPromoCode returns after a subclass's setPromoCode.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallalor.client_android.model.PromoCodesResponse;

public abstract class PromoCodeDetailBinding extends ViewDataBinding {

  public final TextView TVRidesNumber;

  public final TextView TVTitle;

  protected PromoCodesResponse mPromoCode;

  protected PromoCodeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView descriptionText, TextView promoCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned by parameter position: titleText becomes TVRidesNumber, descriptionText
    // becomes TVTitle, and promoCodeView is not stored.
    this.TVRidesNumber = titleText;
    this.TVTitle = descriptionText;
  }

  public abstract void setPromoCode(PromoCodesResponse promoCode);

  public PromoCodesResponse getPromoCode() {
    return mPromoCode;
  }
}
