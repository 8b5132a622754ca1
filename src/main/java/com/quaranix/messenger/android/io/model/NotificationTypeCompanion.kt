/*
 * Turns a raw notification type string into a NotificationType value and exposes the serializer
 * shared by all NotificationType values.
 */
package com.quaranix.messenger.android.io.model

import app.channel.model.NotificationTypeSerializer
import kotlinx.serialization.KSerializer

class NotificationTypeCompanion {
    fun fromType(typeString : String?) : NotificationType {
        when(typeString){
            NotificationType.MemberJoin.type -> return NotificationType.MemberJoin
            NotificationType.MemberLeave.type -> return NotificationType.MemberLeave
            NotificationType.MemberDisabled.type -> return NotificationType.MemberDisabled
            NotificationType.NameChange.type -> return NotificationType.NameChange
        }
        // Null or any unmatched string ends up here; null becomes an empty string, so the unknown
        // type never holds null.
        return NotificationType.UnknownNotificationType(typeString.orEmpty())
    }

    fun serializer(): KSerializer<NotificationType> = NotificationTypeSerializer
}
