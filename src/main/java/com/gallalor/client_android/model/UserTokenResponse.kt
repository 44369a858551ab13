package com.gallalor.client_android.model

/**
 * Stored credentials; the Authorization header is "$tokenType $accessToken".
 */
data class UserTokenResponse(
    val tokenType: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val userModel: UserModel? = null
)
