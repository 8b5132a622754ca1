/*
 * Holds a decoded channel, with defaults for missing fields, and turns it into a Channel for one
 * user by deriving its admins, last message id and muted flag.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import app.serializers.NestedUser
import app.model2.Channel
import app.model2.ChannelRegistry
import kotlinx.serialization.Serializable
import app.sync.UpdatedIdProvider

@Keep
@Serializable
data class ChannelResponse(
        val id: String = ChannelRegistry.create().id,
        val deleted: Boolean = false,
        override val updatedId: Long = Long.MIN_VALUE,
        val name: String? = "",
        val type: ChannelType? = ChannelType.GROUP,
        val updated: Long? = 0,
        val members: List<NestedUser>? = emptyList(),
        val lastMessage: MessageResponse? = null
) : UpdatedIdProvider {

    fun toChannel(myUserId: String): Channel {
        // Admin ids are members whose role equals "ADMIN" exactly; null members gives null rather
        // than an empty list.
        val admins = members?.filter { "ADMIN" == it.role }?.map { it.contactResponse.id }
        val lastMessageId = lastMessage?.toMessage()?.id

        // Muted follows the caller's own member entry and is false when that entry is absent.
        val isMuted = members?.firstOrNull { it.contactResponse.id == myUserId }?.muted ?: false

        return Channel(
            id, type, name, updated, updatedId, lastMessageId, admins, deleted, isMuted
        )
    }
}
