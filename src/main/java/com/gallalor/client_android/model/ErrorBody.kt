/*
 * Carries a request and its response as two required strings.
 */
package com.gallalor.client_android.model

data class ErrorBody(val request: String, val response: String)
