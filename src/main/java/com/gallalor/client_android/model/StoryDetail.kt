/*
 * A story entry with media, a seen flag and an optional action. The action has a type code plus a
 * title, a promo code, a url or from and to places, and those places keep lat and lng as strings.
 * Every field is nullable.
 */
package com.gallalor.client_android.model

data class StoryDetail(
    val id: Int? = null,
    val seen: Boolean? = null,
    val description: String? = null,
    val media: String? = null,
    val action: StoryAction? = null
)

data class StoryAction(
    val type: Int? = null,
    val title: String? = null,
    val promoCode: StoryPromoCode? = null,
    val url: String? = null,
    val from: StoryPlace? = null,
    val to: StoryPlace? = null
)

data class StoryPromoCode(val code: String? = null, val type: String? = null, val amount: Int? = null)

data class StoryPlace(val lat: String? = null, val lng: String? = null, val name: String? = null)
