/*
 * One rating option with a required id and title and titleAr strings.
 */
package com.gallalor.client_android.datamodel.local.db.entity

data class RatingsEntity(
    val id: Int,
    val title: String,
    val titleAr: String
)
