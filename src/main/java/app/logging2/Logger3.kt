package app.logging2

import app.analytics.dispatch.BaseViewModel

/**
 * Config is passed through to BaseViewModel. Instances made by withTag share that same config
 * object.
 */
open class Logger3(config: LogState, open val tag: String) :
    BaseViewModel(config) {

    /**
     * The companion is itself a Logger3 with an empty tag, so calls on the class name log untagged
     * at DEFAULT_LEVEL through the Android writer.
     */
    companion object : Logger3(
        LogState().apply {
            level = LogDefaults.DEFAULT_LEVEL
            entries = listOf(
                AndroidLogWriter(MessageFormatter)
            )
        }, ""
    )

    fun withTag(tag: String): Logger3 {
        // The cast assumes config is the LogState given to the constructor. Level and writers stay
        // shared and only the tag changes.
        return Logger3(config as LogState, tag)
    }
}
