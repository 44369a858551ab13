// Stands in for Sentry 1.x's Context (io.sentry:sentry-android): where breadcrumbs are recorded.
package io.sentry.context;

import io.sentry.event.Breadcrumb;

public class Context {
    public void recordBreadcrumb(Breadcrumb breadcrumb) {
    }
}
