package com.gallalor.client_android.util

import android.content.Context
import com.gallalor.client_android.model.UserModel
import f.j.a.a

object AnalyticsTracker {
    fun identifyUser(context: Context, userModel: UserModel?, language: String) {
        val phone = userModel?.phoneNumber
        val firstName = userModel?.firstName
        val lastName = userModel?.lastName
        val email = userModel?.email
        val gender = userModel?.gender ?: "N/A"
        val birthDate = userModel?.birthDate ?: "N/A"

        val analytics = a.z(context)
        // phone!! throws NullPointerException when userModel or its phone number is null. Names
        // and email may go through as null; gender and birth date fall back to "N/A".
        analytics.i(phone!!, f.j.a.t().apply {
            this.q("First Name", firstName)
            this.q("Last Name", lastName)
            this.q("Email", email)
            this.q("Gender", gender)
            this.q("BirthDate", birthDate)
            this.q("Mobile Number", phone)
            this.q("Language", language)
        }, null)
    }


    fun initSegment(context: Context) {
        // Branch, Firebase and Mixpanel integrations are added to this builder.
        val builder = a.j_2(context, AppAPIs.segmentKey)
        val analytics = builder
            .d()
            .c()
            .e(com.segment.analytics.android.integrations.branch.a.c)
            .e(com.segment.analytics.android.integrations.firebase.a.c)
            .e(com.segment.analytics.android.integrations.mixpanel.a.n)
            .a()
        a.s(analytics)

    }
}
