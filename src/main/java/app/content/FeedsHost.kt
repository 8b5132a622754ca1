package app.content

/** A home tab that hosts the feeds and shows the notifications action in its toolbar. */
interface FeedsHost {
    /** Shows the notifications action as active ([show]) or muted. */
    fun setNotificationIcon(show: Boolean)

    /** Sets the accessibility description of the notifications action (its unread count). */
    fun setNotificationContentDescription(contentDescription: String)
}
