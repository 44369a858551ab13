/*
 * Rotates or mirrors a decoded bitmap so it displays upright, using the orientation tag read from
 * the image file at the given path.
 */
package com.gallalor.client_android.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface

class ExifUtils {
    companion object {
        fun correctOrientation(bitmap: Bitmap, path:String): Bitmap {
            val exif = ExifInterface(path)
            // A file without the tag reads as ORIENTATION_NORMAL, so the bitmap comes back
            // unchanged.
            val exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)

            // Transposed and transverse orientations fall to the else branch and are returned as
            // they are, like normal ones.
            var correctBitmap: Bitmap = when (exifOrientation) {
                ExifInterface.ORIENTATION_NORMAL -> bitmap
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flipBitmap(bitmap, true, false)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> flipBitmap(bitmap, false, true)
                else -> bitmap
            }

            return correctBitmap
        }

        private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
            val matrix = Matrix().apply {
                postRotate(degrees)
            }
            // A rotation matrix makes createBitmap build a new bitmap; 90 or 270 degrees swaps
            // width and height, and filter true smooths the resampled pixels.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        private fun flipBitmap(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
            val matrix = Matrix().apply {
                // A scale of -1 mirrors along that axis, so a horizontal flip uses (-1, 1) and a
                // vertical flip uses (1, -1).
                preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f)
            }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }
}
