/*
 * Enumerates the two destination source kinds: current location or saved.
 */
package com.gallalor.client_android.ui.adddestinationscreen.source

enum class DestinationSource {
    CurrentLocation,
    Saved
}
