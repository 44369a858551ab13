/*
 * Default onSuccess for setLiveDataStates; it ignores the data it receives.
 */
package com.gallalor.client_android.ui.base

object NoOpConsumer : (Any) -> Unit {
    override fun invoke(p1: Any) {
    }
}
