/*
 * Request body carrying a phone number and its country code name.
 */
package com.gallalor.client_android.model

data class AuthenticatePhoneBodyModel(val phone: String, val countryCodeName: String)
