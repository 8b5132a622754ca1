package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import crash.CrashProxy

/**
 * Collects entries in memory; the enabled flag defaults to true and stays mutable.
 */
class CrashlyticsLog(private val crashlytics: FirebaseCrashlytics) : CrashProxy {
    private val entries = mutableListOf<String>()
    var enabled = true

    /** Keeps the line and, while enabled, passes it to Crashlytics. */
    override fun log(message: String) {
        entries.add(message)
        if (enabled) {
            crashlytics.log(message)
        }
    }

    override fun recordException(throwable: Throwable) {
        if (enabled) {
            crashlytics.recordException(throwable)
        }
    }

    /** A failed request is reported as a log line naming its path. */
    override fun addFailedRequestPath(path: String) {
        log("Request failed: $path")
    }
}
