/*
 * Serializable channel entry with a type string, an enabled flag and an optional list of named
 * configs.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * configs may be missing from input, and it then decodes as null.
 */
@Serializable
@Keep
data class StoryChannel(
    val type: String,
    val enabled: Boolean,
    val configs: List<StoryChannelConfig>? = null,
)
