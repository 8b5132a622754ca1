/*
 * Sends log entries to android.util.Log, picking the call by severity and by whether a throwable
 * is attached, and falls back to a ConsoleLogWriter with the same formatter whenever the Log call
 * throws.
 */
package app.logging2

import android.util.Log

class AndroidLogWriter(val formatter: MessageFormatter) : Logger2() {

    /**
     * Created once with the writer, so the fallback is ready without building anything at log
     * time.
     */
    val consoleWriter = ConsoleLogWriter(formatter)

    override fun log(severity: LogLevel2, message: String, tag: String, e: Throwable?) {
        // In local JVM tests the stub android.util.Log methods throw, and that lands in the catch
        // below.
        try {

            if (e == null) {
                when (severity) {
                    LogLevel2.Verbose -> Log.v(tag, message)
                    LogLevel2.Debug -> Log.d(tag, message)
                    LogLevel2.Info -> Log.i(tag, message)
                    LogLevel2.Warn -> Log.w(tag, message)
                    LogLevel2.Error -> Log.e(tag, message)
                    // Log.wtf can, depending on system settings, end the process.
                    LogLevel2.Assert -> Log.wtf(tag, message)
                }
            } else {
                when (severity) {
                    LogLevel2.Verbose -> Log.v(tag, message, e)
                    LogLevel2.Debug -> Log.d(tag, message, e)
                    LogLevel2.Info -> Log.i(tag, message, e)
                    LogLevel2.Warn -> Log.w(tag, message, e)
                    LogLevel2.Error -> Log.e(tag, message, e)
                    LogLevel2.Assert -> Log.wtf(tag, message, e)
                }
            }

        } catch (ex: Exception) {
            // Falls back to the console with the original throwable
            consoleWriter.log(severity, message, tag, e)
        }
    }
}
