/*
 * Login result wrapping the user token, which defaults to an empty UserTokenResponse.
 */
package com.gallalor.client_android.model

data class LoginResponse(val userToken: UserTokenResponse = UserTokenResponse())
