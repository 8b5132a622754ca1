/*
 * Holds one message of a channel with its notification fields, creation time, sync state and
 * deleted flag, and exposes updatedId through UpdatedIdProvider. Optional fields default to null,
 * id defaults to "-1" and updatedId defaults to Long.MIN_VALUE.
 */
package app.model2

import app.sync.UpdatedIdProvider
import com.quaranix.messenger.android.io.model.NotificationType

/**
 * A message together with its sync state.
 */
data class Message2(
    val id: String = "-1",

    val serverId: String? = null,
    val channelId: String,
    val message: String? = null,
    val notificationType: NotificationType? = null,
    val notificationArg1: String? = null,
    val notificationArg2: String? = null,
    val created: Long,
    val contact: String? = null,
    override val updatedId: Long = Long.MIN_VALUE,
    val syncingState: SyncingState,
    val hasAttachments: Boolean? = null,
    val deleted: Boolean = false
) : UpdatedIdProvider {

    /**
     * Prints every constructor property, but under the label Message rather than Message2, so log
     * text does not match the class name.
     */
    override fun toString(): String =
        "Message(id=$id, serverId=$serverId, channelId=$channelId, message=$message, " +
            "notificationType=$notificationType, notificationArg1=$notificationArg1, " +
            "notificationArg2=$notificationArg2, created=$created, contact=$contact, " +
            "updatedId=$updatedId, syncingState=$syncingState, hasAttachments=$hasAttachments, " +
            "deleted=$deleted)"

    companion object {
        @JvmField
        val EMPTY = Message2(
            id = "",
            channelId = "",
            created = Long.MIN_VALUE,
            syncingState = SyncingState.DELIVERED
        )
    }
}
