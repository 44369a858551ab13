/*
 * Wraps the booking initialisation data, and data is null unless it is set.
 */
package com.gallalor.client_android.model

data class InitBookingResponse(val data: InitBookingData? = null)
