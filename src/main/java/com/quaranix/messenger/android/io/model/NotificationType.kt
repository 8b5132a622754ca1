package com.quaranix.messenger.android.io.model

import app.channel.model.NotificationTypeSerializer

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

/**
 * Represents the types of notification that can be returned by the server.
 */
@Serializable(with = NotificationTypeSerializer::class)
@Keep
sealed class NotificationType(open val type: String) {

    /**
     * Information about which user joins a channel.
     */
    @Keep
    object MemberJoin : NotificationType("MODULE.MESSAGING.NOTIFICATION.MEMBER_JOIN")

    /**
     * Information about which user leaves a channel.
     */
    @Keep
    object MemberLeave : NotificationType("MODULE.MESSAGING.NOTIFICATION.MEMBER_LEAVE")

    /**
     * Information about the new name of the channel.
     */
    @Keep
    object NameChange : NotificationType("MODULE.MESSAGING.NOTIFICATION.NAME_CHANGE")

    /**
     * Information about the member being disabled.
     */
    @Keep
    object MemberDisabled :
        NotificationType("MODULE.MESSAGING.CHANNELS.MEMBER.DISABLED")

    /**
     * Fallback for unknown notification types.
     * @param type whatever we parsed for unknown types.
     */
    @Keep
    data class UnknownNotificationType(override val type: String) : NotificationType(type)

    /**
     * returns the notification string
     */
    override fun toString(): String {
        /**
         * toString returns the raw server string, so it round-trips with the serialized value and
         * UnknownNotificationType keeps whatever text arrived.
         */
        return type
    }

    /**
     * The empty companion gives a receiver for extension functions declared on
     * NotificationType.Companion.
     */
    companion object
}
