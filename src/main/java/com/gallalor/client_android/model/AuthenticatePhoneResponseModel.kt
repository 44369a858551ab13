/*
 * Phone-check response, where isNewUser defaults to false when data is absent.
 */
package com.gallalor.client_android.model

data class AuthenticatePhoneResponseModel(val data: AuthenticatePhoneData = AuthenticatePhoneData())

data class AuthenticatePhoneData(val isNewUser: Boolean = false)
