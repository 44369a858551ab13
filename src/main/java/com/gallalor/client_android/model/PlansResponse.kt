/*
 * Plans list response, where plans defaults to null rather than empty.
 */
package com.gallalor.client_android.model

data class PlansResponse(val plans: List<Plan>? = null)
