/*
 * Narrower store for the login-related values that SessionStoreImpl forwards: credentials, guest
 * token, first-join flag and device id, each with a getter and a setter.
 */
package com.gallalor.client_android.data.local.prefs

import com.gallalor.client_android.model.UserTokenResponse

interface PrefsStore {
    fun getUserCredentials(): UserTokenResponse?
    fun saveUserCredentials(userCredentials: UserTokenResponse)
    fun clearUserCredentials()

    fun getGuestToken(): String
    fun saveGuestToken(token: String)
    fun clearGuestToken()

    fun isFirstJoinCompany(): Boolean
    fun setFirstJoinCompany(value: Boolean)

    fun getDeviceId(): Int
    fun saveDeviceId(deviceId: Int)
}
