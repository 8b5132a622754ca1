/*
 * Identifies a publisher by a required id; type becomes "USER" when not given.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StoryPublisher(
    val id: String,
    val type: String = "USER",
)
