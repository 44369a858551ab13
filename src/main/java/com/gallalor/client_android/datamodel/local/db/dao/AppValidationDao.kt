/*
 * Stores the app validation entity; replaceAppValidation clears before inserting, so the record is
 * swapped rather than added to.
 */
package com.gallalor.client_android.datamodel.local.db.dao

import com.gallalor.client_android.datamodel.local.db.entity.AppValidationEntity

interface AppValidationDao {

    fun insertAppValidation(appValidation: AppValidationEntity)

    fun clearAppValidation()

    fun replaceAppValidation(appValidation: AppValidationEntity) {
        clearAppValidation()
        insertAppValidation(appValidation)
    }
}
