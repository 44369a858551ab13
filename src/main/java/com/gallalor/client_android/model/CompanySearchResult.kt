/*
 * Companies matching a search, with an empty list by default.
 */
package com.gallalor.client_android.model

data class CompanySearchResult(val companies: List<Company> = emptyList())
