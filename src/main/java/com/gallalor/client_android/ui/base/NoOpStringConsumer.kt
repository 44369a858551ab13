/*
 * Default onPostOperation for setLiveDataStates; it ignores the operation type.
 */
package com.gallalor.client_android.ui.base

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
