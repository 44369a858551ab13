/*
 * Feeds a RecyclerView from the adapter's own list of notification items. Each row is inflated
 * through data binding and bound by setting its item variable. addNotifications swaps the
 * contents, and markAllAsRead flags every held item as read; both redraw all rows.
 */
package com.gallalor.client_android.ui.notificationscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.NotificationsItemBinding
import com.gallalor.client_android.model.NotificationsItem

class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {
    private val notificationsList = arrayListOf<NotificationsItem>()

    class NotificationViewHolder(private val binding: NotificationsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(notificationsItem: NotificationsItem) {
            binding.item = notificationsItem
        }
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(notificationsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // The cast expects item_notification to generate NotificationsItemBinding; any other
        // layout would throw ClassCastException here.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_notification,
            parent,
            false
        ) as NotificationsItemBinding
        return NotificationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return notificationsList.size
    }

    /**
     * Replaces the current items, so passing the same list again shows each item once.
     */
    fun addNotifications(list: List<NotificationsItem>) {
        notificationsList.clear()
        notificationsList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The items are the same objects given to addNotifications, so the caller's items change too.
     */
    fun markAllAsRead() {
        notificationsList.map {
            // readAt holds a string, so each item ends with the text "true"; the list that map
            // builds is discarded.
            it.readAt = true.toString()
        }
        notifyDataSetChanged()
    }

}
