package com.gallalor.client_android.model

/**
 * A saved card as the payment-method list shows it.
 */
data class GetCreditCardsResponseCoreModel(
    val id: Int? = null,
    val paymentId: Int? = null,
    val cardSubType: String? = null,
    val cardMaskedPan: String? = null,
    val lastUsed: Boolean? = null,
    val expireDate: String? = null,
    val cardModelName: String? = null,
    val paymobTokenId: Int? = null,
    val paymentMethod: Int? = null,
    val isActive: Boolean? = null
)
