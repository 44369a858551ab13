/*
 * Sends each in-app analytics event to four services at once: Mixpanel, Firebase Analytics, the
 * Facebook app events logger and Adjust. It also keeps the Mixpanel people profile in step with
 * the signed-in user. Callers get the SDK clients from the create factories, pass them into a
 * track method, and that method sends one event name to Mixpanel, Firebase and Facebook, plus a
 * fixed token to Adjust. Methods that take a UserModel start from buildUserJson and
 * buildUserBundle, which carry the shared Device, Gender and BirthDate fields, then add
 * event-specific keys on top, while addCommonAdjustParams does the same for Adjust. Nothing is
 * stored between calls, so the trackers can run in any order. identifyUser and updateUserProfile
 * both act on whatever Mixpanel's current distinct id is when they are called.
 */
package com.gallalor.client_android.util

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.gallalor.client_android.model.SuggestNewTripBodyModel
import com.gallalor.client_android.model.UserModel
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

/**
 * The class holds no instance state and every member lives in the companion object, so callers
 * invoke AnalyticsTracker2.trackSomething(...) without constructing anything.
 */
class AnalyticsTracker2 {

    /**
     * Each call builds its own JSONObject, Bundle and AdjustEvent, so no payload from one event is
     * carried into the next; any state lives only inside the SDK clients that callers pass in.
     */
    companion object {

        /**
         * Identifies the people profile by the current distinct id, sets one merged JSON object on
         * it, then unsets three keys. locationTo, locationFrom and bookedride are optional. Left
         * at their defaults they are not sent, and because people.set only touches the keys it
         * receives, the values already stored on the profile stay as they are.
         */
        fun updateUserProfile(
            mixpanelAPI: MixpanelAPI,
            model: UserModel?,
            locationTo: String = "",
            locationFrom: String = "",
            bookedride: String? = null,
            DriverRegistered: Boolean = false
        ) {
            // Identify the people profile by the current distinct id
            mixpanelAPI.people.identify(mixpanelAPI.distinctId)

            // Build a JSON object with the user's profile details
            val mixpanelUserProfile = buildUserJson(model).apply {
                // These puts land on top of buildUserJson's base object. Name, email and phone
                // fall back to the literal "N/A" when the model or the field is null, so a call
                // with no user still writes every one of these keys.
                put("First Name", model?.firstName ?: "N/A")
                put("Last Name", model?.lastName ?: "N/A")
                // The $-prefixed keys are Mixpanel's reserved people properties for email and
                // phone. The backslash only stops Kotlin from reading $ as the start of a string
                // template.
                put("\$email", model?.email ?: "N/A")
                put("\$phone", model?.phoneNumber ?: "N/A")
                // org.json put replaces an existing mapping. This line therefore overwrites the
                // "Android" that buildUserJson set, so the profile stores lowercase "android"
                // while events from the trackers below carry "Android".
                put("Device", "android")
                put("Gender", model?.gender ?: "N/A")
                put("BirthDate", model?.birthDate ?: "N/A")
                // Whatever LocaleHelper.getLanguage() returns is stored as it is; "en" is written
                // only when it returns null.
                put("Language", LocaleHelper.getLanguage() ?: "en")
                // This key has no "N/A" fallback. When model or completedTrips is null, org.json's
                // put with a null value removes the key instead of storing it, so nothing is sent
                // and the profile keeps its previous CompletedTrips.
                put("CompletedTrips", model?.completedTrips)
                // The flag is always sent, so a call that omits it writes false even over a
                // profile that previously had true.
                put("DriverRegistered", DriverRegistered)
                // The empty string means "not supplied". For example, updateUserProfile(api, user,
                // locationTo = "X") writes only Last_request_location_to and leaves the stored
                // from-location untouched.
                if (locationFrom != "")
                    put("Last_request_location_from", locationFrom)
                if (locationTo != "")
                    put("Last_request_location_to", locationTo)
                // bookedride uses null rather than the empty string as its "not supplied" marker,
                // so an explicit "" is still sent and written to the profile.
                if(bookedride!=null)
                    put("Last_booked_ride", bookedride)

            }

            // Update the user profile in Mixpanel
            mixpanelAPI.people.set(mixpanelUserProfile)

            // Unset unwanted properties
            mixpanelAPI.people.unset("Email")
            // The unsets run after set, so they clear only these keys. None of them is among the
            // keys written above, where email and phone go to $email and $phone instead.
            mixpanelAPI.people.unset("Mobile Number")
            // Last_opened_app is removed on every profile update, so any value stored under it
            // elsewhere lasts only until the next call here.
            mixpanelAPI.people.unset("Last_opened_app")
        }

        /**
         * Adds the Adjust counterpart of the shared user fields as callback parameters, with
         * missing values as "N/A". Unlike the Bundle and JSON helpers, it mutates the event it is
         * given instead of returning a new one, so it has to run before Adjust.trackEvent.
         */
        private fun addCommonAdjustParams(adjustEvent: AdjustEvent, model: UserModel?) {
            adjustEvent.addCallbackParameter("Device", "Android")
            adjustEvent.addCallbackParameter("Gender", model?.gender ?: "N/A")
            adjustEvent.addCallbackParameter("BirthDate", model?.birthDate ?: "N/A")
        }

        /**
         * Returns a new Bundle with Device, Gender and BirthDate, using "N/A" for missing values.
         * Callers share this one Bundle between Firebase and the Facebook logger, so any
         * event-specific keys must be added before either logEvent call.
         */
        private fun buildUserBundle(model: UserModel?): Bundle {
            return Bundle().apply {
                putString("Device", "Android")
                putString("Gender", model?.gender ?: "N/A")
                putString("BirthDate", model?.birthDate ?: "N/A")
            }
        }

        /**
         * Mixpanel counterpart of buildUserBundle, with the same three keys and fallbacks. Each
         * call returns a fresh JSONObject, so the apply blocks that add keys to it never change
         * another event's properties.
         */
        private fun buildUserJson(model: UserModel?): JSONObject {
            return JSONObject().apply {
                put("Device", "Android")
                put("Gender", model?.gender ?: "N/A")
                put("BirthDate", model?.birthDate ?: "N/A")
            }
        }

        /**
         * This is the common shape for a tracker that takes a model: one Bundle shared by Firebase
         * and Facebook, a separate JSONObject for Mixpanel, and an AdjustEvent with a token fixed
         * per event. The four sends run in this order, and an exception thrown by one SDK call
         * would skip the ones after it.
         */
        fun trackExploreSearch(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val userProperties = buildUserBundle(model)
            mixpanelAPI.track("Explore_Search", buildUserJson(model))
            firebaseAnalytics.logEvent("Explore_Search", userProperties)
            appEventsLogger.logEvent("Explore_Search", userProperties)
            // also runs addCommonAdjustParams for its side effect and returns the same event, so
            // let receives the event with its callback parameters already attached.
            AdjustEvent("l8mdgm").also { adjustEvent -> addCommonAdjustParams(adjustEvent, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * Differs from trackExploreSearch only in the event name and the Adjust token. A new
         * tracker of this kind needs the same name in all three string-named calls.
         */
        fun trackHomeBookShortcut(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val userProperties = buildUserBundle(model)
            mixpanelAPI.track("Home_Book_Shortcut", buildUserJson(model))
            firebaseAnalytics.logEvent("Home_Book_Shortcut", userProperties)
            appEventsLogger.logEvent("Home_Book_Shortcut", userProperties)
            AdjustEvent("7qfiws").also { adjustEvent -> addCommonAdjustParams(adjustEvent, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * The event name is written three times. Changing it in only one call would split this
         * event across differently named series in the services.
         */
        fun trackMapStationInfoWindowClick(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val userProperties = buildUserBundle(model)
            mixpanelAPI.track("home_map_station_info_window_click", buildUserJson(model))
            firebaseAnalytics.logEvent("home_map_station_info_window_click", userProperties)
            appEventsLogger.logEvent("home_map_station_info_window_click", userProperties)
            AdjustEvent("ozuj5n").also { adjustEvent -> addCommonAdjustParams(adjustEvent, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * Sends only the three base user fields, just as trackMapStationInfoWindowClick does; the
         * two differ in event name and token.
         */
        fun trackMapStationClick(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val userProperties = buildUserBundle(model)
            mixpanelAPI.track("home_map_station_click", buildUserJson(model))
            firebaseAnalytics.logEvent("home_map_station_click", userProperties)
            appEventsLogger.logEvent("home_map_station_click", userProperties)
            AdjustEvent("ib2azq").also { adjustEvent -> addCommonAdjustParams(adjustEvent, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * Like the other base-field trackers, passing a null model still sends the event, with
         * Gender and BirthDate set to "N/A".
         */
        fun trackHomePage(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val userProperties = buildUserBundle(model)
            mixpanelAPI.track("Home_Page", buildUserJson(model))
            firebaseAnalytics.logEvent("Home_Page", userProperties)
            appEventsLogger.logEvent("Home_Page", userProperties)
            AdjustEvent("d5kzwu").also { adjustEvent -> addCommonAdjustParams(adjustEvent, model) }.let { Adjust.trackEvent(it) }
        }

        // --- Upcoming events (no model required) ---
        fun trackUpcomingTripDetailsButton(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger) {
            // Trackers without a model send no user fields: Mixpanel's one-argument track,
            // Bundle.EMPTY for Firebase, and the name-only Facebook overload.
            mixpanelAPI.track("home_upcoming_trip_details_button")
            firebaseAnalytics.logEvent("home_upcoming_trip_details_button", Bundle.EMPTY)
            appEventsLogger.logEvent("home_upcoming_trip_details_button")
            // addCommonAdjustParams is not called here, so Adjust receives this event without any
            // callback parameters.
            AdjustEvent("td3uvl")?.let { Adjust.trackEvent(it) }
        }

        /**
         * Same shape as trackUpcomingTripDetailsButton, with its own event name and Adjust token.
         */
        fun trackUpcomingTripDirections(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger) {
            mixpanelAPI.track("home_upcoming_trip_directions")
            firebaseAnalytics.logEvent("home_upcoming_trip_directions", Bundle.EMPTY)
            appEventsLogger.logEvent("home_upcoming_trip_directions")
            AdjustEvent("uyv2ys")?.let { Adjust.trackEvent(it) }
        }

        // --- Event: Initiate Search Saved Destination Click (with model) ---
        fun trackSavedDestinationSearchClick(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            // This Bundle is called propertiesBundle here and b further down, but it is built and
            // shared exactly like userProperties in the earlier trackers.
            val propertiesBundle = buildUserBundle(model)
            mixpanelAPI.track("initiate_search_saved_destination_click", buildUserJson(model))
            firebaseAnalytics.logEvent("initiate_search_saved_destination_click", propertiesBundle)
            appEventsLogger.logEvent("initiate_search_saved_destination_click", propertiesBundle)
            AdjustEvent("7f1rwo").also { adjustEvent -> addCommonAdjustParams(adjustEvent, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * Differs from trackSavedDestinationSearchClick only in the event name and the Adjust
         * token.
         */
        fun trackSavedTripSearchClick(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val propertiesBundle = buildUserBundle(model)
            mixpanelAPI.track("initiate_search_saved_trip_click", buildUserJson(model))
            firebaseAnalytics.logEvent("initiate_search_saved_trip_click", propertiesBundle)
            appEventsLogger.logEvent("initiate_search_saved_trip_click", propertiesBundle)
            AdjustEvent("qrqv1k").also { adjustEvent -> addCommonAdjustParams(adjustEvent, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * Because it needs no model, this event can be sent before any user data is loaded.
         */
        fun trackLineTab(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger) {
            mixpanelAPI.track("Line_Tab")
            firebaseAnalytics.logEvent("Line_Tab", Bundle.EMPTY)
            appEventsLogger.logEvent("Line_Tab")
            AdjustEvent("q8zg30")?.let { Adjust.trackEvent(it) }
        }

        // --- Event: Login (with model parameter) ---
        fun trackLogin(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            // Mixpanel event for login with detailed properties
            mixpanelAPI.track(
                "Login",
                buildUserJson(model).apply {
                    // Login adds identity fields on top of the base three. The Mixpanel keys here
                    // use spaces ("First Name", "Mobile Number") and a plain "Email", while the
                    // Bundle below uses underscores, so queries must use each service's own
                    // spelling.
                    put("First Name", model?.firstName ?: "N/A")
                    put("Last Name", model?.lastName ?: "N/A")
                    put("Email", model?.email ?: "N/A")
                    put("Mobile Number", model?.phoneNumber ?: "N/A")
                }
            )

            // Firebase and Facebook events
            val propertiesBundle = buildUserBundle(model).apply {
                // This Bundle is passed to both Firebase and Facebook, so both receive First_Name,
                // Last_Name, Email and Mobile_Number, with "N/A" for missing values.
                putString("First_Name", model?.firstName ?: "N/A")
                putString("Last_Name", model?.lastName ?: "N/A")
                putString("Email", model?.email ?: "N/A")
                putString("Mobile_Number", model?.phoneNumber ?: "N/A")
            }
            // Firebase and Facebook receive the same Bundle instance, so both see identical
            // parameters for this event.
            firebaseAnalytics.logEvent("Login", propertiesBundle)
            appEventsLogger.logEvent("Login", propertiesBundle)

            // Adjust event
            AdjustEvent("w2yv5f").also { adjustEvent ->
                addCommonAdjustParams(adjustEvent, model)
                // The Adjust keys mix the two spellings: "First Name" has a space, while the other
                // three use underscores. Reports that filter on Adjust parameters must use these
                // exact keys.
                adjustEvent.addCallbackParameter("First Name", model?.firstName ?: "N/A")
                adjustEvent.addCallbackParameter("Last_Name", model?.lastName ?: "N/A")
                adjustEvent.addCallbackParameter("Email", model?.email ?: "N/A")
                adjustEvent.addCallbackParameter("Mobile_Number", model?.phoneNumber ?: "N/A")
            }.let { Adjust.trackEvent(it) }
        }

        // --- Event: Logged Out (with model parameter) ---
        fun trackLoggedOut(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            // Firebase, Facebook, Mixpanel
            val propertiesBundle = buildUserBundle(model)
            // LoggedOut carries only the base fields. If the caller passes null because the user
            // has already been cleared, Gender and BirthDate go out as "N/A".
            mixpanelAPI.track("LoggedOut", buildUserJson(model))
            firebaseAnalytics.logEvent("LoggedOut", propertiesBundle)
            appEventsLogger.logEvent("LoggedOut", propertiesBundle)
            AdjustEvent("qzjdxh").also { adjustEvent -> addCommonAdjustParams(adjustEvent, model) }.let { Adjust.trackEvent(it) }
        }

        // --- Event: Opened Home Stories (with model parameter) ---
        fun trackOpenedHomeStories(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            // This tracker sends only the base fields and takes no event-specific arguments.
            val propertiesBundle = buildUserBundle(model)
            mixpanelAPI.track("Opened_Home_Stories", buildUserJson(model))
            firebaseAnalytics.logEvent("Opened_Home_Stories", propertiesBundle)
            appEventsLogger.logEvent("Opened_Home_Stories", propertiesBundle)
            AdjustEvent("zhlyx7").also { adjustEvent -> addCommonAdjustParams(adjustEvent, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * Plan_Tab, like Line_Tab, is one of the trackers without a model, so it sends only the
         * event name.
         */
        fun trackPlanTab(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger) {
            mixpanelAPI.track("Plan_Tab")
            firebaseAnalytics.logEvent("Plan_Tab", Bundle.EMPTY)
            appEventsLogger.logEvent("Plan_Tab")
            AdjustEvent("b5m38q")?.let { Adjust.trackEvent(it) }
        }

        /**
         * The profile history pages are tracked as bare events, without a trip id or any user
         * field.
         */
        fun trackProfileHistoryTripDetails(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger) {
            mixpanelAPI.track("profile_history_trip_details_page")
            firebaseAnalytics.logEvent("profile_history_trip_details_page", Bundle.EMPTY)
            appEventsLogger.logEvent("profile_history_trip_details_page")
            AdjustEvent("gp3t0o")?.let { Adjust.trackEvent(it) }
        }

        /**
         * Same shape as trackProfileHistoryTripDetails, under its own event name and token.
         */
        fun trackProfileHistoryTripsTab(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger) {
            mixpanelAPI.track("profile_history_trips_tab")
            firebaseAnalytics.logEvent("profile_history_trips_tab", Bundle.EMPTY)
            appEventsLogger.logEvent("profile_history_trips_tab")
            AdjustEvent("30cdqe")?.let { Adjust.trackEvent(it) }
        }

        /**
         * The event name is sent with exactly this spelling to the three string-named services, so
         * renaming it would start a new event series in each of them.
         */
        fun trackProfileReferralShare(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger) {
            mixpanelAPI.track("profile_referal_share")
            firebaseAnalytics.logEvent("profile_referal_share", Bundle.EMPTY)
            appEventsLogger.logEvent("profile_referal_share")
            AdjustEvent("jia1hk")?.let { Adjust.trackEvent(it) }
        }

        // --- Event: Rated Trip (with model and rating parameter) ---
        fun trackRatedTrip(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?, rating: Int, tripId: String) {
            mixpanelAPI.track(
                "rated_trip", buildUserJson(model).apply {
                    // rating goes into the Mixpanel JSON as a number and tripId as a string. The
                    // Bundle below keeps the same types with putInt and putString, while Adjust
                    // gets rating.toString(), so a rating of 4 is sent as "4".
                    put("Rate", rating)
                    put("tripID", tripId)
                })
            val propertiesBundle = buildUserBundle(model).apply {
                // The Bundle keys match the Mixpanel keys here ("tripID", "Rate"), unlike Login,
                // where the two spellings differ.
                putString("tripID", tripId)
                putInt("Rate", rating)
            }
            firebaseAnalytics.logEvent("rated_trip", propertiesBundle)
            appEventsLogger.logEvent("rated_trip", propertiesBundle)
            AdjustEvent("29jo5t").also { adjustEvent ->
                addCommonAdjustParams(adjustEvent, model)
                // Adjust callback parameters are added as strings, which is why the integer rating
                // is converted before it is added.
                adjustEvent.addCallbackParameter("Rate", rating.toString())
                adjustEvent.addCallbackParameter("tripID", tripId)
            }.let { Adjust.trackEvent(it) }
        }

        // --- Event: Report Trip Details (with model parameter) ---
        fun trackReportTripDetails(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?, tripId: String) {
            // The report and share trip events add a single TripID key (capital T, unlike
            // rated_trip's tripID) and send it the same way to all four services.
            mixpanelAPI.track(
                "report_trip_details_button", buildUserJson(model).apply {
                    put("TripID", tripId)
                })
            val propertiesBundle = buildUserBundle(model).apply {
                // The trip id is added before the Bundle reaches either logEvent call, so Firebase
                // and Facebook both receive it.
                putString("TripID", tripId)
            }
            firebaseAnalytics.logEvent("report_trip_details_button", propertiesBundle)
            appEventsLogger.logEvent("report_trip_details_button", propertiesBundle)
            AdjustEvent("95xoeu").also { adjustEvent ->
                addCommonAdjustParams(adjustEvent, model)
                // Adjust receives the same TripID key next to the three common parameters.
                adjustEvent.addCallbackParameter("TripID", tripId)
            }.let { Adjust.trackEvent(it) }
        }

        fun trackReversedLineHomeScreen(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger) {
            mixpanelAPI.track("ReversedLine_homeScreen")
            firebaseAnalytics.logEvent("ReversedLine_homeScreen", Bundle.EMPTY)
            appEventsLogger.logEvent("ReversedLine_homeScreen")
            // No model is taken here, so Adjust again receives this event with no callback
            // parameters.
            AdjustEvent("vg666j")?.let { Adjust.trackEvent(it) }
        }

        fun trackProfileSavedTripsTab(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger) {
            // Same bare-event shape as the other profile tab trackers.
            mixpanelAPI.track("profile_saved_trips_tab")
            firebaseAnalytics.logEvent("profile_saved_trips_tab", Bundle.EMPTY)
            appEventsLogger.logEvent("profile_saved_trips_tab")
            AdjustEvent("4obmlh")?.let { Adjust.trackEvent(it) }
        }

        // --- Event: Search Results Page (with model parameter) ---
        fun trackSearchResultsPage(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            // This tracker sends only the base fields and takes no search details.
            val propertiesBundle = buildUserBundle(model)
            mixpanelAPI.track("Search_Results_Page", buildUserJson(model))
            firebaseAnalytics.logEvent("Search_Results_Page", propertiesBundle)
            appEventsLogger.logEvent("Search_Results_Page", propertiesBundle)
            AdjustEvent("y421vp").also { adjustEvent -> addCommonAdjustParams(adjustEvent, model) }.let { Adjust.trackEvent(it) }
        }

        // --- Event: Share Trip Details (with model and tripId parameters) ---
        fun trackShareTripDetails(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?, tripId: String) {
            // Same as trackReportTripDetails, with the same TripID key under a different event
            // name and token.
            mixpanelAPI.track(
                "share_trip_details_button", buildUserJson(model).apply {
                    put("TripID", tripId)
                })
            val propertiesBundle = buildUserBundle(model).apply {
                putString("TripID", tripId)
            }
            firebaseAnalytics.logEvent("share_trip_details_button", propertiesBundle)
            appEventsLogger.logEvent("share_trip_details_button", propertiesBundle)
            AdjustEvent("tips6u").also { adjustEvent ->
                addCommonAdjustParams(adjustEvent, model)
                adjustEvent.addCallbackParameter("TripID", tripId)
            }.let { Adjust.trackEvent(it) }
        }

        // --- Event: Sign Up (with model parameter) ---
        fun trackSignUp(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            // Mixpanel event for sign-up with detailed properties
            mixpanelAPI.track(
                "SignUp",
                buildUserJson(model).apply {
                    // SignUp sends the same identity fields as trackLogin, key for key across all
                    // four services, under its own event name and Adjust token.
                    put("First Name", model?.firstName ?: "N/A")
                    put("Last Name", model?.lastName ?: "N/A")
                    put("Email", model?.email ?: "N/A")
                    put("Mobile Number", model?.phoneNumber ?: "N/A")
                }
            )

            // Firebase and Facebook events
            val propertiesBundle = buildUserBundle(model).apply {
                putString("First_Name", model?.firstName ?: "N/A")
                putString("Last_Name", model?.lastName ?: "N/A")
                putString("Email", model?.email ?: "N/A")
                putString("Mobile_Number", model?.phoneNumber ?: "N/A")
            }
            // The shared Bundle already contains the identity fields with "N/A" fallbacks when it
            // reaches these calls.
            firebaseAnalytics.logEvent("SignUp", propertiesBundle)
            appEventsLogger.logEvent("SignUp", propertiesBundle)

            // Adjust event
            AdjustEvent("b88lrv").also { adjustEvent ->
                addCommonAdjustParams(adjustEvent, model)
                // As in trackLogin, "First Name" keeps a space while the other Adjust keys use
                // underscores.
                adjustEvent.addCallbackParameter("First Name", model?.firstName ?: "N/A")
                adjustEvent.addCallbackParameter("Last_Name", model?.lastName ?: "N/A")
                adjustEvent.addCallbackParameter("Email", model?.email ?: "N/A")
                adjustEvent.addCallbackParameter("Mobile_Number", model?.phoneNumber ?: "N/A")
            }.let { Adjust.trackEvent(it) }
        }

        // --- Event: Success Booking (with model and trip details) ---
        fun trackSuccessBooking(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?, stationName: String?, areaName: String?) {
            // Station and area names are optional, and null becomes "N/A" in all four payloads.
            // For example, stationName = null and areaName = "X" send StationName = "N/A" and
            // AreaName = "X" everywhere.
            mixpanelAPI.track(
                "Success_Booking",
                buildUserJson(model).apply {
                    put("StationName", stationName ?: "N/A")
                    put("AreaName", areaName ?: "N/A")
                })
            val propertiesBundle = buildUserBundle(model).apply {
                putString("StationName", stationName ?: "N/A")
                putString("AreaName", areaName ?: "N/A")
            }
            firebaseAnalytics.logEvent("Success_Booking", propertiesBundle)
            appEventsLogger.logEvent("Success_Booking", propertiesBundle)
            AdjustEvent("lqsf5j").also { adjustEvent ->
                addCommonAdjustParams(adjustEvent, model)
                adjustEvent.addCallbackParameter("StationName", stationName ?: "N/A")
                adjustEvent.addCallbackParameter("AreaName", areaName ?: "N/A")
            }.let { Adjust.trackEvent(it) }
        }

        // --- Event: Suggest New Line Page (with model parameter) ---
        fun trackSuggestNewLinePage(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            // This tracker sends only the base fields; trackSuggestedNewLine below is the one that
            // carries the suggestion details.
            val propertiesBundle = buildUserBundle(model)
            mixpanelAPI.track("Suggest_New_Line_Page", buildUserJson(model))
            firebaseAnalytics.logEvent("Suggest_New_Line_Page", propertiesBundle)
            appEventsLogger.logEvent("Suggest_New_Line_Page", propertiesBundle)
            AdjustEvent("t64z7s").also { adjustEvent -> addCommonAdjustParams(adjustEvent, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * Links the user's phone number to the current Mixpanel distinct id through alias. With a
         * null model or phone number the alias is the literal "N/A", which is the same value for
         * every such user.
         */
        fun identifyUser(mixpanelAPI: MixpanelAPI, model: UserModel?) {
            // Alias the current distinct id with the user's phone number (or "N/A" if not available)
            mixpanelAPI.alias(model?.phoneNumber ?: "N/A", mixpanelAPI.distinctId)
        }

        // --- Event: Suggested New Line (with model and suggested trip details) ---
        fun trackSuggestedNewLine(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?, suggestedTrip: SuggestNewTripBodyModel) {
            mixpanelAPI.track(
                "Suggested_New_Line", buildUserJson(model).apply {
                    // latLngFrom and latLngTo go to every service unchanged. numberOfPersons is
                    // passed to Mixpanel as it is, so a null count removes the key through
                    // org.json's put.
                    put("From", suggestedTrip.latLngFrom)
                    put("To", suggestedTrip.latLngTo)
                    put("PassengerCount", suggestedTrip.numberOfPersons)
                })
            val propertiesBundle = buildUserBundle(model).apply {
                putString("From", suggestedTrip.latLngFrom)
                putString("To", suggestedTrip.latLngTo)
                // putInt needs a non-null Int, so a missing count is sent to Firebase and Facebook
                // as 0. For example, numberOfPersons = null gives PassengerCount = 0 here, while
                // the Mixpanel event has no PassengerCount key at all.
                putInt("PassengerCount", suggestedTrip.numberOfPersons ?: 0)
            }
            firebaseAnalytics.logEvent("Suggested_New_Line", propertiesBundle)
            appEventsLogger.logEvent("Suggested_New_Line", propertiesBundle)
            AdjustEvent("fsyur3").also { adjustEvent ->
                addCommonAdjustParams(adjustEvent, model)
                adjustEvent.addCallbackParameter("From", suggestedTrip.latLngFrom)
                adjustEvent.addCallbackParameter("To", suggestedTrip.latLngTo)
                // Adjust gets the count as a string, so 3 becomes "3". The safe call passes null
                // through as it is when the count is missing.
                adjustEvent.addCallbackParameter("PassengerCount", suggestedTrip.numberOfPersons?.toString())
            }.let { Adjust.trackEvent(it) }
        }

        // --- Event: Swiped Up (with model parameter) ---
        fun trackSwipedUp(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            // This tracker sends only the base fields, with the same four-service send as the
            // other model trackers.
            val propertiesBundle = buildUserBundle(model)
            mixpanelAPI.track("Swiped_Up", buildUserJson(model))
            firebaseAnalytics.logEvent("Swiped_Up", propertiesBundle)
            appEventsLogger.logEvent("Swiped_Up", propertiesBundle)
            AdjustEvent("k1xsti").also { adjustEvent -> addCommonAdjustParams(adjustEvent, model) }.let { Adjust.trackEvent(it) }
        }

        fun trackProfileUpcomingTripDetails(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger) {
            // Same bare-event shape as profile_history_trip_details_page, under its own name and
            // token.
            mixpanelAPI.track("profile_upcoming_trip_details_page")
            firebaseAnalytics.logEvent("profile_upcoming_trip_details_page", Bundle.EMPTY)
            appEventsLogger.logEvent("profile_upcoming_trip_details_page")
            AdjustEvent("m5qosr")?.let { Adjust.trackEvent(it) }
        }

        /**
         * AppEventsLogger.newLogger creates a new logger for the given context on each call.
         */
        fun createAppEventsLogger(context: Context): AppEventsLogger =
            AppEventsLogger.newLogger(context)


        /**
         * FirebaseAnalytics.getInstance returns the shared instance, so repeated calls give back
         * the same object.
         */
        fun createFirebaseAnalytics(context: Context): FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)

        fun createMixpanelApi(context: Context): MixpanelAPI {
            // The project token comes from AppAPIs.getMixpanelToken(). The !! turns a null
            // instance into a NullPointerException here, instead of at a later track call.
            return MixpanelAPI.getInstance(context, AppAPIs.getMixpanelToken())!!
        }

        fun trackInvalidPromoCode(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            // b is the same shared Bundle used by the earlier trackers, just under a shorter name.
            val b = buildUserBundle(model)
            mixpanelAPI.track("Added_Invalid_Promo_Code", buildUserJson(model))
            firebaseAnalytics.logEvent("Added_Invalid_Promo_Code", b)
            appEventsLogger.logEvent("Added_Invalid_Promo_Code", b)
            AdjustEvent("v0tmz3").also { addCommonAdjustParams(it, model) }.let { Adjust.trackEvent(it) }
        }

        fun trackValidPromoCode(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?, promoCode: String) {
            // The entered code is sent as Entered_Promocode to all four services. Only the
            // valid-code event carries the code; trackInvalidPromoCode sends just the base fields.
            mixpanelAPI.track("Added_Valid_Promo_Code", buildUserJson(model).apply { put("Entered_Promocode", promoCode) })
            val b = buildUserBundle(model).apply { putString("Entered_Promocode", promoCode) }
            firebaseAnalytics.logEvent("Added_Valid_Promo_Code", b)
            appEventsLogger.logEvent("Added_Valid_Promo_Code", b)
            // Inside also, it refers to the AdjustEvent. In the following let, it is the same
            // event, now carrying its parameters.
            AdjustEvent("5dzsx8").also {
                addCommonAdjustParams(it, model)
                it.addCallbackParameter("Entered_Promocode", promoCode)
            }.let { Adjust.trackEvent(it) }
        }

        /**
         * The caller decides when a language event fires; nothing here reads the locale, unlike
         * the Language key in updateUserProfile.
         */
        fun trackArabicLanguage(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val b = buildUserBundle(model)
            mixpanelAPI.track("Arabic_Language", buildUserJson(model))
            firebaseAnalytics.logEvent("Arabic_Language", b)
            appEventsLogger.logEvent("Arabic_Language", b)
            AdjustEvent("5tcerv").also { addCommonAdjustParams(it, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * This tracker sends only the base fields, with no booking details.
         */
        fun trackBookNow(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val b = buildUserBundle(model)
            mixpanelAPI.track("Book_Now", buildUserJson(model))
            firebaseAnalytics.logEvent("Book_Now", b)
            appEventsLogger.logEvent("Book_Now", b)
            AdjustEvent("di9yii").also { addCommonAdjustParams(it, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * Booked_1Way and Booked_Return_Trip reuse trackSuccessBooking's StationName and AreaName
         * handling, including the "N/A" fallback, under their own event names and tokens.
         */
        fun trackBooked1Way(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?, stationName: String?, areaName: String?) {
            mixpanelAPI.track("Booked_1Way", buildUserJson(model).apply {
                put("StationName", stationName ?: "N/A")
                put("AreaName", areaName ?: "N/A")
            })
            val b = buildUserBundle(model).apply {
                putString("StationName", stationName ?: "N/A")
                putString("AreaName", areaName ?: "N/A")
            }
            firebaseAnalytics.logEvent("Booked_1Way", b)
            appEventsLogger.logEvent("Booked_1Way", b)
            AdjustEvent("vx4jrg").also {
                addCommonAdjustParams(it, model)
                it.addCallbackParameter("StationName", stationName ?: "N/A")
                it.addCallbackParameter("AreaName", areaName ?: "N/A")
            }.let { Adjust.trackEvent(it) }
        }

        /**
         * Same payload as trackBooked1Way. Only the event name and the Adjust token tell the two
         * bookings apart.
         */
        fun trackBookedReturnTrip(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?, stationName: String?, areaName: String?) {
            mixpanelAPI.track("Booked_Return_Trip", buildUserJson(model).apply {
                put("StationName", stationName ?: "N/A")
                put("AreaName", areaName ?: "N/A")
            })
            val b = buildUserBundle(model).apply {
                putString("StationName", stationName ?: "N/A")
                putString("AreaName", areaName ?: "N/A")
            }
            firebaseAnalytics.logEvent("Booked_Return_Trip", b)
            appEventsLogger.logEvent("Booked_Return_Trip", b)
            AdjustEvent("qqvc1w").also {
                addCommonAdjustParams(it, model)
                it.addCallbackParameter("StationName", stationName ?: "N/A")
                it.addCallbackParameter("AreaName", areaName ?: "N/A")
            }.let { Adjust.trackEvent(it) }
        }

        /**
         * This tracker sends only the base fields for the booking page view.
         */
        fun trackBookingPage(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val b = buildUserBundle(model)
            mixpanelAPI.track("Booking_Page", buildUserJson(model))
            firebaseAnalytics.logEvent("Booking_Page", b)
            appEventsLogger.logEvent("Booking_Page", b)
            AdjustEvent("x6ktrl").also { addCommonAdjustParams(it, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * The call is tracked without a model, so no user or trip fields are attached.
         */
        fun trackCallDriver(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger) {
            mixpanelAPI.track("call_driver")
            firebaseAnalytics.logEvent("call_driver", Bundle.EMPTY)
            appEventsLogger.logEvent("call_driver")
            AdjustEvent("jee8li")?.let { Adjust.trackEvent(it) }
        }

        /**
         * This tracker sends only the base fields.
         */
        fun trackCancellationPolicy(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val b = buildUserBundle(model)
            mixpanelAPI.track("Cancellation_Policy", buildUserJson(model))
            firebaseAnalytics.logEvent("Cancellation_Policy", b)
            appEventsLogger.logEvent("Cancellation_Policy", b)
            AdjustEvent("a6mxfm").also { addCommonAdjustParams(it, model) }.let { Adjust.trackEvent(it) }
        }

        fun trackCancelledTrip(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?, tripId: String) {
            // The trip id is sent under CancelledTripID here, which is a different key from the
            // TripID and tripID used by the other trip events.
            mixpanelAPI.track("Cancelled_Trip", buildUserJson(model).apply { put("CancelledTripID", tripId) })
            val b = buildUserBundle(model).apply { putString("CancelledTripID", tripId) }
            firebaseAnalytics.logEvent("Cancelled_Trip", b)
            appEventsLogger.logEvent("Cancelled_Trip", b)
            AdjustEvent("21fq85").also {
                addCommonAdjustParams(it, model)
                it.addCallbackParameter("CancelledTripID", tripId)
            }.let { Adjust.trackEvent(it) }
        }

        /**
         * This tracker sends only the base fields. The lowercase event name is sent exactly as
         * written, separate from the capitalised Chose_ events below.
         */
        fun trackChoseChat(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val b = buildUserBundle(model)
            mixpanelAPI.track("chose_chat", buildUserJson(model))
            firebaseAnalytics.logEvent("chose_chat", b)
            appEventsLogger.logEvent("chose_chat", b)
            AdjustEvent("jot6sp").also { addCommonAdjustParams(it, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * Same shape as trackChoseChat, under its own name and token.
         */
        fun trackChoseHelp(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val b = buildUserBundle(model)
            mixpanelAPI.track("Chose_Help", buildUserJson(model))
            firebaseAnalytics.logEvent("Chose_Help", b)
            appEventsLogger.logEvent("Chose_Help", b)
            AdjustEvent("10h9jg").also { addCommonAdjustParams(it, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * This tracker sends only the base fields.
         */
        fun trackChoseProfile(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val b = buildUserBundle(model)
            mixpanelAPI.track("Chose_Profile", buildUserJson(model))
            firebaseAnalytics.logEvent("Chose_Profile", b)
            appEventsLogger.logEvent("Chose_Profile", b)
            AdjustEvent("wu40u5").also { addCommonAdjustParams(it, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * The event name is spelled Chose_settings with a lowercase s, and it is sent exactly that
         * way to all three services.
         */
        fun trackChoseSettings(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val b = buildUserBundle(model)
            mixpanelAPI.track("Chose_settings", buildUserJson(model))
            firebaseAnalytics.logEvent("Chose_settings", b)
            appEventsLogger.logEvent("Chose_settings", b)
            AdjustEvent("iw0zpc").also { addCommonAdjustParams(it, model) }.let { Adjust.trackEvent(it) }
        }

        /**
         * No model is taken here, so every service receives only the event name.
         */
        fun trackConfirmLineTab(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger) {
            mixpanelAPI.track("Confirm_Line_Tab")
            firebaseAnalytics.logEvent("Confirm_Line_Tab", Bundle.EMPTY)
            appEventsLogger.logEvent("Confirm_Line_Tab")
            AdjustEvent("n4qo4n")?.let { Adjust.trackEvent(it) }
        }

        /**
         * Same as trackConfirmLineTab, under its own event name and Adjust token.
         */
        fun trackConfirmPlanTab(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger) {
            mixpanelAPI.track("Confirm_Plan_Tab")
            firebaseAnalytics.logEvent("Confirm_Plan_Tab", Bundle.EMPTY)
            appEventsLogger.logEvent("Confirm_Plan_Tab")
            AdjustEvent("ym29nk")?.let { Adjust.trackEvent(it) }
        }

        /**
         * Mirrors trackArabicLanguage, sending the base fields under the English_Language name.
         */
        fun trackEnglishLanguage(mixpanelAPI: MixpanelAPI, firebaseAnalytics: FirebaseAnalytics, appEventsLogger: AppEventsLogger, model: UserModel?) {
            val b = buildUserBundle(model)
            mixpanelAPI.track("English_Language", buildUserJson(model))
            firebaseAnalytics.logEvent("English_Language", b)
            appEventsLogger.logEvent("English_Language", b)
            AdjustEvent("wmy7n2").also { addCommonAdjustParams(it, model) }.let { Adjust.trackEvent(it) }
        }
    }
}
