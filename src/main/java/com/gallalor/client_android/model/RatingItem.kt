/*
 * Entry in ValidateAppKeyData's ratings list, shaped like CancellationReasonsItem.
 */
package com.gallalor.client_android.model

data class RatingItem(val id: Int? = null, val title: String? = null, val titleAr: String? = null)
