/*
 * Loads the stories for the stored session and device, and publishes each load step through
 * stories. The stories are mapped with toStory before they reach the screen. It also stores a
 * story's promo code so that it applies later.
 */
package com.gallalor.client_android.ui.announcementscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.ReferralPromo
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import com.gallalor.client_android.util.BaseResult
import com.gallalor.client_android.util.EmptyResult
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import com.gallalor.client_android.util.toStory
import com.fenvilor.gallalor.storyview.PromoCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AnnouncementScreenViewModel(private val dataSourceRepository: AppRepository) :
    BaseViewModel(dataSourceRepository) {

    private val _stories = MutableLiveData<BaseResult>()
    val stories: LiveData<BaseResult> get() = _stories

    fun loadStories() {
        // doOnSubscribe sits below retryWhen, so EmptyResult is posted once, on the first
        // subscribe. Network retries re-subscribe only upstream and leave NetworkErrorState
        // showing until a result arrives. Non-network errors skip the retry and end in Failed.
        addDisposable {
            dataSourceRepository.getStories(accessToken(), dataSourceRepository.getStoredDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen { retryOnError(it, _stories) }
                .doOnSubscribe { _stories.value = EmptyResult }
                .subscribe({
                    _stories.value = SuccessResult(it.toStory())
                }, {
                    // The second argument names the endpoint that failed; the screen closes on any
                    // Failed.
                    _stories.value = Failed(it, "api/customer/stories")
                })
        }
    }

    // Kept like a referral promo: applied to the user who logs in next
    fun savePromoCode(promoCode: PromoCode) {
        // The amount is stored as text in the percentage field; for example, an amount of 15 is
        // stored as "15".
        dataSourceRepository.saveReferralPromo(ReferralPromo(code = promoCode.code, percentage = promoCode.amount.toString()))
    }
}
