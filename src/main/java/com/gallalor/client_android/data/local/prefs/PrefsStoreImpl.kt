/*
 * Persists each PrefsStore value in the FastSave singleton under one fixed key, and returns a
 * default when that key has not been written.
 */
package com.gallalor.client_android.data.local.prefs

import com.appizona.yehiahd.fastsave.FastSave
import com.gallalor.client_android.model.UserTokenResponse

class PrefsStoreImpl : PrefsStore {
    override fun getUserCredentials(): UserTokenResponse? =
        FastSave.getInstance().getObject("user_credentials", UserTokenResponse::class.java)

    override fun saveUserCredentials(userCredentials: UserTokenResponse) {
        FastSave.getInstance().saveObject("user_credentials", userCredentials)
    }

    override fun clearUserCredentials() {
        FastSave.getInstance().deleteValue("user_credentials")
    }

    override fun getGuestToken(): String =
        FastSave.getInstance().getString("guest_token", "")

    // The token is stored ready for use as an Authorization header value
    override fun saveGuestToken(token: String) {
        // For example, saveGuestToken("abc") stores "Bearer abc", and getGuestToken returns that
        // same string. Passing a token that already carries the prefix would double it.
        FastSave.getInstance().saveString("guest_token", "Bearer $token")
    }

    override fun clearGuestToken() {
        FastSave.getInstance().deleteValue("guest_token")
    }

    /**
     * Defaults to true until setFirstJoinCompany stores a value.
     */
    override fun isFirstJoinCompany(): Boolean =
        FastSave.getInstance().getBoolean("first_join_company", true)

    override fun setFirstJoinCompany(value: Boolean) {
        FastSave.getInstance().saveBoolean("first_join_company", value)
    }

    /**
     * Returns 0 when no device id has been saved.
     */
    override fun getDeviceId(): Int =
        FastSave.getInstance().getInt("device_id", 0)

    override fun saveDeviceId(deviceId: Int) {
        FastSave.getInstance().saveInt("device_id", deviceId)
    }
}
