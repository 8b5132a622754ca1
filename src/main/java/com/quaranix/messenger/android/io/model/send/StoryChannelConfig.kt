/*
 * Named on/off switch, held in the optional configs list of a StoryChannel.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StoryChannelConfig(
    val name: String,
    val enabled: Boolean,
)
