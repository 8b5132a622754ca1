/*
 * Wraps a notification and its optional mentioned contacts as a list item identified by the
 * notification id.
 */
package app.notification

import app.model2.Contact
import app.model2.Notification2
import ui.list.ListItem

data class NotificationUIListItem(
    val notification: Notification2,
    val mentions: List<Contact>?) : ListItem() {

    override fun id(): Any? = notification.notificationId
}
