/*
 * A city in the lines list, with a nullable id, name and avatar.
 */
package com.gallalor.client_android.model

data class LinesCity(val id: Int? = null, val name: String? = null, val avatar: String? = null)
