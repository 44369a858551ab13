package com.gallalor.client_android.util

/**
 * The state for a request that failed for want of a network; screens show their network error view.
 */
object NetworkErrorState : BaseResult()
