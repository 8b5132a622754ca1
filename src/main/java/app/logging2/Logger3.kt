/*
 * Provides a tag-carrying logger whose companion object is itself a Logger3 with a default config.
 * log drops entries below the config's level and passes the rest to every writer in the config.
 * withTag creates loggers that share that same config.
 */
package app.logging2

import app.analytics.dispatch.BaseViewModel

open class Logger3(config: LogState, open val tag: String) :
    BaseViewModel(config) {

    /**
     * The companion extends Logger3, so Logger3.d { ... } logs with an empty tag to a single
     * AndroidLogWriter.
     */
    companion object : Logger3(
        LogState().apply {
            level = LogDefaults.DEFAULT_LEVEL
            entries = listOf(
                AndroidLogWriter(MessageFormatter)
            )
        }, ""
    ) {
        val instance: Logger3 get() = this

        val defaultLogger: Logger3 get() = this
    }

    fun config(): LogState = config as LogState

    /** Hands the entry to every writer of the config when [level] is at or above its level. */
    fun log(level: LogLevel2, tag: String, t: Throwable?, message: String) {
        val state = config()
        if (level < state.level) return
        // Each entry is cast to Logger2, and an entry of any other type throws ClassCastException.
        for (writer in state.entries) {
            (writer as Logger2).log(level, message, tag, t)
        }
    }

    /**
     * message() is evaluated before log checks the level, so the lambda runs even for entries that
     * get dropped.
     */
    fun d(tag: String = this.tag, message: () -> String) = log(LogLevel2.Debug, tag, null, message())

    fun debug(message: () -> String) = d(tag, message)

    fun e(t: Throwable?, message: () -> String) = log(LogLevel2.Error, tag, t, message())

    fun withTag(tag: String): Logger3 {
        // The new logger shares this config object, so later level or writer changes affect both.
        return Logger3(config as LogState, tag)
    }
}
