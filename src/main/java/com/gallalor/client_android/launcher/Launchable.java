/*
 * A contract for types that build the Intent for a screen and start it, with or without a result.
 */
package com.gallalor.client_android.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * a contract as an Activity Launcher
 *
 */

public interface Launchable {

    Intent createIntent(final Context context);

    void start(final Context context);

    void startForResult(final Activity activity);
}
