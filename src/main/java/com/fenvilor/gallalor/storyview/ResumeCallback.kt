/*
 * Called by the action listener to restart paused story playback.
 */
package com.fenvilor.gallalor.storyview

interface ResumeCallback {
    fun resume()
}
