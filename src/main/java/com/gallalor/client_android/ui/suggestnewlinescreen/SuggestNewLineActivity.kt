/*
 * Reads the two "lat,lng" extras and the checked person-count option, and sends them with the
 * access token and stored device id through the injected SuggestNewTripService. The request is
 * registered with the service's addDisposable. Success shows a toast and finishes the screen, and
 * an error goes to the base activity's error dialog.
 */
package com.gallalor.client_android.ui.suggestnewlinescreen

import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.BaseOptionsToolbarBinding
import com.gallalor.client_android.model.SuggestNewTripBodyModel
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.util.setToolbar
import org.jetbrains.anko.toast
import org.koin.android.ext.android.inject

/**
 * Suggests a line between the two places of a search that found no trip ("lat,lng" extras
 * lat_lng_o and lat_lng_d) for the number of persons chosen; the server's answer closes the screen.
 */
class SuggestNewLineActivity : BaseActivity<BaseOptionsToolbarBinding>(R.layout.activity_suggest_new_line) {

    private val service: SuggestNewTripService by inject()

    /**
     * There is no view model to bind; the screen calls the injected service directly.
     */
    override fun initViewModel() {}

    override fun initViews() {
        setToolbar(mBinding.toolbar, "", true)
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.suggestNewLineButton.setOnClickListener { suggestNewLine() }
    }

    private fun suggestNewLine() {
        // The options are checked in order, so option three wins if both are checked, and with
        // neither checked the count falls back to 1.
        val numberOfPersons = when {
            mBinding.optionThreeButton.isChecked -> 3
            mBinding.optionTwoButton.isChecked -> 2
            else -> 1
        }
        val body = SuggestNewTripBodyModel(intent.getStringExtra("lat_lng_o"), intent.getStringExtra("lat_lng_d"), numberOfPersons)
        // The extras are passed as they are, so a missing extra reaches the body as null.
        service.addDisposable {
            service.suggestNewTrip(body, service.accessToken(), service.dataSourceRepository.getStoredDeviceId())
                .subscribe({
                    toast(getString(R.string.will_contact_you_shortly))
                    finish()
                }, { buildErrorDialog(it, "api/customer/trips/suggest") })
        }
    }
}
