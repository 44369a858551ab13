/*
 * Single shared BaseResult instance that carries no data, for results without a payload.
 */
package com.gallalor.client_android.util

object EmptyResult : BaseResult()
