/*
 * Runs the profile screen. It shows three trip tabs in a pager, a wallet bottom sheet, a popup
 * menu and a referral share flow. initViews builds the tab adapter and the bottom sheet and wires
 * the buttons. It then creates the analytics clients and stores them on the view model, and
 * subscribes to the view model's LiveData streams for back presses, trip searches, wallet reloads,
 * errors and logout results. The view model holds the shared state (analytics clients, promo code
 * task), while isCompleted links the referral task to onResume. The analytics fields must be set
 * in initViews before any menu or referral tap reads them.
 */
package com.gallalor.client_android.ui.profilescreen

import android.content.ActivityNotFoundException
import android.view.View
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.component.BottomSheetBuilder
import com.gallalor.client_android.databinding.ProfileFragmentBinding
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.base.ProfilePagerAdapter
import com.gallalor.client_android.ui.editprofilescreen.EditProfileActivity
import com.gallalor.client_android.ui.helpscreen.HelpActivity
import com.gallalor.client_android.ui.hirebusscreen.HireBusActivity
import com.gallalor.client_android.ui.main.MainActivity
import com.gallalor.client_android.ui.profilescreen.payment.WalletFragment
import com.gallalor.client_android.ui.profilescreen.trips.PastTripsFragment
import com.gallalor.client_android.ui.profilescreen.trips.SavedTripsFragment
import com.gallalor.client_android.ui.profilescreen.trips.UpcomingTripsFragment
import com.gallalor.client_android.ui.searchcompanyscreen.SearchCompanyActivity
import com.gallalor.client_android.ui.searchresultscreen.SearchResultParams
import com.gallalor.client_android.ui.settingscreen.SettingActivity
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.DialogUtils
import com.gallalor.client_android.util.FacebookEvents
import com.gallalor.client_android.util.openReferralIntent
import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import org.koin.android.ext.android.inject

class ProfileActivity : BaseActivity<ProfileFragmentBinding>(R.layout.activity_profile) {
    /**
     * Injected by Koin; the same instance is bound to the layout in initViewModel and carries the
     * analytics clients that initViews assigns.
     */
    val viewModel: ProfileScreen by inject()

    lateinit var bottomSheetBehavior: AnchorBottomSheetBehavior<View>

    /**
     * Resolved on every access through findCachedView; the !! throws if the current layout has no
     * view with this id.
     */
    private val animationView: View get() = findCachedView(R.id.animationView)!!

    // Set once the referral link task has finished, so onResume can stop the loading animation
    private var isCompleted = false

    /**
     * Assigned in setupAdapter, which initViews calls before it hands the adapter to the pager.
     */
    private lateinit var adapter: ProfilePagerAdapter

    private fun setupAdapter() {
        adapter = ProfilePagerAdapter(supportFragmentManager)
        // Insertion order fixes the page indices: 0 upcoming, 1 past, 2 saved, which the
        // "position" extra in initViews selects between.
        adapter.addFragment(UpcomingTripsFragment(), getString(R.string.upcoming_trips_card))
        adapter.addFragment(PastTripsFragment(), getString(R.string.previous_trips))
        adapter.addFragment(SavedTripsFragment(), getString(R.string.saved))
    }

    private fun showLogoutDialog() {
        // The view model decides when this lambda runs; the dialog emits the user's choice, and
        // only true starts logout, whose outcome returns through logoutEvents.
        viewModel.setLogoutDialog {
            DialogUtils.confirmDialog(
                baseActivity,
                getString(R.string.confirmation),
                getString(R.string.logout_confirmation_mgs),
                getString(R.string.yes),
                getString(R.string.cancel)
            ).subscribe {
                if (it) {
                    viewModel.logout()
                }
            }
        }
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = AnchorBottomSheetBehavior.from(mBinding.walletSheetLayout)
        // When the activity is recreated the fragment manager restores the existing
        // WalletFragment, so this check stops a second one being added.
        if (supportFragmentManager.findFragmentById(R.id.walletSheet) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.walletSheet, WalletFragment())
                commit()
            }
        }
    }

    private fun observeBackPress() {
        viewModel.backPressEvents.observe(this, Observer {
            // Only the value 2 triggers back navigation; every other value is ignored.
            when (it) {
                2 -> {
                    onBackPressed()
                }
            }
        })
    }

    private fun openEditProfile() {
        startActivity(intentFor<EditProfileActivity>())
    }

    private fun showProfileMenu() {
        BottomSheetBuilder(this, R.layout.layout_profile_menu).apply {
            // The menu badge reads the same flag as the header badge in updateHiringBusBadge.
            setVisible(R.id.newHiringBusIV, viewModel.isHiringBusNew())
            setOnClick(R.id.IB_close) { dismiss() }
            setOnClick(R.id.BT_editProfile) { openEditProfile(); dismiss() }
            setOnClick(R.id.BT_hireBus) {
                // The flag is cleared and the header badge refreshed before leaving, so the badge
                // is already hidden when the user comes back.
                viewModel.setHiringBusNew(false)
                updateHiringBusBadge()
                startActivity<HireBusActivity>()
                dismiss()
            }
            setOnClick(R.id.BT_settings) {
                // Uses the clients assigned in initViews; the user model is passed as null when
                // there is no token.
                AnalyticsTracker2.trackChoseSettings(
                    viewModel.mixpanelApi,
                    viewModel.firebaseAnalytics,
                    viewModel.appEventsLogger,
                    viewModel.getUserToken()?.userModel
                )
                startActivity(intentFor<SettingActivity>())
                dismiss()
            }
            setOnClick(R.id.BT_help) {
                AnalyticsTracker2.trackChoseHelp(
                    viewModel.mixpanelApi,
                    viewModel.firebaseAnalytics,
                    viewModel.appEventsLogger,
                    viewModel.getUserToken()?.userModel
                )
                startActivity(intentFor<HelpActivity>())
                dismiss()
            }
            setOnClick(R.id.BT_logout) { showLogoutDialog(); dismiss() }
            setCancelable(true)
            setRemoveBackground(true)
        }.getDialog().show()
    }

    private fun observeLogoutResult() {
        viewModel.logoutEvents.observe(this, Observer {
            // On success, MainActivity is started and finishAffinity closes this task's
            // activities, so back cannot return to the logged-out profile.
            setLiveDataStates(it, onSuccess = {
                startActivity(intentFor<MainActivity>())
                finishAffinity()
            })
        })
    }

    private fun updateHiringBusBadge() {
        val isHiringBusNew = viewModel.isHiringBusNew()
        // GONE rather than INVISIBLE, so the hidden badge takes no layout space.
        if (isHiringBusNew) {
            mBinding.hiringBusTextView.visibility = View.VISIBLE
        } else if (!isHiringBusNew) {
            mBinding.hiringBusTextView.visibility = View.GONE
        }
    }

    private fun observeErrors() {
        viewModel.errorEvents.observe(this, Observer {
            setLiveDataStates(it)
        })
    }

    private fun observeTripSearch() {
        viewModel.tripSearchEvents.observe(this, Observer {
            // The pair from the view model fills the first two parameters; the remaining arguments
            // are fixed at 0.0, 0.0 and false.
            SearchResultParams(it.first, it.second, 0.0, 0.0, false).start(this)
        })
    }

    private fun observeWalletSheet() {
        viewModel.walletSheetEvents.observe(this, Observer {
            if (it) {
                // replace swaps in a fresh WalletFragment. Resetting the value to false makes the
                // next delivery a no-op, so a re-observed LiveData does not replace the fragment
                // again.
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.walletSheet, WalletFragment())
                    commit()
                    viewModel.walletSheetEvents.value = false
                }
            }
        })
    }

    override fun initViews() {
        setupAdapter()
        setupBottomSheet()
        observeBackPress()
        mBinding.run {
            updateHiringBusBadge()
            viewPager.adapter = adapter
            tabLayout.setupWithViewPager(viewPager)
            giftButton.setOnClickListener { showShareReferralDialog() }
            moreButton.setOnClickListener { showProfileMenu() }
            companyButton.setOnClickListener { startActivity<SearchCompanyActivity>() }
            approvalButton.setOnClickListener { startActivity<SearchCompanyActivity>() }
            // Falls back to the first tab (index 0) when the caller sent no "position" extra.
            viewPager.currentItem = intent.getIntExtra("position", 0)
            // A limit of 3 keeps all three tabs alive off screen, so switching tabs does not
            // rebuild them.
            viewPager.offscreenPageLimit = 3
        }
        viewModel.apply {
            // These must be set before the menu's settings and help entries or handlePromoCode
            // read them.
            mixpanelApi = AnalyticsTracker2.createMixpanelApi(this@ProfileActivity)
            firebaseAnalytics = AnalyticsTracker2.createFirebaseAnalytics(this@ProfileActivity)
            appEventsLogger = AnalyticsTracker2.createAppEventsLogger(this@ProfileActivity)
            appEventsLogger.logEvent("Chose_Profile")
        }
        observeTripSearch()
        observeWalletSheet()
        observeErrors()
        observeLogoutResult()
    }

    override fun initViewModel() {
        mBinding.run {
            viewModel = this@ProfileActivity.viewModel
            lifecycleOwner = this@ProfileActivity
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    override fun onResume() {
        super.onResume()
        // Reloads view model data each time the screen returns to the foreground.
        viewModel.refresh()
        // The success listener opens the share intent without stopping the animation. Once the
        // task has completed, returning here hides it.
        if (isCompleted) {
            setLoaded(animationView)
        }
    }

    private fun showShareReferralDialog() {
        // The dialog has only a positive button; confirming starts handlePromoCode.
        DialogUtils.showDialog(
            baseActivity,
            title = getString(R.string.share_referral_title),
            message = getString(R.string.share_referral_description),
            posTxt = getString(R.string.share),
            showNegativeButton = false,
            cancelable = true,
            onPositiveClicked = { handlePromoCode() }
        )
    }

    private fun handlePromoCode() {
        // The animation starts before any work. The null and failure paths stop it here, and the
        // success path stops it in onResume.
        setLoading(animationView)
        try {
            AnalyticsTracker2.trackProfileReferralShare(
                viewModel.mixpanelApi,
                viewModel.firebaseAnalytics,
                viewModel.appEventsLogger
            )
            val promoCodeTask = viewModel.promoCodeTask
            // A null task means the view model has no promo code to share, so the flow ends with a
            // toast.
            if (promoCodeTask == null) {
                toast(getString(R.string.no_promo_code))
                setLoaded(animationView)
            } else {
                // Success opens the referral share, failure hides the animation, and completion
                // sets isCompleted in both cases.
                promoCodeTask
                    .addOnSuccessListener {
                        openReferralIntent(it)
                    }
                    .addOnFailureListener {
                        setLoaded(animationView)
                    }
                    .addOnCompleteListener {
                        isCompleted = true
                    }
            }
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed activity can handle an intent started within this try; the
            // loading animation is stopped as well.
            toast("No App Available")
            setLoaded(animationView)
        }
    }
}
