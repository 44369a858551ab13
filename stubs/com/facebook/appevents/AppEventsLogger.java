// Stands in for Facebook's AppEventsLogger (com.facebook.android:facebook-core), which needs an app id and a
// network: an analytics service, so logging does nothing. Only the members the project calls.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
    }

    public void logEvent(String eventName, double valueToSum) {
    }

    public void logEvent(String eventName, Bundle parameters) {
    }
}
