/*
 * Default onGpsGranted for checkLocationSettingsEnabled; invoking it does nothing.
 */
package com.gallalor.client_android.ui.base

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
