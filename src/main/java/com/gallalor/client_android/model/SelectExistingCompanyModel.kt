/*
 * companyId is a String here, although Company.id is an Int.
 */
package com.gallalor.client_android.model

data class SelectExistingCompanyModel(val companyId: String)
