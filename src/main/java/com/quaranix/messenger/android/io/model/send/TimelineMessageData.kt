/*
 * Serializable request body that wraps a single message text string.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TimelineMessageData(
    val message: String,
)
