/*
 * Has the same fields as AuthenticatePhoneBodyModel: a phone number plus its country code name.
 */
package com.gallalor.client_android.model

data class ForgetPasswordBodyModel(val phone: String, val countryCodeName: String)
