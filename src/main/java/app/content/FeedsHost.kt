package app.content

/** A home tab that hosts the feeds and shows the notifications action in its toolbar. */
interface FeedsHost {
    /** Sets the accessibility description of the notifications action (its unread count). */
    fun setNotificationContentDescription(contentDescription: String)
}
