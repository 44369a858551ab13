// Stands in for Adjust (com.adjust.sdk:adjust-android), which needs an app token and a network: an analytics
// service, so tracking does nothing.
package com.adjust.sdk;

public class Adjust {
    public static void trackEvent(AdjustEvent event) {
    }
}
