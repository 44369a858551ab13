package com.gallalor.client_android.util;

import android.content.ContextWrapper;

import androidx.appcompat.app.c;

import com.google.firebase.iid.FirebaseInstanceId;

public class FcmTokenProvider extends ContextWrapper {

    static public h.d.m_2<String> fetchToken(final c activity) {
        // The success value and the failure are both guarded by the emitter's i() check, so a
        // result arriving after that check turns true is dropped.
        return h.d.m_2.q(emitter -> FirebaseInstanceId.b().c()
                .g(activity, instanceIdResult -> {
                    if (!emitter.i()) emitter.e(instanceIdResult.a());
                })
                .d(activity, exception -> {
                    if (!emitter.i()) emitter.b(exception);
                }));
    }

    protected FcmTokenProvider() {
        super(null);
    }
}
