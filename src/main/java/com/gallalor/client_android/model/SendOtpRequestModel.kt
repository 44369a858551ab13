/*
 * Request body holding only the mobile number.
 */
package com.gallalor.client_android.model

data class SendOtpRequestModel(val mobile: String)
