/*
 * Configures the Segment analytics client and identifies the signed-in user to it. initSegment
 * builds an instance with lifecycle tracking, screen-view recording and the Branch, Firebase and
 * Mixpanel integrations, then installs it as the process-wide singleton. identifyUser fetches that
 * singleton with Analytics.with and sends the user's profile as traits keyed by phone number, so
 * initSegment has to run first.
 */
package com.gallalor.client_android.util

import android.content.Context
import com.gallalor.client_android.model.UserModel
import com.segment.analytics.Analytics
import com.segment.analytics.Traits

object AnalyticsTracker {
    fun identifyUser(context: Context, userModel: UserModel?, language: String) {
        val phone = userModel?.phoneNumber
        val firstName = userModel?.firstName
        val lastName = userModel?.lastName
        val email = userModel?.email
        val gender = userModel?.gender ?: "N/A"
        val birthDate = userModel?.birthDate ?: "N/A"

        val analytics = Analytics.with(context)
        // Identification is skipped when userModel or its phone number is null. Names
        // and email may go through as null; gender and birth date fall back to "N/A".
        if (phone == null) return
        // The phone number serves as the user id and is repeated as the "Mobile Number" trait; the
        // last argument passes no extra options.
        analytics.identify(phone, Traits().apply {
            this.putValue("First Name", firstName)
            this.putValue("Last Name", lastName)
            this.putValue("Email", email)
            this.putValue("Gender", gender)
            this.putValue("BirthDate", birthDate)
            this.putValue("Mobile Number", phone)
            this.putValue("Language", language)
        }, null)
    }


    fun initSegment(context: Context) {
        val builder = Analytics.Builder(context, AppAPIs.getSegmentKey())
        val analytics = builder
            .trackApplicationLifecycleEvents()
            .recordScreenViews()
            .use(com.segment.analytics.android.integrations.branch.BranchIntegration.FACTORY)
            .use(com.segment.analytics.android.integrations.firebase.FirebaseIntegration.FACTORY)
            .use(com.segment.analytics.android.integrations.mixpanel.MixpanelIntegration.FACTORY)
            .build()
        // Segment lets the singleton be set only once, before any Analytics.with call.
        Analytics.setSingletonInstance(analytics)

    }
}
