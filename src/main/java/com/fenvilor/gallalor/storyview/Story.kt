/*
 * One story item: id, seen flag, description, media source, optional action.
 */
package com.fenvilor.gallalor.storyview

data class Story(
        val id: Int = -1,
        val seen: Boolean = false,
        val description: String = "",
        val media: String = "",
        val action: Action? = null
)
