/*
 * Hosts the wallet screen: a view pager of promo, payment method and history pages under a tab
 * layout, tied to ProfileActivity's anchor bottom sheet. setupViews binds the injected view model
 * first. onViewReady then takes the host activity, registers the sheet callback, builds the pager
 * and starts observing. Every resume asks the view model for payment methods again. The view
 * model's LiveData drives both the UI state handling and the sheet state.
 */
package com.gallalor.client_android.ui.profilescreen.payment

import android.view.View
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.ui.base.BaseBindingFragment
import com.gallalor.client_android.ui.base.ProfilePagerAdapter
import com.gallalor.client_android.databinding.ProfileTabsBinding
import com.gallalor.client_android.ui.profilescreen.ProfileActivity
import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior
import org.koin.android.ext.android.inject

class WalletFragment : BaseBindingFragment<ProfileTabsBinding>(R.layout.fragment_wallet) {
    /**
     * Set in onViewReady; the sheet callback and the observers read it, so they must not run
     * before that point.
     */
    private lateinit var profileActivity: ProfileActivity
    private lateinit var adapter: ProfilePagerAdapter
    /**
     * Koin resolves this lazily on first access, which here is setupViews.
     */
    val viewModel by inject<WalletViewModel>()
    override fun setupViews() {
        binding.setPresenter(viewModel)
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()
        viewModel.getPaymentMethods()
    }

    override fun onViewReady() {
        // The cast throws if this fragment is placed in any other activity.
        profileActivity = activity as ProfileActivity
        setupBottomSheet()
        setupViewPager()
        observeViewModel()
    }

    private fun setupViewPager() {
        // Uses the child manager because the pages are nested inside this fragment.
        adapter = ProfilePagerAdapter(childFragmentManager)
        adapter.addFragment(PromoCodesFragment(), getString(R.string.promos))
        adapter.addFragment(PaymentMethodsFragment(), getString(R.string.payment_methods))
        adapter.addFragment(PaymentHistoryFragment(), getString(R.string.history))
        binding.viewPager.adapter = adapter
        // Tabs take the titles given to addFragment, in the order the pages were added.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupBottomSheet() {
        profileActivity.bottomSheetBehavior.addBottomSheetCallback(object : AnchorBottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {

            }

            override fun onStateChanged(view: View, oldState: Int, newState: Int) {
                // once the sheet starts being dragged (state 1), move it to state 4
                if (newState == 1) {
                    // Any other new state leaves the sheet as it is.
                    profileActivity.bottomSheetBehavior.state = 4
                }
            }

        })
    }

    private fun observeViewModel() {
        viewModel.resultLiveData.observe(this, Observer {
            handleUiState(it)
        })
        viewModel.sheetState.observe(this, Observer {
            // The emitted value is applied to the sheet unchanged, so it must be a state code the
            // behavior accepts.
            profileActivity.bottomSheetBehavior.state = it
        })
    }

}
