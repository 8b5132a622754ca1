/*
 * Holds one notification as decoded from JSON and converts it into the app's Notification2 model.
 * The author field goes through a custom serializer, and fields with null defaults may be missing
 * from the payload.
 */
package com.quaranix.messenger.android.io.model.receive

import app.model2.Notification2
import app.serializers.NotificationAuthorResponse
import app.serializers.NotificationAuthorResponseSerializer as NotificationAuthorSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NotificationResponse(
    val id: String,
    @Serializable(with = NotificationAuthorSerializer::class)
    val author: NotificationAuthorResponse? = null,
    val messageKey: String,
    val messageArguments: NotificationMessageArgumentsResponse? = null,
    val created: Long,
    val seen: Boolean,
    val clicked: Boolean,
    val category: String? = null,
    val excerpt: String? = null,
    val typeName: String,
    val target: NotificationTargetResponse? = null
) {
    fun toNotification(): Notification2 {
        // Arguments are positional and follow a different order from the declaration; seen and
        // clicked are both Boolean, so swapping them would still compile.
        return Notification2(
            id,
            author,
            messageKey,
            messageArguments,
            category,
            clicked,
            seen,
            created,
            excerpt,
            typeName,
            // id taken from the target's parameters, if any
            target?.params?.id,
            target
        )
    }
}
