/*
 * Guest login body pairing a mobile number with a code.
 */
package com.gallalor.client_android.model

data class GuestLoginRequestModel(val mobile: String, val code: String)
