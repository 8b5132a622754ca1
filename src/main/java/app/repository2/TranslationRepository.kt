/*
 * Wraps the translation and language endpoints. Each method makes one call and turns a failed
 * response into null or an empty map instead of throwing. The stored content language is read
 * again for every translate request.
 */
package app.repository2

import app.preferences.AppPreferencesHolder
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ActiveLanguages
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.TranslationResponse
import com.quaranix.messenger.android.io.model.send.TranslateRequest

class TranslationRepository(private val coyoApiInterface: CoyoApiInterface, private val sharedPrefsStorage: AppPreferencesHolder) {
    suspend fun getActiveLanguages(): ActiveLanguages? {
        return coyoApiInterface.getActiveLanguages().let { t ->
            if (t.isSuccessful) t.body() else null
        }
    }

    suspend fun translateText(text: String, from: String): TranslationResponse? {
        // The request gets the stored content language first, then from and text.
        return coyoApiInterface.translate(TranslateRequest(sharedPrefsStorage.getContentLanguage(), from, text)).let { t ->
            if (t.isSuccessful) t.body() else null
        }
    }

    /** The translation of [text], the part [key] of the item [url] (a post or widget id). */
    suspend fun translateText(url: String, key: String, text: String): TranslationResponse? = translateTextFrom(url, key, text)

    /**
     * This holds the logic for the three-argument translateText, which only delegates here. The
     * request is built from the stored content language and the text, with url and key passed
     * alongside it.
     */
    suspend fun translateTextFrom(url: String, key: String, text: String): TranslationResponse? {
        return coyoApiInterface.translate(url, key, TranslateRequest(sharedPrefsStorage.getContentLanguage(), text)).let { t ->
            if (t.isSuccessful) t.body() else null
        }
    }

    suspend fun getLanguagesMapping(url: String, keys: List<String>): Map<String, LanguageMapping> {
        return coyoApiInterface.getLanguagesMapping(url, keys).let { t ->
            if (t.isSuccessful) {
                // A successful response with no body also yields an empty map, so callers cannot
                // tell it apart from a failure.
                t.body() ?: mapOf()
            } else mapOf()
        }
    }

    /**
     * This works like getLanguagesMapping but takes no url, and its map values are plain strings.
     */
    suspend fun getStoryLanguagesMapping(keys: List<String>): Map<String, String> {
        return coyoApiInterface.getStoryLanguagesMapping(keys).let { t ->
            if (t.isSuccessful) {
                t.body() ?: mapOf()
            } else mapOf()
        }
    }
}
