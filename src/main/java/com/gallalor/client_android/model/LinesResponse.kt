/*
 * Lines list response, where lines defaults to null rather than empty.
 */
package com.gallalor.client_android.model

data class LinesResponse(val lines: List<Line>? = null)
