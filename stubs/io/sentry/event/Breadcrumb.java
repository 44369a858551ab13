// Stands in for Sentry 1.x's Breadcrumb (io.sentry:sentry-android): a message recorded before an event.
package io.sentry.event;

public class Breadcrumb {
}
