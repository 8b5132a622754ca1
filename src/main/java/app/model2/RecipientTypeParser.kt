package app.model2

import com.quaranix.messenger.android.io.persistence.data.RecipientType

import java.util.Locale

object RecipientTypeParser {
    /**
     * Matches the slug case-insensitively against RecipientType names; any slug that does not
     * match, including an empty one, yields NOT_SUPPORTED.
     */
    fun fromSlug(slug: String): RecipientType {
        try {
            return RecipientType.valueOf(slug.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            // Ignore parsing errors
        }

        return RecipientType.NOT_SUPPORTED
    }
}
