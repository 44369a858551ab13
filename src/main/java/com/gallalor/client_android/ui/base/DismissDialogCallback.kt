/*
 * Serves as the error-dialog listener for BaseActivity.buildErrorDialog, and its only action is
 * closing the dialog it receives.
 */
package com.gallalor.client_android.ui.base

import android.app.Dialog
import com.gallalor.client_android.callbacks.OnErrorListener

class DismissDialogCallback : OnErrorListener {
    override fun onError(throwable: Throwable, dialog: Dialog) {
        dialog.dismiss()
    }
}
