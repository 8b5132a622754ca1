package app.persistence

/**
 * A DAO of social items (timeline items, news) whose rows keep the user's notification
 * subscription flag.
 */
interface FileUploader {
    fun setSubscribed(id: String, subscribedForNotifications: Boolean)
}
