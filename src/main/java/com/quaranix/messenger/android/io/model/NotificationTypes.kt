package com.quaranix.messenger.android.io.model

/** Reads a stored notification type back; unknown text gives NotificationType.UnknownNotificationType. */
object NotificationTypes {
    fun fromValue(value: String?): NotificationType = NotificationTypeCompanion().fromType(value)
}
