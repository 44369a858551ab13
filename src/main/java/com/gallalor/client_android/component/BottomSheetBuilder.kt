/*
 * Builds a Material bottom sheet around one layout and exposes chained setters for clicks,
 * visibility, text, cancelability and background. The layout is inflated once, when the builder is
 * created, and becomes the dialog's content, so every setter looks up views in that same view tree
 * and changes the dialog that getDialog later returns. Each setter returns the builder, so the
 * calls can be chained in any order before the caller shows the dialog.
 */
package com.gallalor.client_android.component

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.gallalor.client_android.util.LocaleHelper
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetBuilder(
    private val context: Context,
    @LayoutRes layoutRes: Int
) {
    private val view: View = LayoutInflater.from(context).inflate(layoutRes, null)

    private val dialog: BottomSheetDialog =
        BottomSheetDialog(context).apply {
            // The sheet starts out non-cancelable; setCancelable(true) is the only way to allow
            // dismissing it by back press or outside touch.
            setCancelable(false)

            // Arabic is laid out right to left
            if ("ar" == LocaleHelper.getLanguage())
                window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            else
                window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

            // Pins the window to the bottom edge at full screen width, with the height following
            // the content.
            window?.apply {
                attributes = attributes.apply {
                    gravity = Gravity.BOTTOM
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            setContentView(view)
        }

    fun getDialog(): Dialog = dialog


    fun setCancelable(cancelable: Boolean): BottomSheetBuilder = apply {
        dialog.setCancelable(cancelable)
    }

    fun setOnClick(@IdRes id: Int, onClick: BottomSheetDialog.() -> Unit): BottomSheetBuilder =
        apply {
            // The id must exist in the inflated layout, because findViewById gives back null for
            // an unknown id. The click lambda runs with the dialog as its receiver, so it can call
            // dismiss directly.
            view.findViewById<View>(id).setOnClickListener {
                onClick.invoke(dialog)
            }
        }

    fun setVisible(@IdRes id: Int, visible: Boolean): BottomSheetBuilder = apply {
        view.findViewById<View>(id).apply {
            if (visible)
                this.visibility = View.VISIBLE
            else this.visibility = View.GONE
        }
    }

    /**
     * Makes the view visible before setting its text; a view that is not a TextView only becomes
     * visible and gets no text.
     */
    fun setText2(@IdRes id: Int, text: String): BottomSheetBuilder = apply {
        view.findViewById<View>(id).apply {
            this.visibility = View.VISIBLE
            when (this) {
                is TextView -> this.text = text
                is Button -> this.text = text
            }
        }
    }

    /**
     * Passing false leaves any show listener already set in place; passing true replaces it with
     * the listener that strips the sheet's background.
     */
    fun setRemoveBackground(removeBackground: Boolean): BottomSheetBuilder = apply {
        if (removeBackground)
            dialog.setOnShowListener(RemoveBackgroundOnShowListener)
    }
}
