/*
 * Runs the main screen: it binds the injected MainScreen model to the layout, wires the bottom
 * navigation and either opens the offline tab or loads the header and asks Firebase for a pending
 * dynamic link. Link handling in DynamicLinkListener routes "newLine" and "ride" links through
 * openDeepLink, and for "referral" links shows the promo banner, which a timer hides again after
 * five seconds. The nested listener and timer classes reach the activity's private mainScreen and
 * mBinding through the activity reference they hold. Header text is copied into views by showUser,
 * not observed, so reloadHeader must call it again.
 */
package com.gallalor.client_android.ui.main

import android.app.Activity
import android.net.Uri
import android.os.CountDownTimer
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.MainScreenBinding
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.model.NotificationsResponse
import com.gallalor.client_android.model.ReferralPromo
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.notificationscreen.NotificationActivity
import com.gallalor.client_android.ui.profilescreen.ProfileActivity
import com.gallalor.client_android.ui.searchscreen.SearchActivity
import com.gallalor.client_android.ui.searchscreen.SearchNavigation
import com.gallalor.client_android.ui.suggestnewlinescreen.SuggestNewLineActivity
import com.gallalor.client_android.util.hideView
import com.gallalor.client_android.util.invisibleView
import com.gallalor.client_android.util.showView
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import rx_activity_result2.RxActivityResult
import timber.log.Timber

class MainActivity : BaseActivity<MainScreenBinding>(R.layout.activity_main) {

    /**
     * Injected through Koin and shared by the layout binding, the header logic and the nested link
     * listener.
     */
    private val mainScreen by inject<MainScreen>()

    /**
     * Set only when a referral banner is shown, to the timer that later hides it.
     */
    private var referralTimer: CountDownTimer? = null

    override fun initViewModel() {
        mBinding.setViewModel(mainScreen)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        mBinding.lifecycleOwner = this
    }

    override fun initViews() {
        // A missing extra counts as online; for example, online with no token gives isOnline true,
        // while offline or logged in gives false.
        val isOffline = intent.getBooleanExtra("isOffline", false)
        // The header keeps the profile (shown, avatar tappable) for a user it can show: offline,
        // or logged in.
        mainScreen.isOnline.value = !isOffline && mainScreen.userToken() == null
        val navController = findNavController(R.id.nav_host_fragment)
        mBinding.navView.setupWithNavController(navController)
        if (isOffline) {
            // Offline skips the header load and the dynamic link lookup entirely.
            navController.navigate(R.id.navigation_offline)
        } else {
            mainScreen.loadHeader()
            // The listeners are registered against this activity, so the Tasks API drops them when
            // the activity stops.
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(this, DynamicLinkListener(this))
                .addOnFailureListener(this, DynamicLinkFailureListener)
        }
        showUser()
        // After 5000 ms the content layout and dividerTwo are hidden; the 1000 ms ticks do
        // nothing.
        ConstraintHideTimer(mBinding, 5000, 1000).start()
        mBinding.notificationBell.setOnClickListener { openNotifications() }
        mBinding.directionButton.setOnClickListener { startActivity(intentFor<SearchActivity>()) }
        // Each emission starts the screen; the emitted value itself is ignored.
        mainScreen.openProfile.observe(this, Observer { startActivity(intentFor<ProfileActivity>()) })
        mainScreen.openSearch.observe(this, Observer { startActivity(intentFor<SearchActivity>()) })
    }

    /**
     * Copies the current values once; with no token the trips text is set to null and shows empty.
     */
    private fun showUser() {
        mBinding.nameText.text = mainScreen.titleText.value
        mBinding.tripsText.text = mainScreen.userToken()?.userModel?.completedTrips?.toString()
    }

    /**
     * A login from a tab brings the header up to the logged-in user.
     */
    fun reloadHeader() {
        // Unlike initViews this ignores the offline extra: with a token present, isOnline becomes
        // false.
        mainScreen.isOnline.value = mainScreen.userToken() == null
        mainScreen.loadHeader()
        showUser()
    }

    /**
     * The notifications screen gets the loaded list and hands it back, marked read, with RESULT_OK.
     */
    private fun openNotifications() {
        // Cancelled results are filtered out, and a result without the extra leaves the list
        // unchanged; stream errors go to ThrowableLogger.
        RxActivityResult.on(this).startIntent(
            intentFor<NotificationActivity>().putExtra("notifications", mainScreen.notifications.value)
        ).filter { it.resultCode() == Activity.RESULT_OK }
            .subscribe({
                it.data()?.getParcelableExtra<NotificationsResponse>("notifications")
                    ?.let { response -> mainScreen.updateNotifications(response) }
            }, ThrowableLogger)
    }

    /**
     * "newLine" opens the suggest-a-line screen; "ride" opens the search with the two addresses
     * as its typed texts.
     */
    fun openDeepLink(deepLink: Uri, fromAddress: String?, toAddress: String?) {
        // A missing or unknown type starts nothing; a null address becomes a null station.
        when (deepLink.getQueryParameter("type")) {
            "newLine" -> startActivity(intentFor<SuggestNewLineActivity>())
            "ride" -> SearchNavigation(fromAddress?.let { LinesStation(name = it) },
                toAddress?.let { LinesStation(name = it) }).start(this)
        }
    }

    /**
     * Handle incoming dynamic link.
     */
    private class DynamicLinkListener constructor(private val activity: MainActivity) :
            OnSuccessListener<PendingDynamicLinkData> {

        /**
         * Data is null when the app was not opened from a dynamic link, and then nothing happens.
         */
        override fun onSuccess(data: PendingDynamicLinkData?) {
            data?.run {
                val deepLink = link
                when (deepLink?.getQueryParameter("type")) {
                    "newLine" -> {
                        activity.openDeepLink(deepLink, null, null)
                    }
                    "ride" -> {
                        // Absent query parameters arrive as null and are passed on as null
                        // addresses.
                        val from = deepLink.getQueryParameter("fromAddress")
                        val to = deepLink.getQueryParameter("toAddress")
                        activity.openDeepLink(deepLink, from, to)
                    }
                    "referral" -> {
                        val promoCode = deepLink.getQueryParameter("promoCode")
                        val shortDescription = deepLink.getQueryParameter("shortDescription")
                        // Show the link's promo, otherwise mark a blank saved promo with code "0"
                        if (activity.mainScreen.userToken() == null ||
                                activity.mainScreen.userToken()?.userModel?.promoCode?.code != promoCode &&
                                !activity.mainScreen.savedReferralPromo().code.isNullOrBlank() &&
                                activity.mainScreen.savedReferralPromo().code != promoCode) {
                            val displayPromo = ReferralPromo(code = promoCode, percentage = shortDescription)
                            activity.mainScreen.updateReferralPromo(displayPromo)
                            with(activity.mBinding) {
                                referralLayout.showView()
                                dividerOne.showView()
                            }
                            // The timer holds this listener so that it can reach the activity's
                            // binding when it finishes.
                            activity.referralTimer = ReferralHideTimer(5000, 1000, this@DynamicLinkListener)
                            activity.referralTimer?.start()
                        } else if (activity.mainScreen.savedReferralPromo().code.isNullOrBlank()) {
                            activity.mainScreen.updateReferralPromo(ReferralPromo(code = "0", percentage = "0"))
                        }
                    }
                }
            }
        }

        private class ReferralHideTimer constructor(millisInFuture: Long, countDownInterval: Long,
                                                    private val listener: DynamicLinkListener) :
                CountDownTimer(millisInFuture, countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {}

            /**
             * The banner is removed from layout, but the divider only goes invisible and keeps its
             * space.
             */
            override fun onFinish() {
                listener.activity.mBinding.apply {
                    referralLayout.hideView()
                    dividerOne.invisibleView()
                }
            }
        }
    }

    /**
     * Logs a failure to get the dynamic link.
     */
    private object DynamicLinkFailureListener : OnFailureListener {

        override fun onFailure(it: Exception) {
            // Only the message is logged; the exception itself is dropped.
            Timber.d("Failed to get link")
        }
    }

    private class ConstraintHideTimer constructor(private val binding: MainScreenBinding,
                                                  millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            binding.apply {
                contentLayout.hideView()
                dividerTwo.hideView()
            }
        }
    }

    /**
     * An object implementing Function1, so it can be passed wherever a dialog-dismissing lambda is
     * expected.
     */
    private object BottomSheetDismisser : Function1<BottomSheetDialog, Unit> {
        override fun invoke(it: BottomSheetDialog) {
            it.dismiss()
        }
    }
}
