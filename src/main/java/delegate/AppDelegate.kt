package delegate

/** What the application runs once its permission check has answered (CoyoApplication.appDelegate). */
interface AppDelegate {
    fun onPermissionResult()
}
