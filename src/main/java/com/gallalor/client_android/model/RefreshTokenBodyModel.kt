/*
 * Refresh body whose refreshToken may be null, as in UserTokenResponse.
 */
package com.gallalor.client_android.model

data class RefreshTokenBodyModel(val refreshToken: String?)
