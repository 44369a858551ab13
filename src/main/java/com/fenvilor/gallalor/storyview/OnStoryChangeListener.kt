/*
 * Callback invoked with each story once it is shown.
 */
package com.fenvilor.gallalor.storyview

interface OnStoryChangeListener {
    fun onStoryChange(story: Story)
}
