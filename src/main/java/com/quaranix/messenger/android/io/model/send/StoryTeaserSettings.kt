/*
 * Optional teaser title and excerpt; either may be null or left out of the input entirely.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StoryTeaserSettings(
    val title: String? = null,
    val excerpt: String? = null
)
