/*
 * Shows the notifications passed in the launching intent and returns them as this activity's
 * result. Setup seeds the view model's notifications from the "notifications" extra, and each
 * value then reaches refresh(). Failed results go to handleFailure. Back events replay the button
 * click, so both ways out return the list in the same way before finishing.
 */
package com.gallalor.client_android.ui.notificationscreen

import android.app.Activity
import android.content.Intent
import android.view.View
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.BaseNotificationBinding
import com.gallalor.client_android.model.NotificationsResponse
import com.gallalor.client_android.ui.base.BaseActivity
import com.gallalor.client_android.util.Failed
import org.koin.android.ext.android.get

class NotificationActivity : BaseActivity<BaseNotificationBinding>(R.layout.activity_notifications) {
    private val viewModel: NotificationScreenViewModel by lazy { get<NotificationScreenViewModel>() }
    private fun observeViewModel() {
        viewModel.apply {
            notifications.observe(this@NotificationActivity, {
                refresh()
            })
            result.observe(this@NotificationActivity, {
                // Only Failed results are acted on; any other result is ignored.
                when (it) {
                    is Failed -> {
                        handleFailure(it)
                    }
                }
            })
            // Routing back events through the button sets the result before finish(), rather than
            // closing without one.
            backEvents.observe(this@NotificationActivity, { mBinding.button.performClick() })
        }
    }

    private fun setClickListeners() {

        mBinding.button.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                // Hand the current notifications back to the caller
                var callbackIntent = Intent()
                setResult(
                    Activity.RESULT_OK,
                    callbackIntent.putExtra("notifications", viewModel.notifications.value)
                )
                finish()
            }
        })

    }

    override fun initViews() {
        observeViewModel()
        setClickListeners()

        // A missing or null extra gives an empty NotificationsResponse, so the value is non-null
        // once setup ends.
        viewModel.notifications.value =
            intent.getParcelableExtra("notifications") as NotificationsResponse? ?: NotificationsResponse()
    }

    override fun initViewModel() {
        mBinding.viewModel = viewModel
        // Needed so binding expressions follow the view model's LiveData.
        mBinding.lifecycleOwner = this
    }

}
