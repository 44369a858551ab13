/*
 * Phone verification body with the phone number, code and country code name, all required.
 */
package com.gallalor.client_android.model

data class VerifyPhoneBodyModel(val phone: String, val code: String, val countryCodeName: String)
