// Stands in for Segment's branch integration (com.segment.analytics.android.integrations:branch), which no registry
// serves: its factory, handed to the Segment builder, which is a plain stand-in here.
package com.segment.analytics.android.integrations.branch;

import com.segment.analytics.integrations.Integration;

public class BranchIntegration {
    public static final Integration.Factory FACTORY = new Integration.Factory() {
    };
}
