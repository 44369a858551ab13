package com.gallalor.client_android.util;

import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Observable;

public class FcmTokenProvider extends ContextWrapper {

    static public Observable<String> fetchToken(final AppCompatActivity activity) {
        // The success value and the failure are both guarded by the emitter's isDisposed() check, so a
        // result arriving after that check turns true is dropped.
        return Observable.create(emitter -> FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(activity, instanceIdResult -> {
                    if (!emitter.isDisposed()) emitter.onNext(instanceIdResult.getToken());
                })
                .addOnFailureListener(activity, exception -> {
                    if (!emitter.isDisposed()) emitter.onError(exception);
                }));
    }

    protected FcmTokenProvider() {
        super(null);
    }
}
