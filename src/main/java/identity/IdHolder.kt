package identity

/** Supplies the application's id, which [defaults.Defaults.appId] hands out. */
object IdHolder : () -> String {
    /** The id the app is built under (its manifest package). */
    const val applicationId: String = "com.quaranix.messenger.android"

    override fun invoke(): String = applicationId
}
