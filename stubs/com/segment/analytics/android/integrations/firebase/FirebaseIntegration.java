// Stands in for Segment's firebase integration (com.segment.analytics.android.integrations:firebase), which no registry
// serves: its factory, handed to the Segment builder, which is a plain stand-in here.
package com.segment.analytics.android.integrations.firebase;

import com.segment.analytics.integrations.Integration;

public class FirebaseIntegration {
    public static final Integration.Factory FACTORY = new Integration.Factory() {
    };
}
