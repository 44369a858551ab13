package com.gallalor.client_android.ui.main.linescreen

/**
 * What the line rows bind to: the row of cities holds the adapter of the cities.
 */
interface LineViewModel {
    val cityAdapter: LinesCityAdapter
}
