/*
 * Action attached to a story: type code, title, optional promo code, link and optional endpoints.
 */
package com.fenvilor.gallalor.storyview

data class Action(
        val type: Int = -1,
        val title: String = "",
        val promoCode: PromoCode? = null,
        val url: String = "",
        val from: LatLng? = null,
        val to: LatLng? = null
)
