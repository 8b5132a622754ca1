/*
 * Defines three story type list styles (ordered, unordered, not supported), each carrying a
 * private slug string.
 */
package com.quaranix.messenger.android.feature.home.stories.ui

import androidx.annotation.Keep

@Keep
enum class StoryTypeListStyle(private val slug: String) {
    ORDERED("ordered"),
    UNORDERED("unordered"),
    NOT_SUPPORTED("not_supported"),
    ;

    companion object
}
