/*
 * Entry in ValidateAppKeyData's cancellationReasons list, where id, title and titleAr may be null.
 */
package com.gallalor.client_android.model

data class CancellationReasonsItem(val id: Int? = null, val title: String? = null, val titleAr: String? = null)
