// Stands in for the log helper (MPLog) of the Mixpanel analytics client; see
// stubs/analytics/MixpanelClient.kt. Lines go to android.util.Log from the set level up.
package logs

import android.util.Log

object AnalyticsLog {
    /** The lowest android.util.Log priority that is written. */
    @JvmStatic var level = Log.WARN

    @JvmStatic fun isLoggable(priority: Int): Boolean = priority >= level

    @JvmStatic fun warn(tag: String, message: String) {
        if (isLoggable(Log.WARN)) Log.w(tag, message)
    }
}
