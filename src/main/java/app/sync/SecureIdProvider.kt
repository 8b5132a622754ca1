package app.sync

import app.chat.AppPreferences
import app.lifecycle2.UuidGenerator
import java.security.SecureRandom

/**
 * The random source is created once for each provider instance.
 */
class SecureIdProvider(val sharedPrefsStorage: AppPreferences, private val uniqueable: UuidGenerator) {

    private val secureRandom = SecureRandom()

    /** Makes the session id of the websocket URL. */
    val uuidGenerator: UuidGenerator get() = uniqueable

    /** Picks the server id of the websocket URL. */
    val random: SecureRandom get() = secureRandom
}
