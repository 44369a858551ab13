package com.gallalor.client_android.ui.main

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.NotificationsResponse
import com.gallalor.client_android.model.ReferralPromo
import com.gallalor.client_android.model.UserTokenResponse
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel

/**
 * Header of the main screen. name and subtitle feed the avatar (the user's photo, and the gender
 * that picks the default picture); titleText is the user's name; badgeCount counts the unread
 * notifications. Taps on the avatar and the invite text are published on openProfile / openSearch.
 */
class MainScreen(private val dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {

    val name = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val isOnline = MutableLiveData(true)
    val hasNotifications = MutableLiveData(false)
    val titleText = MutableLiveData<String>()
    val badgeCount = MutableLiveData(0)
    val notifications = MutableLiveData(NotificationsResponse())
    val openProfile = MutableLiveData<Boolean>()
    val openSearch = MutableLiveData<Boolean>()

    fun userToken(): UserTokenResponse? = getUserToken()

    fun savedReferralPromo(): ReferralPromo = dataSourceRepository.getStoredReferralPromo() ?: ReferralPromo()

    fun updateReferralPromo(referralPromo: ReferralPromo) = dataSourceRepository.saveReferralPromo(referralPromo)

    fun loadHeader() {
        val user = userToken()?.userModel
        name.value = user?.photo
        subtitle.value = user?.gender
        titleText.value = listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")
        if (user != null)
            addDisposable {
                dataSourceRepository.getNotifications(accessToken(), dataSourceRepository.getStoredDeviceId())
                    .subscribe({ updateNotifications(it) }, ThrowableLogger)
            }
    }

    fun updateNotifications(response: NotificationsResponse) {
        notifications.value = response
        badgeCount.value = response.data.count { it.readAt == null }
        hasNotifications.value = badgeCount.value!! > 0
    }

    fun onProfileImageClick(view: View) {
        openProfile.value = true
    }

    fun onInviteTextClick(view: View) {
        openSearch.value = true
    }
}
