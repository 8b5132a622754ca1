package app.chat2

/** The chat screen clears the app's notifications through NotificationCanceller. */
typealias NotificationRemover = NotificationCanceller
