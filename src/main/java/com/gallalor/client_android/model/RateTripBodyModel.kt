/*
 * Trip rating body in which tripId, rateValue, reasonId and comment are all nullable.
 */
package com.gallalor.client_android.model

data class RateTripBodyModel(
    val tripId: String? = null,
    val rateValue: Int? = null,
    val reasonId: Int? = null,
    val comment: String? = null
)
