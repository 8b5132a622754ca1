package app.notification

/**
 * The screen that handles clicks on notification rows (the notifications fragment); the row's
 * click dispatcher reaches it through [NotificationListAdapter.clickHandler].
 */
interface NotificationClickHandler

/** The same role under the name the notifications fragment implements. */
typealias ImageInterceptor = NotificationClickHandler
