/*
 * Receives the swiped story's action with a hook to resume playback.
 */
package com.fenvilor.gallalor.storyview

interface OnActionChangeListener {
    fun onActionChange(action: Action, resumeCallback: ResumeCallback)
}
