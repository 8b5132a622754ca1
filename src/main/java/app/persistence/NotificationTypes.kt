package app.persistence

import com.quaranix.messenger.android.io.model.NotificationType
import com.quaranix.messenger.android.io.model.NotificationTypeCompanion

/** Reads a stored notification type string back into its NotificationType (unknown text stays as UnknownNotificationType). */
fun NotificationType.Companion.fromType(type: String?): NotificationType = NotificationTypeCompanion().fromType(type)
