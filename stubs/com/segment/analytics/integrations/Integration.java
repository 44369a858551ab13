// Stands in for Segment's Integration (com.segment.analytics.android:analytics), which needs a write key and a
// network: an analytics destination, handed to the builder by its factory.
package com.segment.analytics.integrations;

public abstract class Integration<T> {
    public interface Factory {
    }
}
