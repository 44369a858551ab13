// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which cannot start offline without
// a Firebase project: a crash service, so reporting does nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
    }

    public void setCustomKey(String key, String value) {
    }
}
