/*
 * Serializable request carrying a channel name and a list of member ids.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UpdateChannelRequest(
    val name: String,
    val memberIds: List<String>,
)
