/*
 * Singleton BaseResult that carries no data, unlike SuccessResult.
 */
package com.gallalor.client_android.util

object EmptyState : BaseResult()
