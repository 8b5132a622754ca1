/*
 * Holds one notification as an immutable value; toString prints it under the name Notification,
 * and notificationId exposes id again under another name.
 */
package app.model2

import app.serializers.NotificationAuthorResponse
import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse

data class Notification2(
    val id: String,
    val author: NotificationAuthorResponse?,
    val messageKey: String,
    val messageArguments: NotificationMessageArgumentsResponse?,
    val category: String?,
    val clicked: Boolean,
    val seen: Boolean,
    val created: Long,
    val excerpt: String?,
    val typeName: String,
    val targetId: String?,
    val target: NotificationTargetResponse?
) {
    /**
     * Prints the same twelve constructor properties a generated toString would, in order; a newly
     * added constructor property must be added here, or it will be missing from the output.
     */
    override fun toString(): String =
        "Notification(id=$id, author=$author, messageKey=$messageKey, messageArguments=$messageArguments, " +
            "category=$category, clicked=$clicked, seen=$seen, created=$created, excerpt=$excerpt, " +
            "typeName=$typeName, targetId=$targetId, target=$target)"

    // Name the notification row adapter reads the `id` column under.
    val notificationId: String get() = id
}
