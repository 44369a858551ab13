/*
 * Tags Crashlytics crash reports with the phone number, storing null as an empty string.
 */
package com.gallalor.client_android.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter {
    fun recordPhoneNumber(phoneNumber: String?) {
        FirebaseCrashlytics.getInstance().setCustomKey("phoneNo", phoneNumber ?: "")
    }
}
