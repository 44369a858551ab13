/*
 * Declares the persisted session state the app reads and writes: user credentials, guest token,
 * status flags, device id, a timestamp, the next trip and a referral promo. Each value has a
 * getter and a setter, and credentials, guest token and promo also have a clear operation.
 */
package com.gallalor.client_android.data.local

import com.gallalor.client_android.model.MyTripsResponseCoreModel
import com.gallalor.client_android.model.ReferralPromo
import com.gallalor.client_android.model.UserTokenResponse

interface SessionStore {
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

    fun setFirstLogin(value: Boolean)
    fun isFirstSession(): Boolean
    fun setFirstSession(value: Boolean)

    fun hasTimeStamp(): Boolean
    fun getTimeStamp(): String
    fun saveTimeStamp(timeStamp: String)

    /**
     * getNextTrip is declared non-null, so whether a trip is stored is tested separately here.
     */
    fun hasNextTrip(): Boolean
    fun getNextTrip(): MyTripsResponseCoreModel
    fun saveNextTrip(nextTrip: MyTripsResponseCoreModel)

    fun isHiringBusStatus(): Boolean
    fun setHiringBusStatus(value: Boolean)

    fun getReferralPromo(): ReferralPromo
    fun saveReferralPromo(referralPromo: ReferralPromo)
    fun clearReferralPromo()

    fun hasSavedNextTrip(): Boolean
}
