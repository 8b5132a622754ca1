/*
 * Serializable holder of an optional notification type and message arguments, both null when
 * absent, whose text form is labelled Notification rather than Notification2.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.NotificationType
import kotlinx.serialization.Serializable

@Serializable
data class Notification2(
    val notificationType: NotificationType? = null,
    val messageArgs: MessageArgs? = null
) {
    override fun toString(): String =
        "Notification(notificationType=" + notificationType + ", messageArgs=" + messageArgs + ")"

    companion object
}
