/*
 * Logs the outcome of each Branch session start begun in BaseActivity.onStart: the referring
 * parameters on success, otherwise the error message.
 */
package com.gallalor.client_android.ui.base

import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import timber.log.Timber

object BranchLinkCallback : Branch.BranchReferralInitListener {
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error == null) {
            Timber.d("BRANCH SDK ${referringParams?.toString()}")
        } else Timber.d("BRANCH SDK ${error.message}")
    }
}
