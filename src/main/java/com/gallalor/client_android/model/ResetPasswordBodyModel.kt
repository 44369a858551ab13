/*
 * Reset body carrying the phone number, code, password and country code name, all required.
 */
package com.gallalor.client_android.model

data class ResetPasswordBodyModel(
    val phone: String,
    val code: String,
    val password: String,
    val countryCodeName: String
)
