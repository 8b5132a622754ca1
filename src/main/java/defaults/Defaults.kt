package defaults

import app.model2.MessagesSyncMarker

/** The values a channel's message sync starts from. */
object Defaults {
    /** The marker of a channel whose messages were never synced: no range counts as synced. */
    val defaultMarker: MessagesSyncMarker get() = MessagesSyncMarker.lazyDefault.value

    /** Supplies the application's id; the application sets it when it starts. */
    lateinit var appId: () -> String
}
