/*
 * Result type carrying one string type, as a data class extending BaseResult.
 */
package com.gallalor.client_android.util

data class OnPostOperation(
    val type: String
) : BaseResult()
