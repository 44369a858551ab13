/*
 * Holds a status code and a URL; id defaults to null when not supplied.
 */
package com.gallalor.client_android.datamodel.local.db.entity

data class AppValidationEntity(
    val id: Int? = null,
    val status: Int,
    val url: String
)
