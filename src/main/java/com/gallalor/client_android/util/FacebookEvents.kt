/*
 * Thin wrappers that log standard Facebook app events through a logger the caller passes in, some
 * adding a value or a parameter bundle.
 */
package com.gallalor.client_android.util

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger

object FacebookEvents {
    fun logAddToCart(appEventsLogger: AppEventsLogger){
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART)
    }

    fun logCompleteRegistration(appEventsLogger: AppEventsLogger){
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION)
    }

    fun logRating(appEventsLogger: AppEventsLogger, rating: Int){
        // The given rating travels as the event's value to sum.
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_RATED, rating.toDouble())
    }

    /**
     * Both areas are joined with one space into the search string, so "Downtown" and "Airport" are
     * logged as "Downtown Airport".
     */
    fun logSearch(appEventsLogger: AppEventsLogger, fromArea: String, toArea: String){
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING,"$fromArea $toArea")
        })
    }

    fun logContentView(appEventsLogger: AppEventsLogger, contentType: String){
        // The content type goes in as given under the standard content-type parameter.
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,contentType)
        })
    }
}
