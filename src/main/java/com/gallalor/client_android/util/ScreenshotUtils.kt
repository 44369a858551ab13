/*
 * Captures a view into a bitmap, saves it as a JPEG and builds a share intent for the file.
 * captureView renders the view onto a new bitmap. saveBitmap wraps ScreenshotSubscriber in an
 * Observable that writes the file on the IO scheduler and delivers it on the main thread.
 * createShareIntent then points ACTION_SEND at the saved file, and each save creates a new
 * timestamp-named file in the external storage root.
 */
package com.gallalor.client_android.util

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.view.View
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScreenshotUtils {
    private class ScreenshotSubscriber(val bitmap: Bitmap) : ObservableOnSubscribe<File> {
        override fun subscribe(emitter: ObservableEmitter<File>) {
            var fileOutputStream: FileOutputStream? = null
            try {
                val screenshotFile = newScreenshotFile()
                // A file that already has the same timestamp name is replaced rather than appended
                // to.
                if (screenshotFile.exists()) {
                    screenshotFile.delete()
                }
                fileOutputStream = FileOutputStream(screenshotFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                emitter.onNext(screenshotFile)
                emitter.onComplete()
            } catch (e: IOException) {
                // Only IOException is reported through onError; on success the emitter gets
                // exactly one onNext, then onComplete.
                emitter.onError(e)
            } finally {
                try {
                    fileOutputStream?.close()
                } catch (skip: IOException) {
                }
            }
        }

    }

    companion object {
        private fun newScreenshotFile(): File {
            // SS adds milliseconds, so saves within the same second get different names unless
            // they fall in the same millisecond.
            val dateInstance = SimpleDateFormat("dd-MM-yyyy_HH-mm-ss.SS", Locale.getDefault())
            val file = Environment.getExternalStorageDirectory()
            file.mkdir()
            return File(file, "screenshot-" + dateInstance.format(Date()) + ".jpg")
        }

        fun captureView(view: View, width: Int, height: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val background: Drawable? = view.background
            // The background is drawn first so areas the view leaves transparent show it, or white
            // when there is none, instead of transparent pixels that JPEG cannot keep.
            if (background != null) {
                background.draw(canvas)
            } else {
                canvas.drawColor(Color.WHITE)
            }
            view.draw(canvas)
            return bitmap
        }

        /**
         * Nothing is written until the returned Observable is subscribed.
         */
        @SuppressLint("CheckResult")
        fun saveBitmap(bitmap: Bitmap): Observable<File> {
            return Observable.create(ScreenshotSubscriber(
                bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun createShareIntent(
            file: File,
            title: String,
            originStation: String,
            destinationStation: String
        ): Intent {
            val fromFile = Uri.fromFile(file)
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            // With title "Trip", origin "A" and destination "B", the text is "Trip (A - B)".
            intent.putExtra(Intent.EXTRA_TEXT, "$title ($originStation - $destinationStation)")
            intent.putExtra(Intent.EXTRA_STREAM, fromFile)
            return intent
        }
    }
}
