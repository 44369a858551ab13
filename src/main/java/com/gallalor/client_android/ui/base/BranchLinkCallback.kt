package com.gallalor.client_android.ui.base

import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

object BranchLinkCallback : Branch.BranchReferralInitListener {
    /**
     * Only logs the session result. Referring params are not acted on here.
     */
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error == null) {
            m.a.a.d("BRANCH SDK ${referringParams?.toString()}")
        } else m.a.a.d("BRANCH SDK ${error.a()}")
    }
}
