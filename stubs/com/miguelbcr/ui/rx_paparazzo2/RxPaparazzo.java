// Stands in for RxPaparazzo (com.miguelbcr.ui:rx-paparazzo2), which no registry serves: picks one image from the
// gallery (ACTION_GET_CONTENT) or the camera (ACTION_IMAGE_CAPTURE, its returned picture), optionally crops it
// with uCrop, scales it to the given size, checks the maximum file size and tells the media scanner.
// Only the members the project calls.
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize;
import com.miguelbcr.ui.rx_paparazzo2.entities.size.Size;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rx_activity_result2.RxActivityResult;

public final class RxPaparazzo {
    private RxPaparazzo() {
    }

    public static <T extends ComponentActivity> SingleSelectionBuilder<T> single(T activity) {
        return new SingleSelectionBuilder<>(activity);
    }

    public static final class SingleSelectionBuilder<T extends ComponentActivity> {
        private final T activity;
        private long maxFileSize = Long.MAX_VALUE;
        private Size size;
        private boolean sendToMediaScanner;
        private UCrop.Options cropOptions;

        SingleSelectionBuilder(T activity) {
            this.activity = activity;
        }

        public SingleSelectionBuilder<T> setMaximumFileSizeInBytes(long maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public SingleSelectionBuilder<T> size(Size size) {
            this.size = size;
            return this;
        }

        public SingleSelectionBuilder<T> sendToMediaScanner() {
            this.sendToMediaScanner = true;
            return this;
        }

        public SingleSelectionBuilder<T> crop(UCrop.Options options) {
            this.cropOptions = options;
            return this;
        }

        /**
         * No permission is asked for before the picker starts, unlike RxPaparazzo, which requests
         * the permissions it needs first and answers with a denied result code when they are
         * refused.
         */
        public Observable<Response<T, FileData>> usingGallery() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            return RxActivityResult.on(activity).startIntent(intent)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap(result -> result.resultCode() != Activity.RESULT_OK
                            ? Observable.just(new Response<T, FileData>(activity, null, result.resultCode()))
                            : process(copy(activity.getContentResolver().openInputStream(result.data().getData()))));
        }

        public Observable<Response<T, FileData>> usingCamera() {
            // No output file is passed to the camera, so the picture is the small bitmap it
            // returns in the result extras, unlike RxPaparazzo, which has the camera save the full
            // photo to a file it provides.
            return RxActivityResult.on(activity).startIntent(new Intent("android.media.action.IMAGE_CAPTURE"))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap(result -> result.resultCode() != Activity.RESULT_OK
                            ? Observable.just(new Response<T, FileData>(activity, null, result.resultCode()))
                            : process(write((Bitmap) result.data().getExtras().get("data"))));
        }

        private Observable<Response<T, FileData>> process(File picked) throws IOException {
            if (cropOptions == null) return Observable.just(finish(picked));
            File cropped = newFile();
            Intent intent = UCrop.of(Uri.fromFile(picked), Uri.fromFile(cropped)).withOptions(cropOptions).getIntent(activity);
            return RxActivityResult.on(activity).startIntent(intent)
                    .map(result -> result.resultCode() != Activity.RESULT_OK
                            ? new Response<T, FileData>(activity, null, result.resultCode())
                            : finish(cropped));
        }

        private Response<T, FileData> finish(File file) throws IOException {
            if (size instanceof CustomMaxSize) file = scale(file, ((CustomMaxSize) size).getMaxImageSize());
            if (file.length() > maxFileSize) return new Response<>(activity, new FileData(null, true), Activity.RESULT_OK);
            if (sendToMediaScanner) MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, null);
            return new Response<>(activity, new FileData(file, false), Activity.RESULT_OK);
        }

        private File scale(File file, int maxImageSize) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            if (longer <= maxImageSize) return file;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            float ratio = (float) maxImageSize / longer;
            return write(Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true));
        }

        private File copy(InputStream in) throws IOException {
            File file = newFile();
            try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = input.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            return file;
        }

        private File write(Bitmap bitmap) throws IOException {
            File file = newFile();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        }

        private File newFile() {
            File dir = new File(activity.getCacheDir(), "RxPaparazzo");
            dir.mkdirs();
            return new File(dir, "IMG-" + System.nanoTime() + ".jpg");
        }
    }
}
