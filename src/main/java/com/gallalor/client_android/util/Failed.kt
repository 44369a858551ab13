/*
 * BaseResult holding the Throwable behind a failure, plus an optional request label that defaults
 * to empty.
 */
package com.gallalor.client_android.util

data class Failed(val throwable: Throwable, val request: String = "") : BaseResult()
