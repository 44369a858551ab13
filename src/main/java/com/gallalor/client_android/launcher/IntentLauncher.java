/*
 * Starts the Intent a Launchable builds, either from any Context or from an Activity that waits
 * for a result.
 */
package com.gallalor.client_android.launcher;

import android.app.Activity;
import android.content.Context;

/**
 * Base launcher
 *
 */
public final class IntentLauncher {

    public static void startWith(final Launchable launcher,
                                 final Context context) {
        context.startActivity(launcher.createIntent(context));
    }

    public static void startWithResult(final Launchable launcher,
                                       final Activity activity) {
        // The activity's onActivityResult receives request code 101 for this launch.
        activity.startActivityForResult(launcher.createIntent(activity),
                101);
    }

}
