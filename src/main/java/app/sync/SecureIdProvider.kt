package app.sync

import java.security.SecureRandom

/**
 * The random source is created once for each provider instance.
 */
class SecureIdProvider(private val sharedPrefsStorage: AppPreferences, private val uniqueable: UuidGenerator) {

    private val secureRandom = SecureRandom()
}
