/*
 * Holds a nullable title, link and description for one app-index entry behind read-only getters;
 * omitted arguments default to empty text, the description to a fixed sentence.
 */
package com.gallalor.client_android.service

class AppIndexItem(
        private val titleValue: String? = "",
        private val linkValue: String? = "",
        private val descriptionValue: String? = "Routebus has smart routing technology which means that buses only newPassword by stations that have bookings. You’ll take the shortest and fastest route everyday!\n") {
    val description: String?
        get() = descriptionValue
    val title: String?
        get() = titleValue
    val link: String?
        get() = linkValue
}
