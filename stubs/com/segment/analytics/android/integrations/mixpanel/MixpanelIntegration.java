// Stands in for Segment's mixpanel integration (com.segment.analytics.android.integrations:mixpanel), which no registry
// serves: its factory, handed to the Segment builder, which is a plain stand-in here.
package com.segment.analytics.android.integrations.mixpanel;

import com.segment.analytics.integrations.Integration;

public class MixpanelIntegration {
    public static final Integration.Factory FACTORY = new Integration.Factory() {
    };
}
