/*
 * Serializable request body for creating a channel of a given type with its creator and member
 * ids; the name may be left null.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CreateChannelRequest(
    val creatorId: String,
    val name: String? = null,
    val type: ChannelType,
    val memberIds: List<String>
)
