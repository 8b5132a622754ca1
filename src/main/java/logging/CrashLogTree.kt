package logging

import android.util.Log
import crash.CrashProxy
import timber.log.Timber

/**
 * A log tree that only lets warnings, errors and asserts through and passes them on to the crash reporter.
 */
class CrashLogTree(val crashProxy: CrashProxy) : Timber.Tree() {
    /**
     * Verbose, debug and info are dropped; every other priority, including unknown ones, passes.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        crashProxy.log(message)
        // The message is always logged; an exception is recorded only when one is given.
        if (t != null) {
            crashProxy.recordException(t)
        }
    }
}
