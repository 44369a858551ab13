package com.gallalor.client_android.ui.main

import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.gallalor.client_android.databinding.MainScreenBinding
import com.gallalor.client_android.model.ReferralPromo
import com.gallalor.client_android.util.hideView
import com.gallalor.client_android.util.invisibleView
import com.gallalor.client_android.util.showView
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import org.koin.android.ext.android.inject

class MainActivity : AppCompatActivity() {

    /**
     * Koin resolves this lazily on first access, not at construction.
     */
    private val mainScreen by inject<MainScreen>()

    private lateinit var mBinding: MainScreenBinding

    private var referralTimer: CountDownTimer? = null

    /**
     * Handle incoming dynamic link.
     */
    private class DynamicLinkListener constructor(private val activity: MainActivity) :
            OnSuccessListener<PendingDynamicLinkData> {

        override fun onSuccess(data: PendingDynamicLinkData?) {
            // Null data means there is no pending link, so nothing happens.
            data?.run {
                val deepLink = link
                // Links with a missing or other "type" value are ignored.
                when (deepLink?.getQueryParameter("type")) {
                    "newLine" -> {
                        // A "newLine" link carries no addresses, so both are passed as null.
                        activity.openDeepLink(deepLink, null, null)
                    }
                    "ride" -> {
                        // Either address is null when its query parameter is absent from the link.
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
                                !activity.mainScreen.savedReferralPromo().code?.isBlank()!! &&
                                activity.mainScreen.savedReferralPromo().code != promoCode) {
                            val displayPromo = ReferralPromo(code = promoCode, type = shortDescription)
                            activity.mainScreen.updateReferralPromo(displayPromo)
                            with(activity.mBinding) {
                                constraintLayoutSuccessReferral.showView()
                                view10.showView()
                            }
                            // Hides the banner after 5000 ms; the 1000 ms ticks do nothing, and
                            // only the latest timer is kept in referralTimer.
                            activity.referralTimer = ReferralHideTimer(5000, 1000, this@DynamicLinkListener)
                            activity.referralTimer?.start()
                        } else if (activity.mainScreen.savedReferralPromo().code?.isBlank()!!) {
                            activity.mainScreen.updateReferralPromo(ReferralPromo(code = "0", type = "0"))
                        }
                    }
                }
            }
        }

        private class ReferralHideTimer constructor(millisInFuture: Long, countDownInterval: Long,
                                                    private val listener: DynamicLinkListener) :
                CountDownTimer(millisInFuture, countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                listener.activity.mBinding.apply {
                    constraintLayoutSuccessReferral.hideView()
                    view10.invisibleView()
                }
            }
        }
    }

    /**
     * Logs a failure to get the dynamic link.
     */
    private object DynamicLinkFailureListener : OnFailureListener {

        /**
         * Only a fixed message is logged; the exception itself is dropped.
         */
        override fun onFailure(it: Exception) {
            m.a.a.a("Failed to get link")
        }
    }

    private class ConstraintHideTimer constructor(private val binding: MainScreenBinding,
                                                  millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {

        }

        /**
         * Only the finish matters; ticks are ignored.
         */
        override fun onFinish() {
            binding.apply {
                constraintLayout4.hideView()
                view8.hideView()
            }
        }
    }

    private object BottomSheetDismisser : Function1<com.google.android.material.bottomsheet.a, Unit> {
        override fun invoke(it: com.google.android.material.bottomsheet.a) {
            it.dismiss()
        }
    }
}
