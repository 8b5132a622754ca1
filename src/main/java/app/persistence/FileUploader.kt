package app.persistence

/** The in-memory DAOs whose rows carry a subscribedForNotifications flag. */
interface FileUploader {
    fun setSubscribedForNotifications(id: String, subscribedForNotifications: Boolean)
}
