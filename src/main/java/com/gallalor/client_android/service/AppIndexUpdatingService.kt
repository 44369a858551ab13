/*
 * Runs as queued background work that turns app-index items into Firebase Indexable records and
 * pushes them all in a single update call; enqueue schedules it under a fixed job id.
 */
package com.gallalor.client_android.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable

class AppIndexUpdatingService : JobIntentService() {
    private fun createItems(): List<AppIndexItem> = ArrayList()

    /**
     * Collect items and push them to the index.
     */
    override fun onHandleWork(intent: Intent) {
        val items = mutableListOf<Indexable>()

        for (item in createItems()) {
            // Items without a title are skipped, but link and description are asserted non-null,
            // so a null in either throws.
            if (item.title == null) {
                continue
            }
            val builder = Indexable.Builder()
                    .setName("trip name ${item.title}")
                    .setUrl(item.link!!)
                    .setDescription(item.description!!)

            items += builder.build()
        }
        // Skips the index call when no record was built.
        if (items.size > 0) {
            FirebaseAppIndex.getInstance().update(*items.toTypedArray())
        }
    }

    companion object {
        /**
         * Schedule the work to collect items and push to index.
         */
        fun enqueue(context: Context) {
            // JobIntentService ties work to a job id per service class, so 42 must not be reused
            // for another service.
            enqueueWork(context, AppIndexUpdatingService::class.java, 42, Intent())
        }
    }
}
