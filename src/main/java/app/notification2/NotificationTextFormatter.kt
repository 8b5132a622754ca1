package app.notification2

import android.content.res.Resources
import app.model2.Message2
import com.quaranix.messenger.android.io.model.NotificationType

/**
 * A helper class to format notification messages based on their type and arguments.
 * It changes system messages to user-readable text.
 */
public class `NotificationTextFormatter`(
  private val resources: Resources,
) {
  /**
   * Returns human-readable text of notification for system type messages.
   * Otherwise default message text is returned
   */
  public fun formatMessage(message: Message2): String? {
    val notificationType = message.notificationType
    val notificationArg1 = message.notificationArg1
    // Any branch that gives null, including a missing string resource argument formatted as text,
    // still ends at message.message through the elvis operator.
    return when (notificationType) {
      is NotificationType.MemberJoin -> resources.getString(R.string.notification_joined, notificationArg1)
      is NotificationType.MemberLeave -> resources.getString(R.string.notification_left, notificationArg1)
      is NotificationType.MemberDisabled -> resources.getString(R.string.notification_disabled, notificationArg1)
      is NotificationType.NameChange -> resources.getString(R.string.notification_changed, notificationArg1,
          message.notificationArg2)
      // No notification type gives null, so the elvis operator falls back to the raw message text.
      null -> null
      is NotificationType.UnknownNotificationType -> notificationType.type
    } ?: message.message
  }
}
