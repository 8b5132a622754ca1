/*
 * Pairs a ContactResponse with role, active, deleted and muted flags and an unread count, encoded
 * through ChannelNestedUserSerializer.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ContactResponse
import kotlinx.serialization.Serializable

@Serializable(with = ChannelNestedUserSerializer::class)
data class NestedUser(
    var contactResponse: ContactResponse,
    var role: String,
    var active: Boolean,
    var deleted: Boolean,
    var muted: Boolean,
    var unreadCount: Long,
)
