/*
 * Callback that receives a Throwable alongside an Android Dialog instance.
 */
package com.gallalor.client_android.callbacks

import android.app.Dialog

interface OnErrorListener {
    fun onError(errorThrowable: Throwable, dialog: Dialog)
}
