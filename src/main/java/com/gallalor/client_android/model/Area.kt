/*
 * Holds an area's name and is nested in Stations as area.
 */
package com.gallalor.client_android.model

data class Area(val name: String? = null)
