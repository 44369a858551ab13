/*
 * Body for a new company, with lat and lng as Doubles, while Company keeps them as strings.
 */
package com.gallalor.client_android.model

data class CompanyRequest(val name: String, val address: String, val lat: Double, val lng: Double)
