// Stands in for Sentry 1.x (io.sentry:sentry-android), which needs a DSN and a network: a crash service, so
// capturing does nothing. Only the members the project calls.
package io.sentry;

import io.sentry.context.Context;

public class Sentry {
    private static final Context CONTEXT = new Context();

    public static Context getContext() {
        return CONTEXT;
    }

    public static void capture(String message) {
    }
}
