/*
 * Builds and shows the app's modal dialogs and its bottom sheet menu. Each one either returns an
 * RxJava Observable that emits the user's choice or calls callbacks supplied by the caller. The
 * dialog helpers follow one pattern: a Dialog themed with DialogTheme, no title bar and a
 * transparent window background, with texts bound into fixed view ids before show().
 * Observable-returning methods build nothing until they are subscribed to, and each subscription
 * shows a new dialog. showErrorDialog also records the failure through the hosting BaseActivity
 * and Sentry before it displays it.
 */
package com.gallalor.client_android.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnErrorListener
import com.gallalor.client_android.callbacks.OnMessageListener
import com.gallalor.client_android.ui.base.BaseActivity
import com.chaos.view.PinView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.kennyc.bottomsheet.BottomSheet
import com.kennyc.bottomsheet.BottomSheetListener
import io.reactivex.Observable
import io.sentry.Sentry
import io.sentry.event.BreadcrumbBuilder
import retrofit2.HttpException

object DialogUtils {
    fun bottomSheetMenu(
        activity: AppCompatActivity,
        title: String,
        menuRes: Int,
    ): Observable<Pair<BottomSheet, Int>> {
        // Nothing is shown until subscription. Each tapped item emits the sheet paired with that
        // menu item's id, and showing or dismissing the sheet emits nothing, so the stream stays
        // open after the sheet closes.
        return Observable.create { emitter ->
            BottomSheet.Builder(activity).run {
                setTitle(title)
                setSheet(menuRes)
                setListener(object : BottomSheetListener {
                    override fun onSheetShown(p0: BottomSheet) {}
                    override fun onSheetItemSelected(p0: BottomSheet, p1: MenuItem?) {
                        // Pairing with p0 gives the subscriber the sheet that produced the id.
                        emitter.onNext(p0 to p1!!.itemId)
                    }

                    override fun onSheetDismissed(p0: BottomSheet, p1: Int) {}
                })
                show()
            }

        }
    }

    fun confirmDialog(
        activity: AppCompatActivity,
        title: String,
        description: String,
        posTxt: String = "Okay",
        negTxt: String = "Cancel",
        emitNegative: Boolean = true,
        showNegativeButton: Boolean = true,
    ): Observable<Boolean> {
        // The dialog is not cancelable, so its buttons are the only way to close it: positive
        // emits true, negative emits false.
        return Observable.create { emitter ->
            val dialog = Dialog(activity, R.style.DialogTheme)
            dialog.run {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(false)
                setContentView(R.layout.layout_dialog)
                // The transparent window background lets the inflated layout's own background
                // define the dialog's visible shape.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                findViewById<TextView>(R.id.titleTV).text = title
                findViewById<TextView>(R.id.descriptionTV).text = description
                val positiveBtn = findViewById<Button>(R.id.positiveBtn).apply { text = posTxt }
                val negativeBtn = findViewById<Button>(R.id.negativeBtn).apply { text = negTxt }
                if (!showNegativeButton) negativeBtn.visibility = View.GONE
                positiveBtn.setOnClickListener {
                    emitter.onNext(true)
                    dismiss()
                }

                negativeBtn.setOnClickListener {
                    // With emitNegative false a negative click does nothing: nothing is emitted
                    // and the dialog stays open until the positive button is pressed.
                    if (emitNegative) {
                        emitter.onNext(false)
                        dismiss()
                    }
                }
                show()
            }
        }
    }

    fun inputDialog(
        activity: AppCompatActivity,
        title: String,
        description: String,
        hint: String,
        posTxt: String,
        negTxt: String,
    ): Observable<Pair<Boolean, String>> {
        return Observable.create { emitter ->
            val dialog = Dialog(activity, R.style.DialogTheme)
            dialog.run {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(false)
                setContentView(R.layout.layout_dialog_with_et)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                findViewById<TextView>(R.id.titleTV).text = title
                findViewById<TextView>(R.id.descriptionTV).apply {
                    text = description
                    // A blank description hides its view, so the title sits directly above the
                    // input field.
                    if (description.isBlank()) hideView()
                }
                val contentET = findViewById<EditText>(R.id.contentET).apply { this.hint = hint }
                val positiveBtn = findViewById<Button>(R.id.positiveBtn).apply { text = posTxt }
                val negativeBtn = findViewById<Button>(R.id.negativeBtn).apply { text = negTxt }
                // Input handling depends on the title matching localized strings. Only a title
                // equal to R.string.email gets e-mail validation, only R.string.your_password gets
                // a masked field, and any other title gets plain text input.
                if (title == activity.getString(R.string.email)) {
                    // Validate the e-mail input and toggle the positive button accordingly
                    contentET.validate(
                        {
                            // The two callbacks given to isValidEmail disable or enable the
                            // positive button, so its clickability follows the typed text.
                            it.isValidEmail({ positiveBtn.disableClicking() }) {
                                positiveBtn.enableClicking()
                            }
                        }, activity.getString(R.string.email_error)
                    )
                } else if (title == activity.getString(R.string.your_password)) {
                    contentET.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                positiveBtn.setOnClickListener {
                    val input = contentET.text.toString().trim()
                    if (input.isNotEmpty()) {
                        emitter.onNext(true to input)
                        dismiss()
                    } else YoYo.with(Techniques.Shake).duration(700).playOn(contentET)
                }
                negativeBtn.setOnClickListener {
                    // Cancelling emits false with an empty string, which keeps the Pair's String
                    // non-null.
                    emitter.onNext(false to "")
                    dismiss()
                }
                show()
            }
        }
    }

    fun showDialog(
        activity: AppCompatActivity,
        title: String,
        message: String,
        posTxt: String,
        negTxt: String = "Cancel",
        negativeEnabled: Boolean = true,
        showNegativeButton: Boolean = true,
        cancelable: Boolean = false,
        onPositiveClicked: (Dialog) -> Unit = {},
        onNegativeClicked: (Dialog) -> Unit = {},
    ) {
        // This is the callback variant of confirmDialog. Its cancelable parameter decides whether
        // back or an outside tap can close the dialog, and closing it that way calls neither
        // callback.
        val dialog = Dialog(activity, R.style.DialogTheme)
        dialog.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(cancelable)
            setContentView(R.layout.layout_dialog)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            findViewById<TextView>(R.id.titleTV).text = title
            findViewById<TextView>(R.id.descriptionTV).text = message
            val positiveBtn = findViewById<Button>(R.id.positiveBtn).apply { text = posTxt }
            val negativeBtn = findViewById<Button>(R.id.negativeBtn).apply { text = negTxt }
            if (!showNegativeButton) negativeBtn.visibility = View.GONE
            positiveBtn.setOnClickListener {
                // The dialog is dismissed before the callback runs, so onPositiveClicked receives
                // an already dismissed dialog.
                dismiss()
                onPositiveClicked(dialog)
            }

            negativeBtn.setOnClickListener {
                // With negativeEnabled false, a negative click neither dismisses the dialog nor
                // calls onNegativeClicked.
                if (negativeEnabled) {
                    dismiss()
                    onNegativeClicked(dialog)
                }
            }
            show()
        }
    }

    fun showErrorDialog(
        activity: AppCompatActivity,
        request: String,
        throwable: Throwable,
        listener: OnErrorListener,
        btnTxt: String,
    ) {
        // The error body is read once and kept in body, because an OkHttp response body can be
        // consumed only once. It is then reused for the saved log, the Sentry event and the shown
        // message. Non-HTTP throwables, and HTTP ones without a body, keep the empty string.
        var body = ""
        // Precondition: activity must be a BaseActivity, because the response is saved through it
        // below. Any other AppCompatActivity causes a ClassCastException before the dialog
        // appears.
        if (throwable is HttpException) {
            throwable.response()?.errorBody()?.string()?.let {
                body = it
            }
        }

        (activity as BaseActivity<*>).saveResponse(
            request,
            throwable.getRetrofitErrorForLog(body)
        )

        // The breadcrumb naming the request is recorded before capture, so it is attached to the
        // event captured next.
        Sentry.getContext().recordBreadcrumb(BreadcrumbBuilder()
            .setMessage("Ridewise 3.0: $request").build())
        Sentry.capture(throwable.getRetrofitErrorForLog(body))
        val dialog = Dialog(activity, R.style.DialogTheme)
        dialog.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.layout_dialog)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The title is always the localized error string, and the message is derived from the
            // throwable and the cached body.
            findViewById<TextView>(R.id.titleTV).text = activity.getString(R.string.error)
            findViewById<TextView>(R.id.descriptionTV).text = throwable.getRetrofitError(body, activity)
            val positiveBtn = findViewById<Button>(R.id.positiveBtn).apply { text = btnTxt }
            // The negative button is hidden, which leaves the single button as the only way to
            // close this non-cancelable dialog.
            findViewById<View>(R.id.negativeBtn).hideView()
            positiveBtn.setOnClickListener {
                dismiss()
                // After dismissing, the listener gets the throwable and the dialog, so it can
                // retry or navigate based on the failure.
                listener.onError(throwable, dialog)
            }
            show()
        }
    }

    fun listDialog(activity: AppCompatActivity, title: String, optionsArray: Array<String>): Observable<String> {
        // Each subscription shows a new system AlertDialog list. A tap dismisses it and then emits
        // the chosen option text.
        return Observable.create { emitter ->
            AlertDialog.Builder(activity).run {
                setTitle(title)
                setItems(optionsArray) { dialog, index ->
                    dialog.dismiss()
                    // The click index maps directly into optionsArray. With options ["Car",
                    // "Bike"], tapping the second row emits "Bike".
                    emitter.onNext(optionsArray[index])
                }
                show()
            }

        }
    }

    /**
     * The dialog is cancelable and is returned to the caller, so the caller can dismiss it or
     * check its state later. When it is closed by back or an outside tap, the listener is not
     * called.
     */
    fun showOtpDialog(mContext: Context, onGuestOtpVerificationListener: OnMessageListener): Dialog {
        val dialog = Dialog(mContext, R.style.DialogTheme)
        dialog.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(R.layout.layout_dialog_verify)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val positiveBtn = findViewById<Button>(R.id.positiveBtn)
            val firstPinView = findViewById<PinView>(R.id.firstPinView)
            positiveBtn.setOnClickListener {
                // An empty PIN shakes the view for 300 ms and keeps the dialog open. Otherwise the
                // entered text goes to onMessage and the dialog closes.
                if (firstPinView.text.isNullOrEmpty()) {
                    YoYo.with(Techniques.Shake).duration(300).playOn(firstPinView)
                } else {
                    onGuestOtpVerificationListener.onMessage(firstPinView.text.toString())
                    dialog.dismiss()
                }
            }
            show()
        }
        return dialog
    }
}
