/*
 * A shared show listener that clears the background of a bottom sheet's design_bottom_sheet
 * container once the dialog appears. The listener does nothing when that container is not found.
 */
package com.gallalor.client_android.component

import android.content.DialogInterface
import android.widget.FrameLayout
import com.gallalor.client_android.R
import com.google.android.material.bottomsheet.BottomSheetDialog

internal object RemoveBackgroundOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val bottomSheet = (dialog as BottomSheetDialog)
            .findViewById<FrameLayout?>(R.id.design_bottom_sheet)
        bottomSheet?.background = null
    }
}
