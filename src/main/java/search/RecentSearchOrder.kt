package search

import app.chat.AppPreferences
import java.text.Collator
import java.util.Locale

/**
 * Orders the recent search terms (stored as a set, so without an order of their own) the way the
 * app's content language sorts text; without a content language the device locale is used.
 */
class RecentSearchOrder(private val preferences: AppPreferences) : Comparator<String> {

    private val collator: Collator by lazy {
        val language = preferences.getContentLanguage()
        Collator.getInstance(if (language.isBlank()) Locale.getDefault() else Locale.forLanguageTag(language))
    }

    override fun compare(first: String, second: String): Int = collator.compare(first, second)
}
