/*
 * Implements SessionStore by splitting the work between two backends. Credentials, guest token,
 * the first-join flag and the device id are forwarded to the injected PrefsStore. Every other
 * value is read and written directly through the FastSave singleton. The shown PrefsStoreImpl also
 * writes to FastSave, so with it injected both halves share one key space, and a new key here must
 * not reuse a PrefsStore key.
 */
package com.gallalor.client_android.data.local

import com.appizona.yehiahd.fastsave.FastSave
import com.gallalor.client_android.data.local.prefs.PrefsStore
import com.gallalor.client_android.model.MyTripsResponseCoreModel
import com.gallalor.client_android.model.ReferralPromo
import com.gallalor.client_android.model.UserTokenResponse

class SessionStoreImpl(private val prefsHelper: PrefsStore) : SessionStore {
    override fun getUserCredentials(): UserTokenResponse? = prefsHelper.getUserCredentials()

    override fun saveUserCredentials(userCredentials: UserTokenResponse) {
        prefsHelper.saveUserCredentials(userCredentials)
    }

    override fun clearUserCredentials() {
        prefsHelper.clearUserCredentials()
    }

    override fun getGuestToken(): String = prefsHelper.getGuestToken()

    override fun saveGuestToken(token: String) {
        prefsHelper.saveGuestToken(token)
    }

    override fun clearGuestToken() {
        prefsHelper.clearGuestToken()
    }

    override fun isFirstJoinCompany(): Boolean = prefsHelper.isFirstJoinCompany()

    override fun setFirstJoinCompany(value: Boolean) {
        prefsHelper.setFirstJoinCompany(value)
    }

    override fun getDeviceId(): Int = prefsHelper.getDeviceId()

    override fun saveDeviceId(deviceId: Int) {
        prefsHelper.saveDeviceId(deviceId)
    }

    override fun setFirstLogin(value: Boolean) {
        FastSave.getInstance().saveBoolean("first_login", value)
    }

    /**
     * Defaults to true, so a fresh install counts as a first session until setFirstSession(false)
     * is called.
     */
    override fun isFirstSession(): Boolean = FastSave.getInstance().getBoolean("first_session", true)

    override fun setFirstSession(value: Boolean) {
        FastSave.getInstance().saveBoolean("first_session", value)
    }

    /**
     * getTimeStamp returns a default when the key is absent, so this key check is what tells a
     * missing timestamp from a saved one.
     */
    override fun hasTimeStamp(): Boolean = FastSave.getInstance().isKeyExists("timeStamp")

    override fun getTimeStamp(): String = FastSave.getInstance().getString("timeStamp", "")

    override fun saveTimeStamp(timeStamp: String) {
        FastSave.getInstance().saveString("timeStamp", timeStamp)
    }

    override fun hasSavedNextTrip(): Boolean = FastSave.getInstance().isKeyExists("nextTrip")

    /**
     * The return type is non-null even though nothing may be stored under nextTrip, so test
     * hasNextTrip or hasSavedNextTrip before reading.
     */
    override fun getNextTrip(): MyTripsResponseCoreModel =
        FastSave.getInstance().getObject("nextTrip", MyTripsResponseCoreModel::class.java)

    override fun saveNextTrip(nextTrip: MyTripsResponseCoreModel) {
        FastSave.getInstance().saveObject("nextTrip", nextTrip)
    }

    /**
     * Defaults to true when the flag has never been set.
     */
    override fun isHiringBusStatus(): Boolean = FastSave.getInstance().getBoolean("hiringBusStatus", true)

    override fun setHiringBusStatus(value: Boolean) {
        FastSave.getInstance().saveBoolean("hiringBusStatus", value)
    }

    // Falls back to a zero-valued promo when none has been stored
    override fun getReferralPromo(): ReferralPromo {
        return FastSave.getInstance().getObject("PromoCode", ReferralPromo::class.java)
            ?: ReferralPromo(
                code = "0",
                percentage = "0"
            )
    }

    override fun saveReferralPromo(referralPromo: ReferralPromo) {
        FastSave.getInstance().saveObject("PromoCode", referralPromo)
    }

    /**
     * Overwrites the key with an empty promo instead of deleting it, so getReferralPromo
     * afterwards returns that empty promo rather than its zero-valued fallback.
     */
    override fun clearReferralPromo() {
        FastSave.getInstance().saveObject("PromoCode", ReferralPromo(code = "", percentage = ""))
    }

    /**
     * Tests the same nextTrip key as hasSavedNextTrip, so both give the same answer.
     */
    override fun hasNextTrip(): Boolean = FastSave.getInstance().isKeyExists("nextTrip")
}
