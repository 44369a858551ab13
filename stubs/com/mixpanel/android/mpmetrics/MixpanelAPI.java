// Stands in for Mixpanel (com.mixpanel.android:mixpanel-android), which needs a project token and a network:
// an analytics service, so tracking does nothing. Only the members the project calls.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONObject;

public class MixpanelAPI {
    private static final MixpanelAPI INSTANCE = new MixpanelAPI();

    private final People people = new People() {
    };

    public static MixpanelAPI getInstance(Context context, String token) {
        return INSTANCE;
    }

    public String getDistinctId() {
        return "";
    }

    public void alias(String alias, String original) {
    }

    public void track(String eventName) {
    }

    public void track(String eventName, JSONObject properties) {
    }

    public People getPeople() {
        return people;
    }

    public interface People {
        default void identify(String distinctId) {
        }

        default void set(JSONObject properties) {
        }

        default void unset(String name) {
        }
    }
}
