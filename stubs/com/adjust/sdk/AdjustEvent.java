// Stands in for Adjust's AdjustEvent (com.adjust.sdk:adjust-android): an event for the analytics service, which
// is a plain stand-in here.
package com.adjust.sdk;

public class AdjustEvent {
    public AdjustEvent(String eventToken) {
    }

    public void addCallbackParameter(String key, String value) {
    }
}
