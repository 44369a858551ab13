// Stands in for Segment (com.segment.analytics.android:analytics), which needs a write key and a network: an
// analytics service, so identify does nothing. Only the members the project calls.
package com.segment.analytics;

import android.content.Context;

import com.segment.analytics.integrations.Integration;

public class Analytics {
    private static Analytics singleton;

    public static Analytics with(Context context) {
        if (singleton == null) singleton = new Analytics();
        return singleton;
    }

    public static void setSingletonInstance(Analytics analytics) {
        singleton = analytics;
    }

    public void identify(String userId, Traits traits, Object options) {
    }

    public static class Builder {
        public Builder(Context context, String writeKey) {
        }

        public Builder trackApplicationLifecycleEvents() {
            return this;
        }

        public Builder recordScreenViews() {
            return this;
        }

        public Builder use(Integration.Factory factory) {
            return this;
        }

        public Analytics build() {
            return new Analytics();
        }
    }
}
