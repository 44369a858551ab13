// Stands in for Sentry 1.x's BreadcrumbBuilder (io.sentry:sentry-android); Sentry is a plain stand-in here.
package io.sentry.event;

public class BreadcrumbBuilder {
    public BreadcrumbBuilder setMessage(String message) {
        return this;
    }

    public Breadcrumb build() {
        return new Breadcrumb();
    }
}
