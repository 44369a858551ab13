package com.gallalor.client_android.ui.notificationscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.NotificationsResponse
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult

/**
 * The user's notifications: the list handed in by the caller (or, when none is, the server's),
 * marked read on the server and in the list once shown.
 */
class NotificationScreenViewModel(private val dataSourceRepository: AppRepository) :
    BaseViewModel(dataSourceRepository) {

    val adapter = NotificationsAdapter()
    val notifications = MutableLiveData<NotificationsResponse>()
    val backEvents = MutableLiveData<Unit>()

    private val _result = MutableLiveData<BaseResult>()
    val result: LiveData<BaseResult>
        get() = _result

    private var fetched = false

    fun refresh() {
        val items = notifications.value?.data.orEmpty()
        if (items.isEmpty() && !fetched) {
            fetched = true
            addDisposable {
                dataSourceRepository.getNotifications(accessToken(), dataSourceRepository.getStoredDeviceId())
                    .doOnSubscribe { _result.value = EmptyResult }
                    .subscribe({ notifications.value = it }, { _result.value = Failed(it, "api/customer/notifications") })
            }
            return
        }
        adapter.addNotifications(items)
        if (items.any { it.readAt == null }) markAllAsRead()
    }

    private fun markAllAsRead() {
        addDisposable {
            dataSourceRepository.markNotificationsRead(accessToken(), dataSourceRepository.getStoredDeviceId())
                .subscribe({
                    // The list shares its items with notifications, so the result handed back is
                    // read as well.
                    adapter.markAllAsRead()
                    _result.value = SuccessResult(it)
                }, { _result.value = Failed(it, "api/customer/notifications/read") })
        }
    }

    fun onBackClicked() {
        backEvents.value = Unit
    }
}
