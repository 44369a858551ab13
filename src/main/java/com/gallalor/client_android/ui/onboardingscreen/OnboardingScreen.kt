package com.gallalor.client_android.ui.onboardingscreen

import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel

class OnboardingScreen(private val dataSourceRepository: AppRepository) :
    BaseViewModel(dataSourceRepository) {

    /**
     * False on the last page, where the next button reads "finish".
     */
    val hasNextPage = MutableLiveData<Boolean>(true)

    /**
     * Set once skip or finish has marked onboarding as seen.
     */
    val onboardingDone = MutableLiveData<Boolean>()

    fun skip() {
        // The first session ends here, so the next start goes straight to the main screen.
        dataSourceRepository.setStoredFlagG(false)
        onboardingDone.value = true
    }

    fun next(viewPager: ViewPager) {
        if (viewPager.currentItem < viewPager.adapter!!.count - 1)
            viewPager.currentItem = viewPager.currentItem + 1
        else
            skip()
    }

    fun onPageSelected(position: Int, count: Int) {
        hasNextPage.value = position < count - 1
    }
}
