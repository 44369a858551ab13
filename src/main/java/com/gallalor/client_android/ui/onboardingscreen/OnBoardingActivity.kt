/*
 * Shows the onboarding pages in a ViewPager and opens the main screen once OnboardingScreen
 * reports onboardingDone. Each page change is passed to the screen along with the page count, so
 * the screen can tell when the last page is reached.
 */
package com.gallalor.client_android.ui.onboardingscreen

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.OnboardingBinding
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.ui.main.MainActivity
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject

class OnBoardingActivity : BaseActivity<OnboardingBinding>(R.layout.activity_onboarding) {

    private val screen by inject<OnboardingScreen>()

    private val layouts = listOf(
        R.layout.fragment_onboarding_1,
        R.layout.fragment_onboarding_2,
        R.layout.fragment_onboarding_3
    )

    override fun initViewModel() {
        mBinding.setScreen(screen)
        mBinding.lifecycleOwner = this
    }

    override fun initViews() {
        mBinding.viewPager.adapter = OnboardingPagerAdapter(this, layouts)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // With three layouts, position 2 gives 2 < 2, which is false, so hasNextPage turns
            // false on the last page.
            override fun onPageSelected(position: Int) = screen.onPageSelected(position, layouts.size)
        })
        screen.onboardingDone.observe(this, Observer {
            // The incoming data URI is forwarded to MainActivity. finishAffinity then closes this
            // activity and the ones below it in the task that share its affinity.
            startActivity(intentFor<MainActivity>().setData(intent.data))
            finishAffinity()
        })
    }
}
