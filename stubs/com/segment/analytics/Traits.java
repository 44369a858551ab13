// Stands in for Segment's Traits (com.segment.analytics.android:analytics): the user properties sent with identify.
package com.segment.analytics;

import java.util.LinkedHashMap;

public class Traits extends LinkedHashMap<String, Object> {
    public Traits putValue(String key, Object value) {
        put(key, value);
        return this;
    }
}
