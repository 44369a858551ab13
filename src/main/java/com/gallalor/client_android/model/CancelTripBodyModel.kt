/*
 * Cancel request pairing a ticket id with a reason id; both are nullable.
 */
package com.gallalor.client_android.model

data class CancelTripBodyModel(val ticketId: String? = null, val reasonId: Int? = null)
