/*
 * One cancellation reason with a required id and two name strings.
 */
package com.gallalor.client_android.datamodel.local.db.entity

data class CancellationReasonsEntity (
    val id: Int,
    val reasonName: String,
    val reasonArName: String
)
