/*
 * Password login body with the phone number, password and country code name, all required.
 */
package com.gallalor.client_android.model

data class UserTokenBody(val phone: String, val password: String, val countryCodeName: String)
