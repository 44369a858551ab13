package com.gallalor.client_android.model

/**
 * The company the user belongs to; the profile shows its block only when one is set.
 */
data class CompanyInfo(val name: String? = null, val status: String? = null)
